package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anti.virus.virusprotector.copper.R;

public class ProtectionPresenter {

    private TextToggleListener listener;
    private Activity activity;
    private SecuritySettingsChecker checker;

    public ProtectionPresenter(Activity activity, TextToggleListener listener) {
        this.activity = activity;
        this.listener = listener;
        checker = new SecuritySettingsChecker(activity);
    }

    /**
     * The risk message is shown only when the count is nonzero; a zero count is still passed in,
     * but hidden.
     */
    public void showRiskCount() {
        boolean visible = AppUtils.countEnabledPermissions(activity) != 0;
        int percentProgress = AppUtils.countEnabledPermissions(activity);
        listener.onToggled(activity.getString(R.string.protection_risk_detected, percentProgress), visible);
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

    /**
     * Each of the keys "1", "2" and "3" counts once, however often it appears in the stored
     * string. For example, "1 3 3" gives 2, and 0 selects the "none" text.
     */
    public void showIgnoredThreats() {
        String ignor = AppPreferences.getIgnoreSecure(activity);
        int i = 0;
        if (ignor.contains("1")) {
            i++;
        }
        if (ignor.contains("2")) {
            i++;
        }
        if (ignor.contains("3")) {
            i++;
        }
        if (i == 0) {
            listener.onTextChanged(activity.getString(R.string.protection_ignore_threat_list_detail_none));
        } else {
            listener.onTextChanged(activity.getString(R.string.protection_ignore_threat_list_detail, i));
        }
    }

}
