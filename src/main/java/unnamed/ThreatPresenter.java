/*
 * Counts the security settings flags that SecuritySettingsChecker reports as set, opens system
 * settings to deal with a risk, and records ignored risks. The flags are re-read before each count
 * or display, so they reflect the checker's current answer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import anti.virus.virusprotector.copper.R;

public class ThreatPresenter {


    private RiskView listener;
    private boolean[] flags;
    private SecuritySettingsChecker checker;
    private Activity activity;

    public ThreatPresenter(Activity activity, RiskView listener) {
        this.activity = activity;
        this.listener = listener;
        checker = new SecuritySettingsChecker(activity);
        flags = checker.getSecuritySettings();
    }

    public void countRisks(){
        flags = checker.getSecuritySettings();
        int riskCount = 0;
        // The count is the number of true entries, whatever the array length.
        for (boolean f: flags) {
            if (f) riskCount++;
        }
        listener.showRiskCount(activity.getString(R.string.risk_found, riskCount));
    }

    /**
     * Type 0 opens developer options and type 1 opens security settings; any other value does
     * nothing. A failure to start the screen is printed, not thrown.
     */
    public void fixRisk(int type) {
        if (type == 0) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void ignoreRisk(int type) {
        // The type is stored as its decimal string, so 2 is stored as "2", one of the ids
        // showIgnoredThreats looks for.
        AppPreferences.addIgnoreSecure(activity, type + "");
        // Flags are re-read after storing, so the view receives the state after the ignore, and
        // countRisks then refreshes the count.
        flags = checker.getSecuritySettings();
        listener.showRisks(flags);
        countRisks();
    }

}
