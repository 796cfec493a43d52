/*
 * Checks the protection screen, the risk screen and the ignored-threats list against device
 * settings and stored preferences. Risks come from Settings.Secure values written by putSecure,
 * ignored threats are ids kept through AppPreferences, and whitelisted apps come from
 * WhitelistDbHelper. Each test writes these before it builds its activity. Going by these tests,
 * id "1" is USB debugging, "2" is unknown sources and "3" is the rooted check, and the risk and
 * ignored screens each finish once their last row is handled.
 */
package anti.virus.virusprotector.copper;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import anti.virus.virusprotector.copper.View.IgnoreThreatList.DanhSachUngDungRuiRoBoQuaActivity;
import anti.virus.virusprotector.copper.View.Protection.BaoVeActivity;
import anti.virus.virusprotector.copper.View.Risk.RuiRoActivity;
import anti.virus.virusprotector.copper.View.WhiteList.DanhSachTrangActivity;
import anti.virus.virusprotector.copper.View.Wifi.BaoMatWifiActivity;
import unnamed.AppPreferences;
import unnamed.WhitelistDbHelper;
import unnamed.WhitelistEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtectionRisksIgnoredThreatsTest {

    /**
     * Writes an int into Settings.Secure through the application's resolver; "adb_enabled" and
     * "install_non_market_apps" are the platform's USB debugging and unknown sources settings.
     */
    private static void putSecure(String name, int value) {
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), name, value);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and returns the class name of the activity it started. getNextStartedActivity
     * returns null when nothing was started, so in that case this helper fails with a
     * NullPointerException.
     */
    private static String started(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void protectionShowsCountsAndOpensItsRows() {
        // One risk from USB debugging, one ignored id and one whitelisted app, so each count below
        // reads 1.
        putSecure("adb_enabled", 1);
        AppPreferences.addIgnoreSecure(RuntimeEnvironment.getApplication(), "3");
        new WhitelistDbHelper(RuntimeEnvironment.getApplication()).addToWhitelist(new WhitelistEntry("com.example.game", "Game"));
        BaoVeActivity protection = Robolectric.buildActivity(BaoVeActivity.class).setup().get();

        assertEquals("1 security risks detected", text(protection, R.id.tvRiskDetectedProtection));
        assertEquals(R.drawable.ic_threat_detected_protection,
                shadowOf(((ImageView) protection.findViewById(R.id.imgThreatProtction)).getDrawable()).getCreatedFromResId());
        assertEquals("1 ignored threats", text(protection, R.id.tvIgnoreThreatProtection));
        assertEquals("1 apps", text(protection, R.id.tvNumberWhiteListProtection));

        // Each call consumes the intent it checks, so the four rows are tested one after another
        // in this order.
        assertEquals(RuiRoActivity.class.getName(), started(protection, R.id.btFixThreatProtection));
        assertEquals(BaoMatWifiActivity.class.getName(), started(protection, R.id.lnWifiSecurityProtection));
        assertEquals(DanhSachUngDungRuiRoBoQuaActivity.class.getName(), started(protection, R.id.lnIgnoreThreatListProtection));
        assertEquals(DanhSachTrangActivity.class.getName(), started(protection, R.id.lnWhiteListProtection));

        protection.findViewById(R.id.lnshortcutWifiProtection).performClick();
        // Index 0 is the first broadcast the application sent in this test. It is the launcher's
        // install-shortcut request, which carries the Wi-Fi screen's intent as
        // EXTRA_SHORTCUT_INTENT.
        Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals(BaoMatWifiActivity.class.getName(),
                ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
        assertEquals("Shortcut created", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void protectionWithoutRisksOrIgnoredThreatsOnlyToasts() {
        // With no secure setting written and nothing ignored, the no-threat icon is expected.
        BaoVeActivity protection = Robolectric.buildActivity(BaoVeActivity.class).setup().get();
        assertEquals(R.drawable.ic_no_threat_detected_protection,
                shadowOf(((ImageView) protection.findViewById(R.id.imgThreatProtction)).getDrawable()).getCreatedFromResId());

        protection.findViewById(R.id.btFixThreatProtection).performClick();
        assertEquals("No security risk detected", ShadowToast.getTextOfLatestToast());
        protection.findViewById(R.id.lnIgnoreThreatListProtection).performClick();
        assertEquals("No ignored threat", ShadowToast.getTextOfLatestToast());
        // Neither click may start an activity; the toasts are the only thing they produce.
        assertNull(shadowOf(protection).getNextStartedActivity());
    }

    @Test
    public void risksFixOrIgnoreUntilNoneIsLeft() {
        // Both risks are on. Fixing only opens system settings and leaves these values on, so
        // every RuiRoActivity built below sees two risks again.
        putSecure("adb_enabled", 1);
        putSecure("install_non_market_apps", 1);
        RuiRoActivity fix = Robolectric.buildActivity(RuiRoActivity.class).setup().get();
        assertEquals("2 risks found", text(fix, R.id.tvThreatRisk));
        fix.findViewById(R.id.btUsbDebugRisk).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(fix).getNextStartedActivity().getAction());
        // Fixing closes the screen, so the unknown-sources fix and the ignore path each need a
        // fresh activity.
        assertTrue(fix.isFinishing());
        RuiRoActivity fixUnknown = Robolectric.buildActivity(RuiRoActivity.class).setup().get();
        fixUnknown.findViewById(R.id.btUnknowResourveRisk).performClick();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(fixUnknown).getNextStartedActivity().getAction());

        RuiRoActivity risks = Robolectric.buildActivity(RuiRoActivity.class).setup().get();
        risks.findViewById(R.id.btIgnoreUsbDebugRisk).performClick();
        // The count and the rows update after a delay, and 1100 ms lets that delay pass before
        // they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("1 risks found", text(risks, R.id.tvThreatRisk));
        assertEquals(View.GONE, risks.findViewById(R.id.lnUsbDebugRisk).getVisibility());
        assertEquals(View.VISIBLE, risks.findViewById(R.id.lnUnknowResourceRisk).getVisibility());
        assertTrue(AppPreferences.getIgnoreSecure(risks).contains("1"));
        // The screen stays open while a risk remains; ignoring the last one below finishes it.
        assertFalse(risks.isFinishing());

        risks.findViewById(R.id.btIgnoreUnknowResourveRisk).performClick();
        assertTrue(AppPreferences.getIgnoreSecure(risks).contains("2"));
        assertTrue(risks.isFinishing());
    }

    @Test
    public void ignoredThreatsListStopsIgnoringUntilNoneIsLeft() {
        // USB debugging and root are ignored but unknown sources is not, so exactly those two rows
        // are visible.
        AppPreferences.addIgnoreSecure(RuntimeEnvironment.getApplication(), "1");
        AppPreferences.addIgnoreSecure(RuntimeEnvironment.getApplication(), "3");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DanhSachUngDungRuiRoBoQuaActivity.class);
        DanhSachUngDungRuiRoBoQuaActivity ignored = Robolectric.buildActivity(DanhSachUngDungRuiRoBoQuaActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, ignored.findViewById(R.id.lnUsbDebugIgnoreThreat).getVisibility());
        assertEquals(View.GONE, ignored.findViewById(R.id.lnUnknowResourceIgnoreThreat).getVisibility());
        assertEquals(View.VISIBLE, ignored.findViewById(R.id.lnRootedIgnoreThreat).getVisibility());

        // Un-ignoring removes the id and hides its row at once, with no idle needed. The list
        // stays open while the rooted row remains, and closes after that row is handled.
        ignored.findViewById(R.id.btUsbDebugIgnoreThreat).performClick();
        assertEquals(View.GONE, ignored.findViewById(R.id.lnUsbDebugIgnoreThreat).getVisibility());
        assertFalse(AppPreferences.getIgnoreSecure(ignored).contains("1"));
        assertFalse(ignored.isFinishing());

        ignored.findViewById(R.id.btRootedIgnoreThreat).performClick();
        assertFalse(AppPreferences.getIgnoreSecure(ignored).contains("3"));
        assertTrue(ignored.isFinishing());
    }
}
