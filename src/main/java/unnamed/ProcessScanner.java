/*
 * Walks the numbered directories under /proc, builds a ProcessEntry for each, and keeps the
 * foreground app processes whose package has a launch intent. Logging goes through two helpers
 * that print only when debugEnabled is set and apply String.format only when arguments are given.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessScanner {
    private static boolean debugEnabled;
    public static void logDebug(String msg, Object... args) {
        if (debugEnabled)
            Log.d("AndroidProcesses", args.length == 0 ? msg : String.format(msg, args));
    }

    public static void logError(Throwable e, String msg, Object... args) {
        if (debugEnabled)
            Log.d("AndroidProcesses", args.length == 0 ? msg : String.format(msg, args), e);
    }
    public static List<ProcessEntry> listLaunchableProcesses(Context ctx) {
        List<ProcessEntry> applications = new ArrayList<ProcessEntry>();
        File[] files = new File("/proc").listFiles();
        int pid;
        PackageManager pm = ctx.getPackageManager();
        // Plain files are passed over, and directories with non-numeric names are skipped through
        // the NumberFormatException catch.
        for (File file : files) {
            if (file.isDirectory()) {
                try {
                    pid = Integer.parseInt(file.getName());
                    try {
                        // The constructor throws NotAppProcessException for processes it does not
                        // treat as apps; those are skipped silently, while read errors go to
                        // logError.
                        ProcessEntry ap = new ProcessEntry(pid);
                        // Skip the 1000-9999 uid range and processes with a ":" suffix
                        if (((ap.foreground)
                                && ((ap.uid < 1000) || (ap.uid > 9999))
                                && (!ap.cmdline.contains(":")))
                                && (pm.getLaunchIntentForPackage(ap.getPackageName()) != null))
                            applications.add(ap);
                    }
                    catch (ProcessEntry.NotAppProcessException e) {
                    }
                    catch (IOException e) {
                        logError(e, "Error reading from /proc/%d.", e.getMessage());
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // The list follows /proc listing order and may be empty.
        return applications;
    }
}
