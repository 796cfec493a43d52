/*
 * Tests of the gift screen that the main screen's gift icon opens, and of the upgrade screen
 * opened from the menu. openGift builds the main screen through MainScreenTest.start, checks that
 * the icon is animating, taps it, and builds HopQuaActivity from the intent that tap started.
 * Offline, the gift screen shows a dialog that leads to Wi-Fi settings; online, it animates the
 * treasure image and shows no dialog. The upgrade screen's plan buttons pick which path the next
 * button takes.
 */
package anti.virus.virusprotector.copper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import anti.virus.virusprotector.copper.View.FakeGift.HopQuaActivity;
import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;
import anti.virus.virusprotector.copper.View.Upgrade.NangCapActivity;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftAndUpgradeTest {

    @Before
    public void setUp() {
        // ShadowSettings reports the overlay permission as granted, as MainScreenTest.setUp also
        // does.
        ShadowSettings.setCanDrawOverlays(true);
        // With a stored country code the main screen makes no lookup.
        AppPreferences.setMyCountryCode(RuntimeEnvironment.getApplication(), "VN");
    }

    /** Taps the pulsing gift icon of the main screen and opens the gift screen it asks for. */
    private HopQuaActivity openGift() {
        ManHinhChinhActivity main = MainScreenTest.start();
        View gift = main.findViewById(R.id.imgGiftMain);
        // After setup the gift icon already has an animation attached, the pulse the tap goes
        // through.
        assertNotNull(gift.getAnimation());
        gift.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HopQuaActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HopQuaActivity.class, intent).setup().get();
    }

    @Test
    public void offlineGiftOffersWifiSettingsAfterTheAnimation() {
        // A null active network makes the device count as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Robolectric's choreographer plays the whole Tada animation while the screen is set up.
        HopQuaActivity gift = openGift();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(gift.getString(R.string.main_gift_box_not_available), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens Wi-Fi settings and finishes the gift screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(gift).getNextStartedActivity().getAction());
        assertTrue(gift.isFinishing());
    }

    @Test
    public void onlineGiftAnimatesTheTreasure() {
        // Frames follow the clock (the first one starts the animation), so it can be seen halfway.
        ShadowChoreographer.setPaused(true);
        HopQuaActivity gift = openGift();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After 100 ms to start it and 300 ms more, the treasure's X scale is more than 0.01 away
        // from 1, so it is partway through the animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotEquals(1f, gift.findViewById(R.id.imgTreasureFakeGift).getScaleX(), 0.01f);
        // Online, the not-available dialog never appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void upgradeMenuItemOpensPlans() {
        ManHinhChinhActivity main = MainScreenTest.start();
        shadowOf(main).clickMenuItem(R.id.upgrade);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NangCapActivity.class.getName(), intent.getComponent().getClassName());
        NangCapActivity upgrade = Robolectric.buildActivity(NangCapActivity.class, intent).setup().get();

        upgrade.findViewById(R.id.tvNext).performClick();
        // With the default plan selected, next only shows billing_not_initialized.
        assertEquals(upgrade.getString(R.string.billing_not_initialized), ShadowToast.getTextOfLatestToast());
        // The toast is cleared so the yearly check cannot pass on the earlier toast.
        ShadowToast.reset();
        upgrade.findViewById(R.id.rbSubYear).performClick();
        upgrade.findViewById(R.id.tvNext).performClick();
        assertEquals(upgrade.getString(R.string.billing_not_initialized), ShadowToast.getTextOfLatestToast());

        // The Pro plan skips billing and opens the application details settings of the package
        // given in the URI below.
        upgrade.findViewById(R.id.rbPro).performClick();
        upgrade.findViewById(R.id.tvNext).performClick();
        Intent details = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.icebear.antivirus.booster.noads.pro"), details.getData());
    }
}
