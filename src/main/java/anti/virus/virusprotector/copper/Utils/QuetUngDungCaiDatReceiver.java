/*
 * Handles a broadcast whose data string holds a package: URI. It waits five seconds, then posts a
 * notification about that package and may also post a virus warning. First, unless any of three
 * listed packages is installed, it updates the popup time through PopupPrefs when
 * shouldShowAntivirusPopup allows. notifyInstalledApp chooses between two notifications. A package
 * that is not whitelisted and requests any of three listed permissions gets one that opens
 * ChiTietUngDungActivity; any other package gets one that opens its launch intent. AppPreferences
 * counts every handled broadcast, and notifyVirusFound runs only when shouldNotifyVirusInstall
 * returns true.
 */
package anti.virus.virusprotector.copper.Utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;
import anti.virus.virusprotector.copper.View.Optimize.ChiTietUngDungActivity;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.PackageUtils;
import unnamed.PopupPrefs;

public class QuetUngDungCaiDatReceiver extends BroadcastReceiver {
    /**
     * Set on each broadcast and read later in the timer's onFinish.
     */
    String dataPackage = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // check popup
        if (PackageUtils.isPackageInstalled(context, "com.icebear.smartcooler.phonecooler.cpucooler.master") || PackageUtils.isPackageInstalled(context, "com.icebear.phonesecurity.applock") ||
                PackageUtils.isPackageInstalled(context, "com.icebear.ramoptimizer.booster")) {

        } else {
            // This branch only runs when none of the three packages above is installed; the empty
            // branch does nothing.
            if (PopupPrefs.shouldShowAntivirusPopup(context)) {
                PopupPrefs.updatePopupAntivirusTime(context);
            }
        }

        try {
            // When the intent has no data, getDataString returns null. The resulting exception
            // from contains lands in the catch below, so nothing is posted.
            dataPackage = intent.getDataString();
            if (dataPackage.contains("package:")) {
                // Example: "package:com.example.app" becomes "com.example.app".
                dataPackage = dataPackage.replace("package:", "");
                if (dataPackage != null) {
                    // 5000 ms in total with 1000 ms ticks; only onFinish does any work. goAsync keeps
                    // the broadcast alive until then.
                    final PendingResult result = goAsync();
                    // Calls onTick every 1000 ms for 5000 ms, but onTick is empty, so only
                    // onFinish does any work.
                    new CountDownTimer(5000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            notifyInstalledApp(context, dataPackage);
                            // The counter goes up for every package handled, whichever
                            // notification was posted.
                            AppPreferences.incrementVirusInstallCount(context);
                            if (AppPreferences.shouldNotifyVirusInstall(context)) {
                                notifyVirusFound(context);
                            }
                            // Ends the goAsync call. Without it the broadcast stays pending after
                            // the work is done.
                            result.finish();
                        }
                    }.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyInstalledApp(Context context, String packageApp) {
        PackageManager packageManager = context.getPackageManager();
        // Requesting any one of these three permissions is enough to set containPermissions.
        String[] blackListPermissions = {"android.permission.GET_ACCOUNTS", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
        boolean containPermissions = false;
        // Whitelisted packages skip the permission check, so they always get the plain
        // notification.
        if (!AppUtils.isWhitelistedPackage(packageApp)) {
            try {
                String[] appPermissions = packageManager.getPackageInfo(packageApp, PackageManager.GET_PERMISSIONS).requestedPermissions;

                // requestedPermissions is null when the package requests no permissions, which
                // leaves containPermissions false.
                if (appPermissions != null) {
                    for (String permission : blackListPermissions) {
                        for (String requestPermission : appPermissions) {
                            if (permission.equals(requestPermission)) {
                                containPermissions = true;
                                // This break only leaves the inner loop; the outer loop goes on,
                                // but the flag stays true.
                                break;
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package leaves containPermissions false, and the label lookup below
                // then fails as well.
                e.printStackTrace();
            }
        }

        Intent intent;
        if (containPermissions) {
            intent = new Intent(context, ChiTietUngDungActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id_install_app", packageApp);
        } else {
            // getLaunchIntentForPackage returns null for a package without a launcher activity.
            // The notification then has no content intent.
            intent = context
                    .getPackageManager()
                    .getLaunchIntentForPackage(packageApp);
        }

        PendingIntent pendingIntent = null;
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates
            // its extras. FLAG_ONE_SHOT lets it fire only once.
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        try {
            // If the package cannot be found here, no notification is posted at all.
            ApplicationInfo ai = packageManager.getApplicationInfo(packageApp,
                    0);
            String appName = packageManager.getApplicationLabel(ai).toString();

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            if (containPermissions) {
                builder.setContentTitle(context.getString(R.string.scan_app_install_2, appName));
                builder.setContentText(context.getString(R.string.scan_app_install_detail_2));
            } else {
                builder.setContentTitle(context.getString(R.string.scan_app_install, appName));
                builder.setContentText(context.getString(R.string.scan_app_install_detail));
            }
            builder.setAutoCancel(true);

            // Both branches set the same small icon; only the accent color depends on Lollipop or
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(Color.parseColor("#11a40c"));
                builder.setSmallIcon(R.drawable.ic_scan_app_install);
            } else {
                builder.setSmallIcon(R.drawable.ic_scan_app_install);
            }
            if (containPermissions) {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_anti_theft_not_activated));
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_safe_to_open));
            }

            builder.setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id means each new package's notification replaces the previous one.
            notificationManager.notify(4324, builder.build());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void notifyVirusFound(Context context) {
        Intent intent = new Intent(context, ManHinhChinhActivity.class);
        // CLEAR_TOP brings an existing ManHinhChinhActivity forward and removes the activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(context.getString(R.string.notifi_virus));
        builder.setContentText(context.getString(R.string.notifi_virus_detail));
        builder.setAutoCancel(true);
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
        // This id differs from the install notification's id, so both can be shown together.
        notificationManager.notify(122312, builder.build());
    }
}
