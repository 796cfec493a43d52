/*
 * Static helpers that wrap Android system services for the rest of the app. They read the
 * foreground app, check connectivity and storage, list installed and locked apps, open system
 * screens and schedule daily reminder alarms. The alarm methods parse the minute-precision date
 * strings stored by AppPreferences with the same pattern and push them a fixed number of days
 * ahead. The locked-app list is the "-"-joined string from AppPreferences. Several methods branch
 * on Build.VERSION.SDK_INT between the usage-stats API of API 21 and up and the older
 * ActivityManager calls. Many failures are caught and turned into a default result such as "",
 * null, false or an empty list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.Utils.ThongBaoMoUngDungReceiver;
import anti.virus.virusprotector.copper.Utils.ThongBaoVirusReceiver;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings("deprecation")
public class AppUtils {

    public static void initialize(Context context){
    }

    /**
     * Starts CountryCodeTask with the URL only while the stored code is ""; once a non-empty code
     * is saved, later calls do nothing. The response is handled inside CountryCodeTask.
     */
    public static void fetchCountryCode(Context context) {
        if (AppPreferences.getMyCountryCode(context).equals("") || AppPreferences.getMyCountryCode(context) == null) {
            new CountryCodeTask(context).execute("http://ip-api.com/json");
        }
    }

    /**
     * color is a resource id resolved through ContextCompat. The window must draw system bar
     * backgrounds, and translucent status must be cleared, for setStatusBarColor to take effect.
     * Below API 21 the method does nothing.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    /**
     * Schedules a daily repeating alarm whose first trigger is the stored open-app date plus two
     * days and one minute. The calendar starts at the current time, so its seconds and
     * milliseconds come from now, and if nothing is stored the trigger is about two days and one
     * minute from now.
     */
    @SuppressLint("WrongConstant")
    public static void scheduleAppOpenReminder(Context context) {
        Calendar calendar = Calendar.getInstance();
        String format = "mm-HH-dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // The format here must match AppPreferences' "mm-HH-dd-MM-yyyy". If parsing fails, the
            // calendar stays at the current time.
            Date date = sdf.parse(AppPreferences.getNotifyOpenAppDate(context));
            Calendar current = GregorianCalendar.getInstance();
            current.setTime(date);
            Log.d("Hey", "time current open app: " + sdf.format(current.getTime()));
            // Example: "05-14-03-06-2024" parses to 3 June 2024 14:05, and the calendar becomes 5
            // June 2024 14:06. Calendar is lenient and resolves fields only when read, so day 31
            // plus 2 rolls into the next month whatever order the set calls run in.
            calendar.set(Calendar.YEAR, current.get(Calendar.YEAR));
            calendar.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH) + 2);
            calendar.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MONTH, current.get(Calendar.MONTH));
            calendar.set(Calendar.MINUTE, current.get(Calendar.MINUTE) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("Hey", "time current open app: " + sdf.format(calendar.getTime()));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ThongBaoMoUngDungReceiver.class);
        // scheduleVirusReminder also uses request code 1, but its intent targets a different
        // receiver, so the two PendingIntents stay distinct. FLAG_UPDATE_CURRENT reuses the
        // existing one for this receiver.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // setRepeating with an equal PendingIntent replaces any earlier alarm, so calling again
        // reschedules instead of adding a second alarm. A trigger time already in the past fires
        // right away and then repeats daily.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, contentIntent);
    }

    /**
     * Same flow as scheduleAppOpenReminder, but the first trigger is the stored virus-notice date
     * plus nine days and one minute, and the alarm targets ThongBaoVirusReceiver.
     */
    @SuppressLint("WrongConstant")
    public static void scheduleVirusReminder(Context context){
        Calendar calendar = Calendar.getInstance();
        String format = "mm-HH-dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date date = sdf.parse(AppPreferences.getShowNotifiHaveVirusDate(context));
            Calendar current = GregorianCalendar.getInstance();
            current.setTime(date);
            Log.d("Hey", "time current: " + sdf.format(current.getTime()));
                calendar.set(Calendar.YEAR, current.get(Calendar.YEAR));
                calendar.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH) + 9);
                calendar.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MONTH, current.get(Calendar.MONTH));
                calendar.set(Calendar.MINUTE, current.get(Calendar.MINUTE) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("Hey", "time current: " + sdf.format(calendar.getTime()));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ThongBaoVirusReceiver.class);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, contentIntent);
    }

    /**
     * Picks uniformly from the R.array.virus string array; an empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static String getRandomVirusName(Context context) {
        String[] list = context.getResources().getStringArray(R.array.virus);
        Random rand = new Random();
        return list[rand.nextInt(list.length)];
    }

    /**
     * Returns null when the permission name is not defined on the device.
     */
    public static PermissionInfo getPermissionInfo(Context context, String permission) {
        PermissionInfo info = null;
        try {
            info = context.getPackageManager().getPermissionInfo(
                    permission, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }


    /**
     * On API 21 and up this returns a package name from getForegroundPackage, which may be null.
     * Older versions return the top activity's class name. Any exception leaves "".
     */
    public static String getForegroundActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String activityName = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activityName = getForegroundPackage(context);
            } else {
                ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
                activityName = componentInfo.getClassName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return activityName;
    }

    /**
     * Returns the package name of the most recently used app, or null when usage stats yield
     * nothing.
     */
    public static String getForegroundPackage(Context context) {
        String currentApp = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            // Looks back 1,000,000 ms (about 16.7 minutes). If usage access is not granted (see
            // hasUsageStatsPermission), the list is empty and the result is null.
            List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000 * 1000, time);
            if (appList != null && appList.size() > 0) {
                // Keyed by lastTimeUsed, so lastKey() is the most recent use. Entries with
                // identical timestamps overwrite each other, and the later one in the list wins.
                SortedMap<Long, UsageStats> mySortedMap = new TreeMap<Long, UsageStats>();
                for (UsageStats usageStats : appList) {
                    mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
                }
                if (mySortedMap != null && !mySortedMap.isEmpty()) {
                    currentApp = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
                }
            }
            Log.e("ContentValues", "Current App in foreground is: " + currentApp);
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            // On versions before API 21, this reads the top activity of the most recent running
            // task.
            ComponentName componentInfo = tasks.get(0).topActivity;
            currentApp = componentInfo.getPackageName();
            Log.e("ContentValues", "Current App in foreground is: " + currentApp);
        }
        return currentApp;
    }

    /**
     * Opens the system app-info screen for pk; a failure such as no matching activity is caught
     * and printed.
     */
    public static void openAppDetails(Context context, String pk) {
        try {
            Intent intent = new Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pk));

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the system to show its uninstall confirmation for pk. Exceptions are not caught here.
     */
    public static void uninstallApp(Context context, String pk){
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:"+pk));
        context.startActivity(intent);
    }

    /**
     * The unit index is floor(log base 1024 of size). For 1536 that is 1.058, floored to 1, giving
     * 1536/1024 = 1.5, so "1.5 KB"; 1023 gives "1,023 B". Zero or negative returns "0" with no
     * unit before log10 is reached. DecimalFormat uses the default locale's separators.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Splits the stored "-"-joined list and resolves each package to its label and icon, keeping
     * the stored order. Packages that are no longer installed are skipped, and "" yields an empty
     * list.
     */
    public static ArrayList<AppInfo> getLockedApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();

        String params = AppPreferences.getListAppLock(context);
        if (!params.equals("")) {
            if (params.contains("-")) {
                String[] lockedApps = params.split("-");
                for (String lockedApp : lockedApps) {
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(lockedApp, 0);
                        AppInfo appInfo = new AppInfo(applicationInfo.packageName,pm.getApplicationLabel(applicationInfo).toString(), pm.getApplicationIcon(applicationInfo));
                        apps.add(appInfo);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                try {
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(params, 0);
                    AppInfo appInfo = new AppInfo(applicationInfo.packageName, pm.getApplicationLabel(applicationInfo).toString(), pm.getApplicationIcon(applicationInfo));
                    apps.add(appInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return apps;
    }

    /**
     * Returns installed apps minus any whose package name contains one of the fixed substrings,
     * the same ones isWhitelistedPackage tests, and minus this app's own package.
     */
    public static List<ApplicationInfo> getFilteredInstalledApps(Activity activity) {
        List<ApplicationInfo> appList = activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        // Remove ignored app
        if (appList.size() > 0) {
            // Walks backwards so that remove(i) only shifts entries already checked.
            for (int i = appList.size() - 1; i >= 0; i--) {
                if (appList.get(i).packageName.contains("com.icebear")
                        || appList.get(i).packageName.contains("com.zikysoft")
                        || appList.get(i).packageName.contains("com.ziky")
                        || appList.get(i).packageName.contains("com.zonmob")
                        || appList.get(i).packageName.contains("com.Zonmob")
                        || appList.get(i).packageName.contains("vn.ziky.taigame.chemhoaqua")
                        || appList.get(i).packageName.contains("anti.virus.virusprotector.copper")
                        || appList.get(i).packageName.contains("com.google")
                        || appList.get(i).packageName.contains("com.chorme")
                        || appList.get(i).packageName.contains("com.zing")
                        || appList.get(i).packageName.contains("com.damchot.flashlight.brightest.freetorch.ledlight")
                        || appList.get(i).packageName.contains("com.fidgetspinner.figet.spinnyfidget.figetspinner.fingerspinner.spinnerhandfinger")) {
                    appList.remove(i);
                }
            }
        }

        // Finds the last entry equal to this app's package and removes it after the loop, so the
        // scan's indices stay valid.
        int currentIndex = -1;
        for (int i = 0; i < appList.size(); i++) {
            if (appList.get(i).packageName.equals(activity.getApplication().getPackageName()))
                currentIndex = i;
        }
        if (currentIndex != -1) appList.remove(currentIndex);

        return appList;
    }

    /**
     * True when either RunningAppChecker check is true; the second check runs only if the first is
     * false.
     */
    public static boolean isPackageIgnored(Context ctx, String pname) {
        return (RunningAppChecker.isAppForeground(ctx, pname) || RunningAppChecker.hasLaunchableProcess(ctx, pname));
    }

    public static String[] getImportantPermissions(Context context) {
        return context.getResources().getStringArray(R.array.permission_important);
    }

    public static boolean isSystemApp(PackageInfo pi) {
        return (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Checked only on API 21 and up; older versions return false. Only MODE_ALLOWED counts as
     * granted, so MODE_DEFAULT returns false.
     */
    public static boolean hasUsageStatsPermission(Activity activity) {
        boolean granted = false;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                PackageManager packageManager = activity.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        applicationInfo.uid, applicationInfo.packageName);
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return granted;
    }

    //For get storage
    public static long getAvailableStorage() {

        // Measures the data partition. On API 18 and up the long getters are used. blockSize and
        // availableBlocks are declared long, so the product is computed in long even when the int
        // getters are used.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize, availableBlocks;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }

        return (availableBlocks * blockSize);
    }

    public static long getTotalStorage() {

        // Same approach as getAvailableStorage, but with the total block count of the data
        // partition.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize, totalBlocks;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        } else {
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
        }
        return (totalBlocks * blockSize);
    }

    //For check internet
    public static boolean isWifiConnected(Context context) {
        // True only when the active network is Wi-Fi and connected. With no active network,
        // getActiveNetworkInfo returns null, the first call throws, and the catch leaves false.
        boolean wifi = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
                if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                    wifi = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("modeinternet", "wifi : " + wifi);
        return wifi;
    }

    /**
     * Both flags test the same active network, so at most one is set; no active network falls into
     * the catch and gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean gprs = false, wifi = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
                if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                    wifi = true;
                }
            }

            if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE) {
                if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                    gprs = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Here if condition check for wifi and gprs connectivity if anyone of them is
        // available or both of them are available
        // its return TRUE value otherwise FALSE

        return gprs || wifi;
    }

    /**
     * Returns the SSID while the supplicant state maps to CONNECTED or OBTAINING_IPADDR, and null
     * when Wi-Fi is off or not associated. The platform usually returns the SSID wrapped in double
     * quotes.
     */
    public static String getConnectedWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                    return wifiInfo.getSSID();
                }
            }
        }
        return null;
    }

    /**
     * Counts the true entries from SecuritySettingsChecker.getSecuritySettings(); {true, false,
     * true} gives 2.
     */
    public static int countSecurityRisks(Activity ctx) {
        SecuritySettingsChecker securityChecker = new SecuritySettingsChecker(ctx);
        boolean[] settings = securityChecker.getSecuritySettings();
        int count = 0;
        for (boolean setting : settings) {
            if (setting) count++;
        }

        return count;
    }

    /**
     * Counts like countSecurityRisks, plus one when AppScanner reports a risky app; {true, false,
     * true} with a risky app gives 3.
     */
    public static int countRiskItems(Activity activity) {
        SecuritySettingsChecker securityChecker = new SecuritySettingsChecker(activity);
        boolean[] settings = securityChecker.getSecuritySettings();
        int count = 0;
        for (boolean setting : settings) {
            if (setting) count++;
        }

        AppScanner appScanner = new AppScanner(activity);
        if (appScanner.hasRiskyApp()){
            count++;
            Log.d("abcde", "true");
        }


        return count;
    }


    /**
     * Uses substring matching on package names; the list must stay in step with the one in
     * getFilteredInstalledApps.
     */
    public static boolean isWhitelistedPackage(String app){
        return (app.contains("com.icebear") ||
        app.contains("com.zikysoft") ||
        app.contains("com.ziky") ||
        app.contains("com.zonmob") ||
        app.contains("com.Zonmob") ||
        app.contains("vn.ziky.taigame.chemhoaqua") ||
        app.contains("anti.virus.virusprotector.copper") ||
        app.contains("com.google") ||
        app.contains("com.chorme") ||
        app.contains("com.zing") ||
        app.contains("com.damchot.flashlight.brightest.freetorch.ledlight") ||
        app.contains("com.fidgetspinner.figet.spinnyfidget.figetspinner.fingerspinner.spinnerhandfinger"));
    }
}
