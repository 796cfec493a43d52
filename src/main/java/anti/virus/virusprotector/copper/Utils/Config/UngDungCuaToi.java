/*
 * Sets up the app process: it enables MultiDex, then builds a remote-style config, registers it in
 * the shared ConfigHolder, loads defaults from an XML resource and starts a fetch. When the fetch
 * succeeds, ConfigFetchListener reads the config back from ConfigHolder and activates it.
 * ConfigHolder must be filled before the fetch starts, because the listener reaches the config
 * only through it.
 */
package anti.virus.virusprotector.copper.Utils.Config;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import anti.virus.virusprotector.copper.R;

import unnamed.AppConfig;
import unnamed.ConfigHolder;
import unnamed.ConfigSettings;
import unnamed.OnCompleteListener;
import unnamed.Task;

public class UngDungCuaToi extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        // The base context has to be attached before MultiDex can install the extra dex files, so
        // this call stays first.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig config = AppConfig.getInstance();
        // The config is stored in ConfigHolder before the fetch so the completion callback can
        // find it there.
        ConfigHolder.getInstance().setConfig(config);
        ConfigSettings configSettings = new ConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        config.setConfigSettings(configSettings);
        config.setDefaultsResource(R.xml.remote_config_defaults);
        // The fetch uses 3600 as its cache expiration, and drops to 0 only if the stored settings
        // report developer mode. Developer mode was set to false just above.
        long cacheExpiration = 3600;
        if (config.getInfo().getConfigSettings().isDeveloperModeEnabled()) cacheExpiration = 0;
        config.fetch(cacheExpiration).addOnCompleteListener(new ConfigFetchListener());
        MultiDex.install(this);
        // Loads the AsyncTask class early, on the main thread
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignored) {
        }

    }

    class ConfigFetchListener implements OnCompleteListener<Void> {
        @Override
        public void onComplete(Task<Void> task) {
            // A failed fetch skips activate, so fetched values are applied only after a successful
            // fetch.
            if (task.isSuccessful()) {
                ConfigHolder.getInstance().getConfig().activate();
            }
        }
    }
}
