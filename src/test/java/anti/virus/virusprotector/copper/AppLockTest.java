/*
 * Robolectric tests of the app lock, where StartActivity is the setup screen when opened without
 * an "id_lock_app" extra and the lock screen for that package when opened with it, and
 * KhoaUngDungService reacts to whichever app usage stats report in front. Before each test,
 * installApps gives the package manager two launchable apps and resets the service's static
 * lockState. inFront adds one usage record and lets a second of main-looper time pass so the
 * service's scheduled work can see it. lockScreen stores the PIN "1234" and opens the lock screen
 * for the bank app.
 */
package anti.virus.virusprotector.copper;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import anti.virus.virusprotector.copper.Utils.KhoaUngDungService;
import me.zhanghai.android.patternlock.sample.applock.StartActivity;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Pre-incremented in each inFront call, so every new record's last-used time is strictly later
     * than the one before (now+1, then now+2 and so on), even when two calls land in the same
     * millisecond.
     */
    private long lastUsed;

    @Before
    public void installApps() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String pk : new String[]{"com.example.bank", "com.example.chat"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pk;
            pm.installPackage(info);
            // A MAIN/LAUNCHER filter on each app's activity makes it show up in launcher queries;
            // the setup list's count of 2 comes from these two apps.
            ComponentName main = new ComponentName(pk, pk + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        // lockState is static, so it is set back to 0 here to keep one test's state from leaking
        // into the next.
        KhoaUngDungService.lockState = 0;
    }

    private void inFront(String pk) {
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(app.USAGE_STATS_SERVICE));
        // A daily-interval record for the package, stamped now and last used just after now, so it
        // is the most recent app in the usage data.
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(pk).setFirstTimeStamp(now).setLastTimeStamp(now).setLastTimeUsed(now + ++lastUsed).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private StartActivity lockScreen() {
        // The PIN has to be stored before the activity is built, since the lock screen compares
        // what is typed against it.
        AppPreferences.setPinAppLock(app, "1234");
        Intent lock = new Intent(app, StartActivity.class).putExtra("id_lock_app", "com.example.bank");
        return Robolectric.buildActivity(StartActivity.class, lock).setup().get();
    }

    @Test
    public void savingStoresTickedAppsAndPinAndStartsWatcher() {
        // Opened with no "id_lock_app" extra, the activity shows the app list and PIN field for
        // setting the lock up.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.lvAppsAppLock);
        assertEquals(2, list.getCount());
        // Clicks at positions 0 and 1 tick both listed apps.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        // Saving with an empty PIN only shows app_lock_no_pin and keeps the screen open.
        activity.findViewById(R.id.btSaveAppLock).performClick();
        assertEquals(activity.getString(R.string.app_lock_no_pin), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edtPinAppLock)).setText("1234");
        activity.findViewById(R.id.btSaveAppLock).performClick();
        // Ticked packages are stored as one string, joined by "-" in list order.
        assertEquals("com.example.bank-com.example.chat", AppPreferences.getListAppLock(app));
        assertEquals("1234", AppPreferences.getPinAppLock(app));
        // A successful save starts KhoaUngDungService and then finishes the screen.
        assertEquals(KhoaUngDungService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedAppInFrontOpensLockScreenOnceUntilItLeaves() {
        AppPreferences.setListAppLock(app, "com.example.bank");
        // Only create() is called, so for the checks below to pass the watching has to start in
        // onCreate.
        KhoaUngDungService service = Robolectric.buildService(KhoaUngDungService.class).create().get();
        inFront("com.example.chat");
        // An unlocked app in front starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        inFront("com.example.bank");
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.example.bank", lock.getStringExtra("id_lock_app"));
        assertEquals("com.example.bank", service.lockedPackage);
        // Once the lock screen has been started for the locked package, lockState is 1.
        assertEquals(1, KhoaUngDungService.lockState);

        // The lock screen (this app) in front, then the right PIN hands back to the locked app.
        inFront(app.getPackageName());
        assertEquals(2, KhoaUngDungService.lockState);
        inFront("com.example.bank");
        // Back in state 1 with the locked app in front, and no second lock screen is started.
        assertEquals(1, KhoaUngDungService.lockState);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void lockScreenOpensOnlyForTheRightPin() {
        StartActivity activity = lockScreen();
        EditText pin = activity.findViewById(R.id.edtPinAppLock);
        pin.setText("0000");
        // On the lock screen the same save button checks the typed PIN: a wrong one shows
        // app_lock_wrong_pin and leaves the screen open.
        activity.findViewById(R.id.btSaveAppLock).performClick();
        assertEquals(activity.getString(R.string.app_lock_wrong_pin), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        pin.setText("1234");
        activity.findViewById(R.id.btSaveAppLock).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnLockScreenGoesHome() {
        StartActivity activity = lockScreen();
        activity.onBackPressed();
        // Back on the lock screen starts a HOME intent and finishes, so it does not return to the
        // locked app.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }
}
