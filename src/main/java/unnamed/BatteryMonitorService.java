/*
 * Keeps the service in the foreground with an ongoing notification that shows the battery percent.
 * onCreate registers an inner receiver for battery changes, and every broadcast rebuilds the
 * notification and posts it under a single id. onDestroy unregisters the receiver and removes the
 * notification.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.Performance.HieuSuatActivity;

/**
 * Keeps an ongoing notification with the battery level while it runs.
 */
public class BatteryMonitorService extends Service {
    /**
     * Reusing this id on every update replaces the one notification instead of adding another.
     */
    static final int NOTIFICATION_ID = 7001;
    private BroadcastReceiver batteryReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        batteryReceiver = new BatteryLevelReceiver();
        // The broadcast is sticky, so the first notice is posted at once.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
        // Passing true also removes the notification.
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    class BatteryLevelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The raw level is scaled to a percent, so level 45 on scale 50 gives 90. A missing or
            // zero scale gives 0, which avoids dividing by zero.
            int percent = scale > 0 ? level * 100 / scale : 0;
            // With request code 0 and FLAG_UPDATE_CURRENT, every update reuses the same pending
            // intent, which opens the performance screen.
            PendingIntent open = PendingIntent.getActivity(context, 0,
                    new Intent(context, HieuSuatActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_scan_app_install)
                    .setContentTitle(getString(R.string.performance_batery_charge, percent + "%"))
                    .setOngoing(true)
                    .setContentIntent(open);
            // Calling startForeground again with the same id updates the existing notification.
            startForeground(NOTIFICATION_ID, builder.build());
        }
    }
}
