/*
 * Responds to a low-battery broadcast by reading the current charge. At most once every five
 * hours, as throttled by NotificationTimer, it opens a full-screen popup showing the percentage.
 * It skips the popup when a certain other package is installed or the lock-screen check does not
 * pass.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anti.virus.virusprotector.copper.View.popup.PopupActivity;

public class BatteryLowReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // BATTERY_LOW carries no level, so level and scale come from the sticky BATTERY_CHANGED.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int batteryLevel = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int batteryScale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Integer percent, or -1 when an extra is missing or the scale is zero, which also avoids
        // dividing by zero.
        int percentage = (batteryLevel >= 0 && batteryScale > 0)
                ? (batteryLevel * 100 / batteryScale)
                : -1;
        // A percentage of -1 also passes the 30 test, so a missing level still reaches the popup.
        if (NotificationTimer.shouldShowBatteryNotice(context) && percentage <= 30) {
            boolean isCoolerAppInstalled = PackageUtils.isPackageInstalled(context, "com.icebear.smartcooler.phonecooler.cpucooler.master");
            if (!isCoolerAppInstalled && AppPreferences.isLockscreenExpired(context)) {
                // The time is stored before the popup starts, so the five-hour wait begins even if
                // starting the activity fails.
                NotificationTimer.markBatteryNotice(context);

                Intent popupIntent = new Intent(context, PopupActivity.class);
                popupIntent.putExtra("KEY_SCAN", 1);
                popupIntent.putExtra("KEY_BATTERY", percentage);
                // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TASK
                // then clears any task the popup already has.
                popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(popupIntent);
            }
        }

    }
}
