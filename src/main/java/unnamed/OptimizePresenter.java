/*
 * Drives the optimize screen through an OptimizeView, showing the problem count, a preview of
 * risky apps from AppScanner and the device threat flags from SecuritySettingsChecker. threatFlags
 * is read once at construction and refreshed when a risk is ignored or the whitelist is opened
 * with type 2. apps holds the last result of showRiskApps, and openAppDetail and openWhiteList
 * read it, so showRiskApps should run before them.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.Optimize.ChiTietUngDungActivity;
import anti.virus.virusprotector.copper.View.Optimize.HieuUngDanhSachUngDungTrangActivity;

import java.util.ArrayList;

public class OptimizePresenter {

    private OptimizeView callback;
    private AppScanner scanner;
    private ArrayList<AppInfo> apps = new ArrayList<>();
    private SecuritySettingsChecker checker;
    private AppOptimizeAdapter adapter;
    /**
     * Indices 0 to 2 come from SecuritySettingsChecker, while index 3 is set only in ignoreRisk
     * and is true when no non-whitelisted risky app remains.
     */
    private boolean[] threatFlags;

    private Activity activity;

    public OptimizePresenter(Activity activity, OptimizeView callback) {
        this.activity = activity;
        this.callback = callback;
        scanner = new AppScanner(activity);
        checker = new SecuritySettingsChecker(activity);
        threatFlags = checker.getSecuritySettings();
    }

    public void showProblemCount() {
        int problemCount = 0;
        // A zero risk count leaves problemCount at 0, so the title always shows a number.
        if (AppUtils.countRiskItems(activity) != 0) {
            problemCount += AppUtils.countRiskItems(activity);
        }
        callback.setTitles(activity.getString(R.string.optimize_suspicious), activity.getString(R.string.optimize_number_problems, problemCount));
    }

    public void showRiskApps() {
        apps = scanner.getRiskApps();
        // At most four apps go into the adapter, while the title counts all of them: six risky
        // apps show four rows and a count of 6. With none, no adapter is shown.
        ArrayList<AppInfo> appInfos = new ArrayList<>(4);
        if (apps.size() >= 4) {
            for (int i = 0; i < 4; i++)
                appInfos.add(apps.get(i));
            adapter = new AppOptimizeAdapter(activity, R.layout.ite_app_optimize, appInfos);
            callback.showAdapter(adapter, activity.getString(R.string.optimize_number_app_risk, apps.size()));
        } else if (apps.size() < 4 && apps.size() > 0) {
            for (int i = 0; i < apps.size(); i++)
                appInfos.add(apps.get(i));
            adapter = new AppOptimizeAdapter(activity, R.layout.ite_app_optimize, appInfos);
            callback.showAdapter(adapter, activity.getString(R.string.optimize_number_app_risk, apps.size()));
        }
    }


    /**
     * Type 0 opens developer settings and type 1 opens security settings; any other value does
     * nothing, and a failure to start the screen is printed.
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

    public void openWhiteList(int type) {
        // Type 1 only opens the app list. Type 2 opens it when risky apps were found and otherwise
        // records the risk app time; it then marks codes 1 to 3 as ignored, so all three device
        // flags read false afterwards.
        if (type == 1) {
            activity.startActivity(new Intent(activity, HieuUngDanhSachUngDungTrangActivity.class));
        } else if (type == 2) {
            if (apps.size() != 0) {
                activity.startActivity(new Intent(activity, HieuUngDanhSachUngDungTrangActivity.class));
            } else {
                AppPreferences.updateRiskAppTime(activity);
            }
            AppPreferences.addIgnoreSecure(activity, "1");
            AppPreferences.addIgnoreSecure(activity, "2");
            AppPreferences.addIgnoreSecure(activity, "3");
            threatFlags = checker.getSecuritySettings();
            callback.setChecks(threatFlags);
        }
        Log.d("ahihi", "white list size: " + scanner.getWhitelist().size());
        showProblemCount();
    }

    public void ignoreRisk(int typeSafe) {
        // The code is stored as a string, so 2 becomes "2", matching the codes
        // SecuritySettingsChecker looks for.
        AppPreferences.addIgnoreSecure(activity, typeSafe + "");
        threatFlags = checker.getSecuritySettings();
        if (scanner.hasRiskyApp()) {
            threatFlags[3] = false;
        } else {
            threatFlags[3] = true;
        }
        callback.setChecks(threatFlags);
        showProblemCount();
        Log.d("abcde", "load complete");
    }

    /**
     * position indexes the full apps list from showRiskApps, whose first four entries are the rows
     * shown; an out-of-range position is caught and printed.
     */
    public void openAppDetail(int position) {
        try {
            Intent intent = new Intent(activity, ChiTietUngDungActivity.class);
            intent.putExtra("id_app_detail", apps.get(position).getPackageName());
            activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
