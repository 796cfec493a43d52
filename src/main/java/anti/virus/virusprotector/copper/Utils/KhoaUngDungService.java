/*
 * Runs a one-second polling loop that watches which app is in front and opens StartActivity over
 * any app in the locked list. scheduleCheck sends a broadcast with a custom action and then
 * reposts itself through checkRunnable. LockAppReceiver, registered for that same action in
 * onCreate, does the check on each tick. The static lockState (0 idle, 1 lock screen opened for
 * lockedPackage, 2 this app in front) stops the screen from reopening on every tick while the user
 * is on it. onDestroy ends both the loop and the registration.
 */
package anti.virus.virusprotector.copper.Utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

import me.zhanghai.android.patternlock.sample.applock.StartActivity;
import unnamed.AppInfo;
import unnamed.AppUtils;

public class KhoaUngDungService extends Service {
    public BroadcastReceiver lockReceiver;
    public IntentFilter lockFilter;
    /**
     * Static, so the state outlives a service instance as long as the process lives.
     */
    public static int lockState = 0;
    /**
     * The package whose lock screen was opened last. It is compared with the foreground app to
     * move between states 1, 2 and 0.
     */
    public String lockedPackage = "";
    /**
     * Each run calls scheduleCheck, which posts this runnable again, so the loop continues until
     * its callbacks are removed.
     */
    public Runnable checkRunnable= new PeriodicCheckRunnable();
    Handler handler;


    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, so it posts to the main thread's looper.
        handler = new Handler();

        // The first broadcast goes out before the receiver below is registered; the ticks after it
        // reach the receiver.
        scheduleCheck();

        lockReceiver = new LockAppReceiver();
        lockFilter = new IntentFilter("com.icebear.antivirus.booster.lockapp");
        registerReceiver(lockReceiver,lockFilter);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the start
        // intent itself is not used.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs as a started service.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(lockReceiver);
        if (handler != null) {
            // Removing the pending callback breaks the chain, because each run is what posts the
            // next one.
            handler.removeCallbacks(checkRunnable);
        }
    }

    private void scheduleCheck() {
        Intent i = new Intent();
        i.setAction("com.icebear.antivirus.booster.lockapp");
        sendBroadcast(i);
        // The 1000 ms delay gives about one foreground check per second.
        handler.postDelayed(checkRunnable, 1000);
    }

    class PeriodicCheckRunnable implements Runnable {
        @Override
        public void run() {
            scheduleCheck();
        }
    }

    class LockAppReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The locked list is read again on each tick, so a change shows up within about a
            // second.
            ArrayList<AppInfo> lockedApps = AppUtils.getLockedApps(context);
            // A new lock screen can only be opened from state 0. The break stops at the first
            // locked app that qualifies.
            if (lockState == 0) {
                for (int i = 0; i < lockedApps.size(); i++) {
                    // On KitKat and below the test is AppUtils.isPackageIgnored for the locked
                    // package. Above KitKat the locked package name is compared with the name
                    // returned by getForegroundActivity.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && AppUtils.isPackageIgnored(context, lockedApps.get(i).getPackageName())) {
                        showLockScreen(context, lockedApps.get(i).getPackageName());
                        break;
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        if (lockedApps.get(i).getPackageName().equals(AppUtils.getForegroundActivity(context))) {
                            showLockScreen(context, lockedApps.get(i).getPackageName());
                            break;
                        }
                    }
                }
            }

            Log.d("lockapppos", "position; " + lockState + " - package: " + AppUtils.getForegroundActivity(context));

            // From state 1 it stays 1 while lockedPackage is in front, moves to 2 when
            // this app (its lock screen) is, and otherwise drops to 0.
            if (lockState == 1) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    if (AppUtils.getForegroundActivity(context).equals(context.getPackageName())) {
                        lockState = 2;
                    } else if (AppUtils.getForegroundActivity(context).equals(lockedPackage)) {
                        lockState = 1;
                    } else {
                        lockState = 0;
                    }
                } else {
                    // The KitKat-and-below branch makes the same decision, using isPackageIgnored
                    // and testing this app's own package first.
                    if (AppUtils.isPackageIgnored(context, context.getPackageName())) {
                        lockState = 2;
                    } else if (AppUtils.isPackageIgnored(context, lockedPackage)) {
                        lockState = 1;
                    } else {
                        lockState = 0;
                    }
                }
            } else if (lockState == 2) {
                // From state 2 it goes back to 1 when the locked app comes to the front again, and
                // drops to 0 when neither that app nor this one is in front. Otherwise it stays 2.
                // Example: pressing home from the lock screen puts the launcher in front, so the
                // state becomes 0.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    if (AppUtils.getForegroundActivity(context).equals(lockedPackage)) {
                        lockState = 1;
                    } else if (!AppUtils.getForegroundActivity(context).equals(lockedPackage) && !AppUtils.getForegroundActivity(context).equals(context.getPackageName())) {
                        lockState = 0;
                    }
                } else {
                    if (AppUtils.isPackageIgnored(context, lockedPackage)) {
                        lockState = 1;
                    } else if (!AppUtils.isPackageIgnored(context, lockedPackage) && !AppUtils.isPackageIgnored(context, context.getPackageName())) {
                        lockState = 0;
                    }
                }
            }
        }

        /**
         * Records the locked app in front, moves to state 1 and opens the PIN screen for it.
         */
        private void showLockScreen(Context context, String pk) {
            // Both fields are set before the activity starts, so the next tick's state-1 branch
            // already compares against this package.
            lockedPackage = pk;
            lockState = 1;
            Intent lock = new Intent(context, StartActivity.class);
            // StartActivity receives the locked package under "id_lock_app".
            lock.putExtra("id_lock_app", pk);
            // NEW_TASK is required when starting an activity from a non-activity context.
            // EXCLUDE_FROM_RECENTS keeps the lock screen out of the recents list.
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(lock);
        }
    }
}
