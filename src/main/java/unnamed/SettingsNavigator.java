/*
 * Un-ignores a chosen device risk and reports which of the three ignore codes remain, and opens
 * the matching system settings screen for a risk.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class SettingsNavigator {
    private Activity activity;
    private IgnoredThreatsView listener;
    /**
     * flags[i] is true while code i+1 is still ignored, and the same array is passed to the
     * listener each time.
     */
    private boolean[] flags = new boolean[3];
    public SettingsNavigator(Activity activity,IgnoredThreatsView listener){
        this.activity = activity;
        this.listener = listener;
    }
    public void applyChoice(int choice){

        // The choice is removed first, so the flags show the state after removal: removing 2 from
        // stored codes 1 and 2 gives true, false, false.
        AppPreferences.removeIgnoreSecure(activity,choice+"");
        String ignores = AppPreferences.getIgnoreSecure(activity);
        if(ignores.contains("1")) {
            flags[0] = true;
        }
        else{
            flags[0] = false;
        }
        if(ignores.contains("2")){
            flags[1] = true;
        }
        else{
            flags[1] = false;
        }
        if(ignores.contains("3")){
            flags[2] = true;
        }
        else{
            flags[2] = false;
        }
        listener.showIgnored(flags);
    }
    /**
     * Choice 0 opens developer settings, 1 opens security settings and other values do nothing; a
     * failure to start the screen is printed.
     */
    public void openSettingsScreen(int choice){
        if(choice==0){
            try {

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                activity.startActivity(intent);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(choice==1){
            try{
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                activity.startActivity(intent);

            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
