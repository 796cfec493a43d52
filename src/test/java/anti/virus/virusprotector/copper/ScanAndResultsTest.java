/*
 * Tests the scanning screen and the scan results screen, and provides the install, idle and text
 * helpers that RiskyAppsTest also imports. install() registers a package in the shadow package
 * manager with a version, permissions, code size, a styled label and a red icon. idle() steps the
 * paused main looper so that timers which re-post themselves fire on time. The scan tests follow
 * the per-app progress timer to its end and to its cancellation, and the results test checks
 * problem counts as risks are fixed, ignored or whitelisted away.
 */
package anti.virus.virusprotector.copper;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import anti.virus.virusprotector.copper.View.Optimize.HieuUngDanhSachUngDungTrangActivity;
import anti.virus.virusprotector.copper.View.Optimize.ToiUuHoaActivity;
import anti.virus.virusprotector.copper.View.Scanning.DangQuetActivity;
import unnamed.AppPreferences;
import unnamed.WhitelistDbHelper;
import unnamed.WhitelistEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanAndResultsTest {

    /** Installs a package labelled "App " + its last name part (styled text), with the given flags and permissions. */
    static void install(String pkg, int flags, long codeSize, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.2";
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // FLAG_INSTALLED is always added to the caller's flags, so passing FLAG_SYSTEM still gives
        // an installed package.
        info.applicationInfo.flags = flags | ApplicationInfo.FLAG_INSTALLED;
        // The label is "App" in bold followed by the part after the last dot, so a package ending
        // in .app2 is labelled App app2.
        info.applicationInfo.nonLocalizedLabel = Html.fromHtml("<b>App</b> " + pkg.substring(pkg.lastIndexOf('.') + 1));
        PackageStats stats = new PackageStats(pkg);
        stats.codeSize = codeSize;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
        // Gives every package an icon drawable, so screens that load app icons find one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.RED));
    }

    /**
     * Lets time pass in 10 ms steps, so timers that re-post themselves keep their pace. Tests of
     * screens with endless animations first pause the Choreographer, or each idle runs 1.5 s of frames.
     */
    static void idle(long ms) {
        // The loop runs at least one step and rounds up to whole 10 ms steps: idle(5) runs one
        // step and idle(1100) runs 110.
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scanStepsThroughAppsShowsEachBandStoresTimeAndOpensResults() {
        // 7 apps step 14, 28, 42, ... 100: no step lands on a band's first percent (30, 60, 90).
        for (int i = 0; i < 7; i++) install("com.example.app" + i, 0, 0);
        ShadowChoreographer.setPaused(true);
        DangQuetActivity scan = Robolectric.buildActivity(DangQuetActivity.class).setup().get();
        // The first app is already counted as soon as the screen is built.
        assertEquals(scan.getString(R.string.scanning_number_app, "1/7"), text(scan, R.id.tvNumberAppScanning));

        // Three apps in, the percent is 42, below the 60 band, so the virus label shows but the
        // risk label does not.
        idle(300);
        assertEquals(scan.getString(R.string.scanning_number_app, "3/7"), text(scan, R.id.tvNumberAppScanning));
        assertEquals("App app2", text(scan, R.id.tvNameAppScanning));
        assertEquals("42", text(scan, R.id.tvPercentScanning));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tvVirusScanning).getVisibility());
        assertEquals(View.INVISIBLE, scan.findViewById(R.id.tvRiskScanning).getVisibility());
        // The next 200 ms take the percent past 60, which brings the risk label; the scan time is
        // not stored yet.
        idle(200);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tvRiskScanning).getVisibility());
        assertFalse(AppPreferences.wasScannedRecently(scan));

        // At 100 percent the last labels show and the scan time is stored, but the results screen
        // opens only after a further 100 ms.
        idle(200);
        assertEquals("100", text(scan, R.id.tvPercentScanning));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tvJunkFileScanning).getVisibility());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tvCleanedScanning).getVisibility());
        assertTrue(AppPreferences.wasScannedRecently(scan));
        assertNull(shadowOf(scan).getNextStartedActivity());

        idle(100);
        Intent results = shadowOf(scan).getNextStartedActivity();
        assertEquals(ToiUuHoaActivity.class.getName(), results.getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scanClosedBeforeItsEndStopsTicking() {
        // With three apps, the second of idling after the destroy is longer than the scan above
        // needs for that many apps, so a timer still running would advance the count or open the
        // results.
        for (int i = 0; i < 3; i++) install("com.example.app" + i, 0, 0);
        ShadowChoreographer.setPaused(true);
        ActivityController<DangQuetActivity> controller = Robolectric.buildActivity(DangQuetActivity.class).setup();
        idle(100);
        controller.pause().stop().destroy();
        idle(1000);
        assertEquals(controller.get().getString(R.string.scanning_number_app, "1/3"), text(controller.get(), R.id.tvNumberAppScanning));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void resultsShowProblemsRiskyAppsAndRowsThenFixIgnoreAndTheSafeLook() {
        ShadowChoreographer.setPaused(true);
        // Both secure risks are on, alongside five CAMERA apps, one INTERNET-only app and a system
        // app whose READ_SMS must not count, since the risky count below is 5.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "adb_enabled", 1);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "install_non_market_apps", 1);
        for (int i = 0; i < 5; i++) install("com.example.risky" + i, 0, 0, "android.permission.CAMERA");
        install("com.example.plain", 0, 0, "android.permission.INTERNET");
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, 0, "android.permission.READ_SMS");
        ActivityController<ToiUuHoaActivity> controller = Robolectric.buildActivity(ToiUuHoaActivity.class).setup();
        ToiUuHoaActivity results = controller.get();
        // The results fill in after a delay; 1100 ms lets them settle.
        idle(1100);
        // USB debugging, unknown sources and the risky apps (at most one); the host is not rooted.
        assertEquals(results.getString(R.string.optimize_number_problems, 3), text(results, R.id.tvNumberProblemsOptimize));
        ListView shortList = (ListView) results.findViewById(R.id.lvShortOptimize);
        // The short list is expected to hold four rows for the five risky apps.
        assertEquals(4, shortList.getAdapter().getCount());
        assertEquals(results.getString(R.string.optimize_number_app_risk, 5), text(results, R.id.tvNumberAppRiskOptimize));
        assertEquals(View.VISIBLE, results.findViewById(R.id.lnUsbDebugOptimize).getVisibility());
        assertEquals(View.VISIBLE, results.findViewById(R.id.lnUnknowResourceOptimize).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.lnRootedOptimize).getVisibility());

        shortList.performItemClick(null, 1, 1);
        assertEquals("com.example.risky1", shadowOf(results).getNextStartedActivity().getStringExtra("id_app_detail"));
        // The fix buttons only open system settings; the settings stay on, so the problem count
        // changes only when something is ignored.
        results.findViewById(R.id.btUsbDebugOptimize).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(results).getNextStartedActivity().getAction());
        results.findViewById(R.id.btUnknowResourveOptimize).performClick();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(results).getNextStartedActivity().getAction());

        // Ignoring USB debugging stores id 1 and, after the delay, hides its row and drops the
        // count from 3 to 2.
        results.findViewById(R.id.btIgnoreUsbDebugOptimize).performClick();
        idle(1100);
        assertTrue(AppPreferences.getIgnoreSecure(results).contains("1"));
        assertEquals(View.GONE, results.findViewById(R.id.lnUsbDebugOptimize).getVisibility());
        assertEquals(results.getString(R.string.optimize_number_problems, 2), text(results, R.id.tvNumberProblemsOptimize));

        // Both bulk buttons open the whitelist effect screen. After the delay the unknown-sources
        // row is gone and a single problem is left.
        results.findViewById(R.id.btIgnoreAllOptimize).performClick();
        assertEquals(HieuUngDanhSachUngDungTrangActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        results.findViewById(R.id.btResolveAllOptimize).performClick();
        assertEquals(HieuUngDanhSachUngDungTrangActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        idle(1100);
        assertEquals(View.GONE, results.findViewById(R.id.lnUnknowResourceOptimize).getVisibility());
        assertEquals(results.getString(R.string.optimize_number_problems, 1), text(results, R.id.tvNumberProblemsOptimize));

        // Back from the whitelist screen with every risky app whitelisted: nothing is left.
        for (int i = 0; i < 5; i++) new WhitelistDbHelper(results).addToWhitelist(new WhitelistEntry("com.example.risky" + i, "App risky" + i));
        // A pause and resume is how the screen is expected to pick up the new whitelist; with
        // every risky app in it, the safe layout replaces the frame and the action bar takes the
        // safe title.
        controller.pause().resume();
        assertEquals(View.VISIBLE, results.findViewById(R.id.lnSafeOptimize).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.lnFrameOptimize).getVisibility());
        assertEquals(results.getString(R.string.optimize_tittle_safe), results.getSupportActionBar().getTitle());
    }
}
