package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote-config service, which has no server here. The values are the
 * defaults read from an xml resource of key/value entries; a fetch completes at once without
 * success, so those defaults stay in effect. trackEvent only logs.
 */
public class AppConfig {
    private static AppConfig instance;
    private final Map<String, String> values = new HashMap<>();
    private ConfigSettings settings = new ConfigSettings.Builder().build();

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void setConfigSettings(ConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaultsResource(int xmlRes) {
        try {
            // The callers pass no context, so the running application's resources are used.
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            XmlResourceParser parser = context.getResources().getXml(xmlRes);
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
            parser.close();
        } catch (Exception e) {
            Log.w("AppConfig", "defaults not read", e);
        }
    }

    public Info getInfo() {
        return new Info();
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return new Task<>(false);
    }

    public boolean activate() {
        return false;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public void trackEvent(String name) {
        Log.i("AppConfig", "event: " + name);
    }

    public class Info {
        public ConfigSettings getConfigSettings() {
            return settings;
        }
    }
}
