/*
 * Posts a high-priority virus warning on every broadcast it receives. It uses the same strings,
 * icons, color and tap target as QuetUngDungCaiDatReceiver.notifyVirusFound, but its own
 * notification id.
 */
package anti.virus.virusprotector.copper.Utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;


public class ThongBaoVirusReceiver extends BroadcastReceiver {
    public ThongBaoVirusReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        showVirusNotification(context);
    }

    private void showVirusNotification(Context context) {
        Intent intent = new Intent(context, ManHinhChinhActivity.class);
        // CLEAR_TOP brings an existing ManHinhChinhActivity forward and removes the activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the tap intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(context.getString(R.string.notifi_virus));
        builder.setContentText(context.getString(R.string.notifi_virus_detail));
        builder.setAutoCancel(true);
        // Both branches set the same small icon; only the accent color depends on Lollipop or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(Color.parseColor("#11a40c"));
            builder.setSmallIcon(R.drawable.ic_scan_app_install);
        } else {
            builder.setSmallIcon(R.drawable.ic_scan_app_install);
        }
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_app_risk_optimize));
        builder.setContentIntent(pendingIntent);
        builder.setPriority(Notification.PRIORITY_HIGH);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means repeated broadcasts replace one warning instead of stacking several.
        notificationManager.notify(1232, builder.build());
    }
}
