/*
 * Builds a list of the filtered installed apps that have sent or received network data according
 * to TrafficStats, and opens a chosen app's system details page. loadUsage replaces the list field
 * with a fresh scan, sorts it, wraps it in an adapter and hands the adapter and the entry count to
 * the view. openAppSettings indexes that same list, so a position only means something after
 * loadUsage has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.net.Uri;
import android.util.Log;

import anti.virus.virusprotector.copper.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataUsagePresenter
{
    private DataUsageView callback;
    private Activity activity;
    private ArrayList<AppSizeInfo> appSizeInfos = new ArrayList<>();
    private AppUsageAdapter adapter;

    public DataUsagePresenter(Activity activity, DataUsageView callback) {
        this.callback = callback;
        this.activity = activity;
    }

    public void loadUsage() {
        appSizeInfos = getListApp();
        // Sorting happens before the adapter is built, so adapter rows and appSizeInfos positions
        // stay in the same order, which openAppSettings relies on.
        Collections.sort(appSizeInfos, new ApplicationSizeComparator());
        adapter = new AppUsageAdapter(activity, R.layout.ite_app_usage_data, appSizeInfos);
        callback.showUsage(adapter, appSizeInfos.size());
    }

    /**
     * The position must be a valid index into the list from the last loadUsage, or get throws.
     */
    public void openAppSettings(int position) {
        activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + appSizeInfos.get(position).getPackageName())));
    }

    private ArrayList<AppSizeInfo> getListApp() {
        ArrayList<AppSizeInfo> list = new ArrayList<AppSizeInfo>();
        List<ApplicationInfo> applicationInfos = AppUtils.getFilteredInstalledApps(activity);
        PackageManager packageManager;
        AppSizeInfo appStorageSizeInfo;
        long totalBytes;
        ApplicationInfo info;
        for (int i = 0; i < applicationInfos.size(); i++) {
            long receivedBytes = TrafficStats.getUidRxBytes(applicationInfos.get(i).uid);
            long sentBytes = TrafficStats.getUidTxBytes(applicationInfos.get(i).uid);
            // Received plus sent bytes for the app's uid; for example, 3 MB in and 1 MB out give a
            // 4 MB total.
            totalBytes = receivedBytes + sentBytes;
            Log.d("datausage", "data: " + totalBytes + " --1");
            // Apps with a zero or negative total are skipped, so the count shown counts only apps
            // with traffic.
            if (totalBytes > 0) {
                packageManager = activity.getPackageManager();
                info = applicationInfos.get(i);
                String appName = packageManager.getApplicationLabel(applicationInfos.get(i)).toString();
                Drawable icon = packageManager.getApplicationIcon(applicationInfos.get(i));
                String packageName = info.packageName;
                appStorageSizeInfo = new AppSizeInfo(packageName, appName, icon, AppUtils.formatFileSize(totalBytes));
                // The raw byte count is kept next to the formatted text, which cannot be compared
                // numerically.
                appStorageSizeInfo.setSize(totalBytes);
                list.add(appStorageSizeInfo);
            }
        }
        return list;
    }
}
