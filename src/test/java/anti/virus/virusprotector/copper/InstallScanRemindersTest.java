/*
 * Tests of QuetUngDungCaiDatReceiver on PACKAGE_ADDED, and of the two reminders. install adds a
 * package with the given permissions and sends the broadcast straight to the receiver the package
 * manager resolves; idle moves the main looper clock forward. With a risky permission, a warning
 * notification appears a few seconds after install; with none, a separate notification appears for
 * one of six installs. The reminder test stores two times, schedules both alarms, fires each, and
 * checks that the notification opens the main screen.
 */
package anti.virus.virusprotector.copper;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;
import anti.virus.virusprotector.copper.View.Optimize.ChiTietUngDungActivity;
import unnamed.AppPreferences;
import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** QuetUngDungCaiDatReceiver on PACKAGE_ADDED, and the two reminders. */
@RunWith(RobolectricTestRunner.class)
public class InstallScanRemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Gives access to the posted notifications by id.
     */
    private final ShadowNotificationManager notices = shadowOf(manager);

    @Test
    public void riskyInstallGetsAWarningThatOpensItsDetailAfterFiveSeconds() {
        install("com.risky.one", "android.permission.CAMERA");
        idle(4);
        // After 4 s the warning has not been posted yet.
        assertNull(notices.getNotification(4324));
        idle(2);
        // By 6 s it has, so it is posted between 4 and 6 s after the broadcast.
        Notification notice = notices.getNotification(4324);
        assertEquals(app.getString(R.string.scan_app_install_2, "com.risky.one"),
                notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent behind the tap opens ChiTietUngDungActivity for the installed package.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(ChiTietUngDungActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("com.risky.one", tap.getStringExtra("id_install_app"));
    }

    @Test
    public void secondWarningOpensTheSecondApp() {
        install("com.risky.one", "android.permission.CAMERA");
        idle(6);
        install("com.risky.two", "android.permission.GET_ACCOUNTS");
        idle(6);
        // Both warnings use id 4324, so the second replaces the first and its tap opens the second
        // app.
        Intent tap = shadowOf(notices.getNotification(4324).contentIntent).getSavedIntent();
        assertEquals("com.risky.two", tap.getStringExtra("id_install_app"));
    }

    @Test
    public void oneInSixInstallsPostsTheVirusNotice() {
        int posted = 0;
        for (int i = 0; i < 6; i++) {
            // No permissions, so no risk warning is involved; only the other notification is
            // counted.
            install("com.plain.app");
            idle(6);
            if (notices.getNotification(122312) != null) {
                posted++;
                // Cancelling after each hit means a later hit counts as a new post, not the same
                // one still showing.
                manager.cancel(122312);
            }
        }
        // Exactly one of six identical installs posts it.
        assertEquals(1, posted);
    }

    @Test
    public void remindersFireAtTheStoredHourAndOpenTheMainScreen() throws Exception {
        Calendar at = Calendar.getInstance();
        // Calendar.set leaves seconds as they are, so the checks below compare only down to the
        // minute.
        at.set(2030, Calendar.JUNE, 3, 14, 5);
        AppPreferences.setNotifyOpenAppDate(app, at.getTime());
        AppPreferences.setShowNotifiHaveVirusDate(app, at.getTime());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        AppUtils.scheduleAppOpenReminder(app);
        // The app-open reminder fires two days and one minute after the stored time.
        assertReminder(alarms.getNextScheduledAlarm(), "05/06/2030 14:06", 55555);
        AppUtils.scheduleVirusReminder(app);
        // The virus reminder fires nine days and one minute after its stored time.
        assertReminder(alarms.getNextScheduledAlarm(), "12/06/2030 14:06", 1232);
    }

    private void assertReminder(ShadowAlarmManager.ScheduledAlarm alarm, String fires, int noticeId) throws Exception {
        // The trigger is formatted in the default time zone, the same one the Calendar above used.
        assertEquals(fires, new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(alarm.getTriggerAtMs())));
        alarm.operation.send();
        // Sending the PendingIntent only queues the broadcast; idling for 0 s delivers it so the
        // notification gets posted.
        idle(0);
        Intent tap = shadowOf(notices.getNotification(noticeId).contentIntent).getSavedIntent();
        assertEquals(ManHinhChinhActivity.class.getName(), tap.getComponent().getClassName());
    }

    private void install(String pkg, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The label is built with Html.fromHtml, so it is styled text rather than a plain String.
        info.applicationInfo.nonLocalizedLabel = Html.fromHtml("<b>" + pkg + "</b>");
        info.requestedPermissions = permissions;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Robolectric drops the manifest filter's data scheme when it registers receivers, so the
        // broadcast goes to the receiver the package manager resolves for it.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg));
        // An explicit class name skips filter matching; the first receiver the query resolves is
        // the one that gets the broadcast.
        app.sendBroadcast(added.setClassName(app, app.getPackageManager().queryBroadcastReceivers(added, 0).get(0).activityInfo.name));
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
