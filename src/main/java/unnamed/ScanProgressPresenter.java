/*
 * Plays a timed scan over the filtered installed apps. A Handler tick every 100 ms reports one
 * app's name, its position and a percentage, and after the last app it opens ToiUuHoaActivity and
 * finishes the current activity. The summary figures are fixed once in the constructor and
 * reported when progress enters a new band. The first tick is posted from the constructor, so
 * creating the presenter starts the run, and cancel stops it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import anti.virus.virusprotector.copper.View.Optimize.ToiUuHoaActivity;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class ScanProgressPresenter {

    private List<ApplicationInfo> installedApps;

    private int index;

    private int progress;

    private int tickDelay;

    private int totalWork;

    private Handler handler;

    private ScanView listener;

    private Activity activity;

    private SecuritySettingsChecker checker;
    private boolean[] flags;
    int virusCount = 0;
    int threatCount = 0;
    int sizeMb = 0;

    public ScanProgressPresenter(Activity activity, ScanView listener) {
        this.activity = activity;
        this.listener = listener;
        installedApps = AppUtils.getFilteredInstalledApps(activity);
        handler = new Handler();
        index = 0;
        progress = 0;
        tickDelay = 100;
        // With no apps totalWork is 0, but the first tick then takes the else branch and opens the
        // next screen without dividing.
        totalWork = tickDelay * installedApps.size();
        // The tick is only posted here and runs on this thread's looper after the constructor
        // returns, so the fields set below are in place by the first tick.
        scheduleTick();
        checker = new SecuritySettingsChecker(activity);
        flags = new boolean[3];
        virusCount = countVirusToShow();
        threatCount = countThreats();
        sizeMb = randomJunkSizeMb();
    }

    private void scheduleTick() {
        handler.postDelayed(tickRunnable, tickDelay);
    }

    // Called when the scan screen is destroyed: no tick runs after it, so nothing opens later.
    public void cancel() {
        handler.removeCallbacks(tickRunnable);
    }

    private Runnable tickRunnable = new ProgressTicker();

    // Steps through the installed apps one per tick, then opens the optimize screen
    class ProgressTicker implements Runnable {

        @Override
        public void run() {
            if (index < installedApps.size()) {
                int band = progress / 30;
                updateProgress();
                // The summary is reported on the first tick and whenever progress enters a new
                // band (0, 30, 60, 90), however large the steps: 7 apps give 14, 28, 42, ... 100.
                if (index == 0 || progress / 30 != band) {
                    reportSummary();
                }
                // The scan time is recorded once progress reaches 98 or more and preferences do
                // not report a recent scan.
                if (progress >= 98 && !AppPreferences.wasScannedRecently(activity)) {
                    AppPreferences.updateScanVirusTime(activity);
                }
                index++;
                scheduleTick();
            } else {
                activity.startActivity(new Intent(activity, ToiUuHoaActivity.class));
                activity.finish();
            }
        }
    }

    public void updateProgress() {
        PackageManager packageManager = activity.getPackageManager();
        String count = (index + 1) + "/" + installedApps.size();
        String name = packageManager.getApplicationLabel(installedApps.get(index)).toString();
        // This works out to (index + 1) * 100 / number of apps with integer division; for 3 apps
        // it gives 33, 66, then 100.
        progress = (index + 1) * tickDelay * 100 / totalWork;
        listener.showScannedApp(count, name, progress);
    }

    public void reportSummary() {
        listener.showSummary(virusCount + "", threatCount + "", sizeMb + "mb", progress);
    }

    private int countThreats() {
        return AppUtils.countRiskItems(activity);
    }

    private int randomJunkSizeMb() {
        // A number from 0 to 9.
        return new Random().nextInt(10);
    }

    private int countVirusToShow() {
        // Returns 1 only when preferences say the virus notice was not shown recently; in that
        // case it also records the show time and date and schedules the reminder.
        if (AppPreferences.wasVirusShownRecently(activity)) {
            return 0;
        } else {
            AppPreferences.updateVirusShowTime(activity);
            AppPreferences.setShowNotifiHaveVirusDate(activity, new Date());
            AppUtils.scheduleVirusReminder(activity);
            return 1;
        }
    }

}
