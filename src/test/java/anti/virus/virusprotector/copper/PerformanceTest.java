/*
 * Drives the performance hub and its battery, data usage and storage screens under Robolectric,
 * feeding them fake device state and checking the text, icons and started intents they produce.
 * Battery state arrives as a sticky battery broadcast, packages come from the shadow package
 * manager with their PackageStats, per-app traffic comes from the UidTraffic shadow, and storage
 * totals come from ShadowStatFs. Each test seeds that state before it builds its activity, because
 * the screens read it as they start. The main looper is then idled so that posted work and
 * receivers run before the assertions.
 */
package anti.virus.virusprotector.copper;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.net.TrafficStats;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anti.virus.virusprotector.copper.Utils.progressviews.LineProgressBar;
import anti.virus.virusprotector.copper.View.Performance.HieuSuatActivity;
import anti.virus.virusprotector.copper.View.UseageData.DuLieuSuDungActivity;
import anti.virus.virusprotector.copper.View.UseageStorage.BoNhoSuDungActivity;
import unnamed.AppPreferences;
import unnamed.AppSizeInfo;
import unnamed.BatteryFragment;
import unnamed.BatteryMonitorService;
import unnamed.DataUsageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {
    /**
     * One mebibyte, 1048576 bytes; the traffic and size figures below are given as multiples of
     * it.
     */
    static final int MB = 1024 * 1024;
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED with a fixed scale of 100, so the level is already a
     * percent. The temperature is in tenths of a degree, as the platform reports it, so 365 means
     * 36.5 °C. Because the broadcast is sticky, a receiver registered later, such as a page or the
     * monitor service built afterwards, also gets the last state sent.
     */
    static void sendBattery(int level, int status, int temperature) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
        idle();
    }

    static void idle() {
        // Advances the paused main looper by 100 ms and runs whatever is posted within that time,
        // including the receivers of the broadcast just sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    HieuSuatActivity hub() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the pager's fragments exist before the idle lets the work they post finish.
        HieuSuatActivity hub = Robolectric.buildActivity(HieuSuatActivity.class).setup().get();
        idle();
        return hub;
    }

    View page(HieuSuatActivity hub, int index) {
        Fragment page = hub.getSupportFragmentManager().getFragments().get(index);
        // Checks the page type so that a reordered pager fails here rather than at a view lookup;
        // index 0 must be BatteryFragment and any other index DataUsageFragment.
        assertEquals(index == 0 ? BatteryFragment.class : DataUsageFragment.class, page.getClass());
        return page.getView();
    }

    /**
     * Registers an installed package with the given uid, which the traffic lookups key on, and
     * codeSize in its PackageStats for the storage screen. The label comes from Html.fromHtml, so
     * it is a Spanned rather than a plain String.
     */
    void install(String packageName, int uid, long codeSize) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        info.applicationInfo.nonLocalizedLabel = Html.fromHtml("<b>" + packageName + "</b>");
        PackageStats stats = new PackageStats(packageName);
        stats.codeSize = codeSize;
        shadowOf(app.getPackageManager()).addPackage(info, stats);
    }

    @Test
    public void hubShowsBatteryAndDataPagesAndOpensEachTile() {
        // Sent before the hub is built so that the temperature toast has a reading; 365 tenths
        // gives the 36.5 °C checked below.
        sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 365);
        HieuSuatActivity hub = hub();
        page(hub, 0);
        page(hub, 1);

        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent in turn.
        hub.findViewById(R.id.lnBatteryUseagePerformance).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(hub).getNextStartedActivity().getAction());
        hub.findViewById(R.id.lnPhoneTemperaturePerformance).performClick();
        assertEquals("Battery temperature: 36.5 °C", ShadowToast.getTextOfLatestToast());
        hub.findViewById(R.id.lnDataUseagePerformance).performClick();
        assertEquals(DuLieuSuDungActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.lnStorageUseagePeformance).performClick();
        assertEquals(BoNhoSuDungActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void batteryPageFollowsBatteryAndSwitchesMonitorNotification() {
        // At 90 percent and charging, the page is expected to use the 100 icon, show whole degrees
        // (36, where the hub's toast shows 36.5) and show the charging mark.
        sendBattery(90, BatteryManager.BATTERY_STATUS_CHARGING, 365);
        HieuSuatActivity hub = hub();
        View page = page(hub, 0);
        ImageView icon = page.findViewById(R.id.imgBatteryChargePerformance);
        assertEquals("Battery 90%", text(page, R.id.tvBatteryChargePerformance));
        assertEquals("Temperature 36 °C", text(page, R.id.tvStateBatteryPerformance));
        assertEquals(R.drawable.ic_performance_battery_100, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgBatteryChargingPerformance).getVisibility());
        // The notification preference is on by default, so the page starts the monitor.
        assertEquals(BatteryMonitorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // An exact band bound picks the lower icon.
        sendBattery(30, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        assertEquals(R.drawable.ic_performance_battery_30, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The icon view fetched once above is read again, so the page must update its existing
        // views on each broadcast. Discharging hides the charging mark.
        sendBattery(15, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        assertEquals("Battery 15%", text(page, R.id.tvBatteryChargePerformance));
        assertEquals(R.drawable.ic_performance_battery_15, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.imgBatteryChargingPerformance).getVisibility());
        page.findViewById(R.id.lnBatteryChargePerformance).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(hub).getNextStartedActivity().getAction());

        View box = page.findViewById(R.id.cbNotifibatteryPerformance);
        shadowOf(app).getNextStoppedService(); // the hub's own onResume stops its ad service
        // The first click turns the notification preference off and stops the monitor; the second
        // turns it back on and starts it. The stopped-service queue was drained just above, so the
        // stop read here belongs to this click.
        box.performClick();
        assertFalse(AppPreferences.isShowNotifi(app));
        assertEquals(BatteryMonitorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        box.performClick();
        assertTrue(AppPreferences.isShowNotifi(app));
        assertEquals(BatteryMonitorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Built after every broadcast, the service sees 15 percent as the last sticky state, and
        // its foreground notification title is expected to match the page.
        BatteryMonitorService monitor = Robolectric.buildService(BatteryMonitorService.class).create().startCommand(0, 1).get();
        idle();
        assertEquals("Battery 15%", shadowOf(shadowOf(monitor).getLastForegroundNotification()).getContentTitle());
    }

    /** Per-app received bytes for the data usage list; TrafficStats gives none under Robolectric. */
    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        /**
         * Received bytes by uid, kept as static state that the shadow methods read; only the data
         * usage test fills it.
         */
        static final Map<Integer, Long> RX = new HashMap<>();

        @Implementation
        protected static long getUidRxBytes(int uid) {
            // A uid missing from the map gets TrafficStats.UNSUPPORTED, and the data usage list
            // below is expected to leave such an app out.
            return RX.containsKey(uid) ? RX.get(uid) : TrafficStats.UNSUPPORTED;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            // Sent bytes are zero for every uid, so an app's traffic in the list is its received
            // bytes alone.
            return 0;
        }
    }

    @Test
    @Config(shadows = UidTraffic.class)
    public void dataUsageShowsTotalAndAppsWithTrafficLargestFirst() {
        // Device totals of 300 MB received and 212 MB sent make 512 MB, which is 50% of the 1 GB
        // shown and the 512 MB since start-up.
        ShadowTrafficStats.setTotalRxBytes(300 * MB);
        ShadowTrafficStats.setTotalTxBytes(212 * MB);
        install("org.example.small", 10001, 0);
        install("org.example.big", 10002, 0);
        install("org.example.idle", 10003, 0);
        // Only the first two uids have traffic. 7 MB outranks 2 MB, and uid 10003 has no entry, so
        // the app count reads 2.
        UidTraffic.RX.put(10001, 2L * MB);
        UidTraffic.RX.put(10002, 7L * MB);
        HieuSuatActivity hub = hub();
        View page = page(hub, 1);
        assertEquals("50% of 1 GB used", text(page, R.id.tvTittleDataUsage));
        assertEquals("512 MB since start-up", text(page, R.id.tvDetailDataUsage));

        page.findViewById(R.id.lnDataUseageFragmentPerformance).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        DuLieuSuDungActivity screen = Robolectric.buildActivity(DuLieuSuDungActivity.class, open).setup().get();
        ListView list = screen.findViewById(R.id.lvAppUsageData);
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.tvNumberAppUsageData));
        assertEquals("org.example.big", ((AppSizeInfo) list.getItemAtPosition(0)).getPackageName());
        assertEquals("org.example.small", ((AppSizeInfo) list.getItemAtPosition(1)).getPackageName());
        shadowOf(list).performItemClick(0);
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:org.example.big", settings.getDataString());
    }

    @Test
    public void storageShowsUsedFreeAndAppsLargestFirst() {
        // 32 GB in all, 8 GB free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 32 * 256 * 1024, 8 * 256 * 1024, 8 * 256 * 1024);
        // Code sizes of 50, 5 and 200 MB are installed out of size order, so the list's own sort
        // must put 200 MB first.
        install("org.example.mid", 10001, 50L * MB);
        install("org.example.tiny", 10002, 5L * MB);
        install("org.example.big", 10003, 200L * MB);
        List<Runnable> sizeRequests = new ArrayList<>();
        // Size lookups run as AsyncTasks; routing them into this list holds them back until the
        // package removal below, and then they run on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(sizeRequests::add);
        BoNhoSuDungActivity screen = Robolectric.buildActivity(BoNhoSuDungActivity.class,
                new Intent(app, BoNhoSuDungActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        // With ShadowStatFs's 4096-byte blocks, 32*256*1024 blocks is 32 GB and 8*256*1024 free
        // blocks is 8 GB. Used is therefore 24 GB, and the bar is 24/32 = 75.
        assertEquals("Used 24.0 GB", text(root, R.id.tvUsedMemoryUsageStorage));
        assertEquals("Free 8.0 GB", text(root, R.id.tvFreeMemoryUsageStorage));
        assertEquals(75, ((LineProgressBar) screen.findViewById(R.id.processMemoryUsageStorage)).getProgress());
        // An app uninstalled while the sizes load is no longer awaited.
        shadowOf(app.getPackageManager()).removePackage("org.example.tiny");
        sizeRequests.forEach(Runnable::run);

        // Two seconds of looper time let the results posted by the size tasks reach the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ListView list = screen.findViewById(R.id.lvAppUsageStorage);
        // The removed 5 MB app is absent, leaving two apps, ordered 200 MB then 50 MB.
        assertEquals("2 apps", text(root, R.id.tvNumberAppUsageStorage));
        assertEquals("org.example.big", ((AppSizeInfo) list.getItemAtPosition(0)).getPackageName());
        assertEquals("org.example.mid", ((AppSizeInfo) list.getItemAtPosition(1)).getPackageName());
    }
}
