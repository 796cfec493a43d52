/*
 * Robolectric tests of the main screen: the status it shows from the last scan time and from
 * detected risks, where each tile and menu item leads, the usage-access request for the app lock,
 * back going through AdActivityFirst, and the country lookup. setUp grants the overlay permission
 * and stores a country code so that no lookup runs; only the last test clears it. start and next
 * are package-level helpers that GiftAndUpgradeTest uses as well, to open the screen and to read
 * the class of the next activity it started.
 */
package anti.virus.virusprotector.copper;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;
import anti.virus.virusprotector.copper.View.Optimize.ToiUuHoaActivity;
import anti.virus.virusprotector.copper.View.Performance.HieuSuatActivity;
import anti.virus.virusprotector.copper.View.Privacy.ChinhSachActivity;
import anti.virus.virusprotector.copper.View.Protection.BaoVeActivity;
import anti.virus.virusprotector.copper.View.Scanning.DangQuetActivity;
import anti.virus.virusprotector.copper.add.ActivityPrivacyPolicy;
import anti.virus.virusprotector.copper.add.AdActivityFirst;
import me.zhanghai.android.patternlock.sample.applock.StartActivity;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        // With a stored country code the main screen makes no lookup (see the country test).
        AppPreferences.setMyCountryCode(app, "VN");
    }

    static ManHinhChinhActivity start() {
        // setup() takes the activity through create, start and resume, so a test can click right
        // away.
        return Robolectric.buildActivity(ManHinhChinhActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManHinhChinhActivity.class)).setup().get();
    }

    static String next(ManHinhChinhActivity main) {
        // Each call takes the next started intent off the queue, so repeated calls read the starts
        // in order.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void statusIsSafeOnlyAfterRecentScanWithNoRisk() {
        // Built with no intent, and kept as a controller so the test can pause and resume it.
        ActivityController<ManHinhChinhActivity> controller = Robolectric.buildActivity(ManHinhChinhActivity.class).setup();
        ManHinhChinhActivity main = controller.get();
        TextView status = main.findViewById(R.id.tvStateMain);
        TextView detail = main.findViewById(R.id.tvState2Main);
        // With no scan recorded, the status shows as suspicious and the risk icon is visible.
        assertEquals(main.getString(R.string.main_susipious), status.getText().toString());
        assertEquals(main.getString(R.string.main_susipious_problems), detail.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgRiskMain).getVisibility());

        AppPreferences.updateScanVirusTime(main);
        // The status is checked again on resume, so pausing and resuming picks up the new scan
        // time.
        controller.pause().resume();
        assertEquals(main.getString(R.string.main_safe), status.getText().toString());
        // A recent scan with nothing found shows the safe text, the blue color and bubble, and
        // hides the risk icon.
        assertEquals(Color.parseColor("#0d98dd"), status.getCurrentTextColor());
        assertEquals(R.drawable.ic_bubble_blue, shadowOf(((ImageView) main.findViewById(R.id.imgBubbleBigMain)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, main.findViewById(R.id.imgRiskMain).getVisibility());

        // adb_enabled set to 1 counts as one problem even right after a scan: the detail text is
        // formatted with 1, and the color, bubble and risk icon switch to the risk state.
        Settings.Secure.putInt(main.getContentResolver(), "adb_enabled", 1);
        controller.pause().resume();
        assertEquals(main.getString(R.string.main_susipious_detail, 1), detail.getText().toString());
        assertEquals(Color.parseColor("#fe674e"), status.getCurrentTextColor());
        assertEquals(R.drawable.ic_bubble_yellow, shadowOf(((ImageView) main.findViewById(R.id.imgBubbleBigMain)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgRiskMain).getVisibility());
    }

    @Test
    public void tilesOpenTheirScreens() {
        ManHinhChinhActivity main = start();
        main.findViewById(R.id.imgBubbleSmallMain).performClick();
        // Before any scan, the small bubble opens the scan screen.
        assertEquals(DangQuetActivity.class.getName(), next(main));
        main.findViewById(R.id.lnProtectionMain).performClick();
        assertEquals(BaoVeActivity.class.getName(), next(main));
        main.findViewById(R.id.lnPrivacyMain).performClick();
        assertEquals(ChinhSachActivity.class.getName(), next(main));
        main.findViewById(R.id.lnPerformanceMain).performClick();
        assertEquals(HieuSuatActivity.class.getName(), next(main));
    }

    @Test
    public void scanTileAfterRecentScanOpensResultsAndWarnsOffline() {
        ManHinhChinhActivity main = start();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A recent scan makes the same bubble open the results screen instead.
        AppPreferences.updateScanVirusTime(main);
        main.findViewById(R.id.imgBubbleSmallMain).performClick();

        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(ToiUuHoaActivity.class.getName(), results.getComponent().getClassName());
        assertTrue(results.getBooleanExtra("mainsafe", false));
        // The results screen opens with "mainsafe" set to true even offline, and the not-internet
        // toast is still shown.
        assertEquals(main.getString(R.string.notifi_not_internet), ShadowToast.getTextOfLatestToast());
    }

    private void setUsageAccess(int mode) {
        // Sets the usage-stats app op for this app's uid and package, which the app lock tile
        // checks before opening.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void appLockWithUsageAccessOpensLockAndStaysUnpaid() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        ManHinhChinhActivity main = start();
        main.findViewById(R.id.lnAppLockMain).performClick();
        assertEquals(StartActivity.class.getName(), next(main));
        // The unlock function count stays 0 when the app lock is opened.
        assertEquals(0, AppPreferences.getUnlockFunction(main));
    }

    @Test
    public void appLockWithoutUsageAccessAsksForIt() {
        // MODE_DEFAULT counts as not granted, so the tile shows a dialog instead of opening the
        // lock.
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
        ManHinhChinhActivity main = start();
        main.findViewById(R.id.lnAppLockMain).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.privacy_grant_permission_detail), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the usage-access settings by action name.
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void menuAndIconOpenPrivacyPolicy() {
        ManHinhChinhActivity main = start();
        // Both the icon and the menu item open ActivityPrivacyPolicy.
        main.findViewById(R.id.llprivacyPolicy).performClick();
        assertEquals(ActivityPrivacyPolicy.class.getName(), next(main));
        shadowOf(main).clickMenuItem(R.id.privacypolicy);
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPrivacyPolicy.class.getName(), policy.getComponent().getClassName());

        ActivityPrivacyPolicy screen = Robolectric.buildActivity(ActivityPrivacyPolicy.class, policy).setup().get();
        // The policy screen loads a fixed URL into its WebView, checked through the last URL it
        // loaded.
        assertEquals("https://privacy.example/policy/", shadowOf((WebView) screen.findViewById(R.id.wvPrivacyPolicy)).getLastLoadedUrl());
    }

    @Test
    public void backGoesThroughExitAdAndFinishes() {
        ManHinhChinhActivity main = start();
        main.onBackPressed();
        // Back starts AdActivityFirst and finishes the main screen in the same step.
        assertEquals(AdActivityFirst.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void countryLookupWithoutNetworkStoresNothing() {
        // An empty stored code is what triggers the lookup on start.
        AppPreferences.setMyCountryCode(app, "");
        // The lookup runs at once; its request goes to a closed local port, as with no network.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "9");
        try {
            start();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // The failed request leaves the code empty instead of storing anything.
        assertEquals("", AppPreferences.getMyCountryCode(app));
    }
}
