/*
 * Offers two ways to ask whether a package is in the foreground: one through the system's
 * running-process list, the other through a /proc scan via ProcessScanner.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class RunningAppChecker {
    public static boolean isAppForeground(Context context, String appPackageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case counts as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The match is on the exact process name, so an app running only in a process with a
            // suffixed name does not count.
            if ((appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                    && (appProcess.processName.equals(appPackageName))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasLaunchableProcess(Context context, String packageName) {
        // Scans /proc on every call, so each lookup costs a full directory walk.
        List<ProcessEntry> processes = ProcessScanner.listLaunchableProcesses(context);
        for (ProcessEntry entry : processes) {
            if (entry.getPackageName().equals(packageName) && entry.foreground) {
                return true;
            }
        }
        return false;
    }
}
