/*
 * Posts a custom-layout notification on every broadcast it receives. It picks one of four title
 * and detail string pairs at random, and tapping the notification opens ManHinhChinhActivity. The
 * three fields are filled again on each call and only hold objects for the length of that call.
 */
package anti.virus.virusprotector.copper.Utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;

import java.util.Random;


public class ThongBaoMoUngDungReceiver extends BroadcastReceiver {
    public ThongBaoMoUngDungReceiver() {
    }

    NotificationManager notificationManager;
    RemoteViews remoteViews;
    NotificationCompat.Builder builder;

    @Override
    public void onReceive(Context context, Intent intent) {
        showOpenAppNotification(context);
    }

    private void showOpenAppNotification(Context context) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_open_app);
        // nextInt(4) returns 0 to 3, so exactly one branch below runs. For example, 2 selects the
        // third pair.
        int random = new Random().nextInt(4);
        if (random == 0) {
            remoteViews.setTextViewText(R.id.tvTittleNotifyOpenApp, context.getString(R.string.notifi_open_app_tittle_1));
            remoteViews.setTextViewText(R.id.tvDetailNotifyOpenApp, context.getString(R.string.notifi_open_app_detail_1));
        } else if (random == 1) {
            remoteViews.setTextViewText(R.id.tvTittleNotifyOpenApp, context.getString(R.string.notifi_open_app_tittle_2));
            remoteViews.setTextViewText(R.id.tvDetailNotifyOpenApp, context.getString(R.string.notifi_open_app_detail_2));
        } else if (random == 2) {
            remoteViews.setTextViewText(R.id.tvTittleNotifyOpenApp, context.getString(R.string.notifi_open_app_tittle_3));
            remoteViews.setTextViewText(R.id.tvDetailNotifyOpenApp, context.getString(R.string.notifi_open_app_detail_3));
        } else if (random == 3) {
            remoteViews.setTextViewText(R.id.tvTittleNotifyOpenApp, context.getString(R.string.notifi_open_app_tittle_4));
            remoteViews.setTextViewText(R.id.tvDetailNotifyOpenApp, context.getString(R.string.notifi_open_app_detail_4));
        }


        Intent intent = new Intent(context, ManHinhChinhActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent instead of
        // creating a new one.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            builder = new NotificationCompat.Builder(context);
            // setContent uses the RemoteViews as the notification's view. The default vibration is
            // added, while sound and lights are left unset.
            builder.setSmallIcon(R.drawable.ic_scan_app_install)
                    .setAutoCancel(true)
                    .setContent(remoteViews)
                    .setContentIntent(pIntent)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id means a later broadcast replaces this notification instead of adding
            // another.
            notificationManager.notify(55555, builder.build());

        } catch (Exception e) {
            // Any failure while building or posting is only logged, and no notification appears.
            e.printStackTrace();
        }
    }
}
