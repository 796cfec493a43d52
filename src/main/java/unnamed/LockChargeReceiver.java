/*
 * Opens the charge lock screen when its broadcast arrives, unless one of two particular other
 * packages is installed or the lock-screen check does not pass.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LockChargeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (PackageUtils.isPackageInstalled(context, "com.icebear.ramoptimizer.booster") || PackageUtils.isPackageInstalled(context, "com.icebear.smartcooler.phonecooler.cpucooler.master")) {
                return;
            }
            if (AppPreferences.isLockscreenExpired(context)) {
                ConfigHolder.getInstance().getConfig().trackEvent("virus_turn_on_lock_charge");
                // NEW_TASK is required to start an activity from a receiver's context.
                context.startActivity(new Intent(context, ChargeLockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            // The catch-all keeps any failure from escaping onReceive; the error is only printed.
            e.printStackTrace();
        }

    }
}
