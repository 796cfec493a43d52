/*
 * Fills the protection screen with text: the number of security risks found and the number of
 * ignored threat types read from preferences. Each method reads its data fresh when it is called
 * and pushes a formatted string to the view.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anti.virus.virusprotector.copper.R;

public class ProtectionPresenter {

    private ProtectionView listener;
    private Activity activity;
    private SecuritySettingsChecker checker;

    public ProtectionPresenter(Activity activity, ProtectionView listener) {
        this.activity = activity;
        this.listener = listener;
        checker = new SecuritySettingsChecker(activity);
    }

    /**
     * The text always carries the count, zero included; the flag tells the view whether any risk
     * is detected, which picks its icon.
     */
    public void showRiskCount() {
        boolean riskDetected = AppUtils.countSecurityRisks(activity) != 0;
        int riskCount = AppUtils.countSecurityRisks(activity);
        listener.showRiskCount(activity.getString(R.string.protection_risk_detected, riskCount), riskDetected);
    }

    public void showVersion() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            String version = info.versionName;
            activity.getString(R.string.protection_version, version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showIgnoredThreats() {
        // The ignore ids are found by substring match, so a stored value containing "1" and "3"
        // anywhere counts 2, and the result is always 0 to 3.
        String ignores = AppPreferences.getIgnoreSecure(activity);
        int ignoredCount = 0;
        if (ignores.contains("1")) {
            ignoredCount++;
        }
        if (ignores.contains("2")) {
            ignoredCount++;
        }
        if (ignores.contains("3")) {
            ignoredCount++;
        }
        // Zero uses a separate "none" string rather than a formatted count.
        if (ignoredCount == 0) {
            listener.showIgnoredThreats(activity.getString(R.string.protection_ignore_threat_list_detail_none));
        } else {
            listener.showIgnoredThreats(activity.getString(R.string.protection_ignore_threat_list_detail, ignoredCount));
        }
    }

}
