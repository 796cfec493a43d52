/*
 * Reports three device risks (debugging enabled, installs from unknown sources and a su binary) in
 * a four-slot boolean array, clearing each risk the user chose to ignore.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;

import java.io.File;

public class SecuritySettingsChecker {
    private Activity activity;
    public SecuritySettingsChecker(Activity activity){
        this.activity = activity;
    }
    public boolean[] getSecuritySettings(){
        // Slot 3 is never set here and stays false.
        boolean[] settings = new boolean[4];
        boolean debugModeOn = false;

        try {
            // Only a stored value of 1 counts as enabled, and a missing setting reads as 0.
            int enabledFlag = Settings.Secure.getInt(activity.getContentResolver(), "adb_enabled", 0);
            debugModeOn = (enabledFlag == 1);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // Unlike the debugging check, this read is not wrapped in a try block.
        int installNonMarketApps = Settings.Secure.getInt(activity.getContentResolver(),"install_non_market_apps",0);
        boolean installFromUnknownSourcesAllowed = (installNonMarketApps == 1);
        boolean rooted = isDeviceRooted();
        settings[0] = debugModeOn;
        settings[1] = installFromUnknownSourcesAllowed;
        settings[2] = rooted;
        // Ignore codes 1, 2 and 3 map to slots 0, 1 and 2 and are found by substring, so one
        // stored string can hold several codes.
        String ignores = AppPreferences.getIgnoreSecure(activity);
        if(ignores.contains("1")){
            settings[0] = false;
        }
        if(ignores.contains("2")) {
            settings[1] = false;
        }
        if(ignores.contains("3")){
            settings[2] = false;
        }
        return settings;
    }
    /**
     * Returns true as soon as a file named su exists in any of the listed directories.
     */
    public boolean isDeviceRooted() {
        boolean root = false;
        if(root==false) {
            String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
            String su = "su";
            for (String path : paths) {
                if (new File(path + su).exists()) {
                    root = true;
                    break;
                }
            }
        }
        return root;
    }
}
