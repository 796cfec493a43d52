/*
 * Gathers the details of one installed package for a detail screen and passes them to an
 * AppDetailView. showAppDetail reads label, icon, version and install date from PackageManager. It
 * then asks for the code size through a reflected platform call, whose observer writes the shared
 * sizeText field. A short CountDownTimer polls that field and shows the size once it is set.
 * loadPermissions is called separately: it matches the package's requested permissions against
 * AppUtils' important list and hands a PermissionAdapter to the view, while whitelistApp stores
 * the package through AppScanner's whitelist database.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import anti.virus.virusprotector.copper.R;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AppDetailPresenter {

    /**
     * Used here only to add packages to the whitelist database.
     */
    AppScanner scanner;
    Activity activity;
    AppDetailView view;
    String appLabel;
    Drawable appIcon;
    String installDate = "";
    /**
     * Written by AppSizeObserver and read by the timer in loadAppInfo; while it is empty, the size
     * has not arrived yet.
     */
    String sizeText = "";
    String versionName = "";
    /**
     * Filled by loadPermissions and handed to the adapter; it is appended to and never cleared, so
     * each call adds its matches after those of earlier calls.
     */
    ArrayList<PermissionItem> permissions;
    PermissionAdapter permissionAdapter;
    public AppDetailPresenter(Activity activity, AppDetailView view){
        this.activity = activity;
        this.view = view;
        permissions = new ArrayList<PermissionItem>();
        scanner = new AppScanner(activity);
    }
    /**
     * Only the app info is loaded here; permissions need a separate loadPermissions call.
     */
    public void showAppDetail(String packageName){
        loadAppInfo(packageName);
    }
    public void loadPermissions(String packageName){
        String[] importantPermissions = AppUtils.getImportantPermissions(activity);
        PackageManager pm = activity.getPackageManager();

        // Starts as an empty array, so an unknown package yields no items while the view still
        // receives an empty adapter.
        String[] requestedPermissions = new String[0];
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            requestedPermissions = packageInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // requestedPermissions is null when the package requests no permissions.
        if(requestedPermissions!=null) {
            // The outer loop walks the important list, so items appear in that list's order, and a
            // permission present twice in the request adds two items.
            for (int j = 0; j < importantPermissions.length; j++) {

                for (String rPermission : requestedPermissions) {
                    if (importantPermissions[j].equals(rPermission)) {
                        PermissionItem permissionItem = new PermissionItem();
                        PermissionInfo permissionInfo = AppUtils.getPermissionInfo(activity, importantPermissions[j]);
                        // A permission the system cannot describe is skipped without adding an
                        // item.
                        if (permissionInfo != null) {
                            PermissionGroupInfo permissionGroupInfo = null;
                            try {
                                // If the group is not found, the exception is printed and
                                // permissionGroupInfo stays null.
                                permissionGroupInfo = pm.getPermissionGroupInfo(permissionInfo.group, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            // Tries the group's icon id, resolved against the inspected app's
                            // resources; any failure here, including a null group from above,
                            // falls back to the permission's own icon.
                            try {
                                if (pm.getResourcesForApplication(packageName).getDrawable(permissionGroupInfo.icon) != null) {
                                    permissionItem.setIcon(pm.getResourcesForApplication(packageName).getDrawable(permissionGroupInfo.icon));
                                } else {
                                    permissionItem.setIcon(permissionInfo.loadIcon(pm));
                                }
                            } catch (Exception e) {
                                permissionItem.setIcon(permissionInfo.loadIcon(pm));
                                e.printStackTrace();
                            }
                            permissionItem.setDescription(permissionInfo.loadLabel(pm).toString());
                            try {
                                // When loadDescription returns null, toString throws and the catch
                                // stores an empty string instead.
                                permissionItem.setLabel(permissionInfo.loadDescription(pm).toString());
                            }
                            catch(Exception e){
                                permissionItem.setLabel("");
                                e.printStackTrace();
                            }
                            permissions.add(permissionItem);
                        }
                    }
                }

            }
        }
        // A new adapter is built on every call, over the same shared list.
        permissionAdapter = new PermissionAdapter(activity,R.layout.ite_permission_app_detail,permissions);
        view.showPermissions(permissionAdapter);
    }
    /**
     * An entry is stored only when PackageManager knows the package, and the app's label becomes
     * the stored name.
     */
    public void whitelistApp(String packageName){
        PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(packageName,0);
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(ai!=null){
            String appName = pm.getApplicationLabel(ai).toString();
            if(appName!=null){
                scanner.addToWhitelist(new WhitelistEntry(packageName,appName));
            }
        }
    }
    /**
     * All shown values are set before view.showAppInfo; versionName and installDate keep their
     * earlier values, initially empty, when their lookup fails.
     */
    private void loadAppInfo(String packageName) {
        PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(packageName,0);
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(ai!=null){
            appIcon = pm.getApplicationIcon(ai);
            appLabel = pm.getApplicationLabel(ai).toString();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName,0);
                versionName = packageInfo.versionName;
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName,0);
                // firstInstallTime is in milliseconds since the epoch and is shown as day-month-year
                // in the default time zone.
                Date dateCreated = new Date(packageInfo.firstInstallTime);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                // The formatted day-month-year text is inserted into the app_detail_date string
                // resource.
                installDate = activity.getString(R.string.app_detail_date,dateFormat.format(dateCreated));

            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            view.showAppInfo(appIcon,appLabel,versionName,installDate);
            try {
                // getPackageSizeInfo is looked up by reflection on the concrete PackageManager
                // class; if it cannot be found or invoked, the exception is printed, sizeText
                // stays empty and the timer shows nothing.
                Method getPackageSizeInfoMethod = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                getPackageSizeInfoMethod.invoke(pm, packageName, new AppSizeObserver(packageName, activity));
            }
            catch(Exception e){
                e.printStackTrace();
            }


            // Polls sizeText about every 500 ms for 2000 ms and shows it once it is non-empty;
            // later ticks show the same text again, and a size that arrives after the timer ends
            // is not shown by it.
            CountDownTimer countDownTimer = new CountDownTimer(2000,500) {
                @Override
                public void onTick(long l) {
                    if(!sizeText.equals("")){
                        view.showSize(sizeText);
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();


        }
    }
    /**
     * Receives the package statistics and writes the formatted code size into the outer
     * presenter's sizeText for the timer to pick up.
     */
    class AppSizeObserver extends IPackageStatsObserver.Stub{
        Activity activity;
        String packageName;
        PackageManager packageManager;
        public AppSizeObserver(String pkgName,Activity activity){
            this.activity = activity;
            this.packageName = pkgName;
            packageManager = activity.getPackageManager();
        }
        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean b) {
            try{
                // Only codeSize is used; AppUtils.formatFileSize turns it into text that is
                // wrapped in the app_detail_size string resource.
                long codeSize = pStats.codeSize;
                sizeText = activity.getString(R.string.app_detail_size,AppUtils.formatFileSize(codeSize));
            }
            catch(Exception e){
                view.showSize(sizeText);
                e.printStackTrace();
            }
        }
    }
}
