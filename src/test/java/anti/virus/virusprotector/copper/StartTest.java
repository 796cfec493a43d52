/*
 * Drives the splash screens under Robolectric and checks where each branch leads and what it
 * stores. Each test starts from fresh application state, so the first-open flag begins true unless
 * a test clears it. getNextStartedActivity hands back each started intent in order and removes it,
 * so every assertion reads the next launch.
 */
package anti.virus.virusprotector.copper;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;
import anti.virus.virusprotector.copper.View.SflashScreen.CapNhapBanProActivity;
import anti.virus.virusprotector.copper.View.SflashScreen.ManHinhSplash2Activity;
import anti.virus.virusprotector.copper.View.SflashScreen.ManHinhSplashActivity;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartGoesThroughConsentAndProOfferToMainScreen() {
        // This test never touches the consent box, so it relies on the box's starting state
        // letting the click through; the last test unticks it to check the other path.
        ManHinhSplashActivity splash = Robolectric.buildActivity(ManHinhSplashActivity.class).setup().get();
        splash.findViewById(R.id.btGetStartedSflash).performClick();

        // The intent is reused below so the offer screen receives exactly the extras the splash
        // sent.
        Intent offer = shadowOf(splash).getNextStartedActivity();
        assertEquals(CapNhapBanProActivity.class.getName(), offer.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The click itself clears the first-open flag, so the next launch takes the return-visit
        // path.
        assertFalse(AppPreferences.isFirstOpen(splash));

        CapNhapBanProActivity pro = Robolectric.buildActivity(CapNhapBanProActivity.class, offer).setup().get();
        pro.findViewById(R.id.btNoThanksUpgradeToPro).performClick();
        Intent main = shadowOf(pro).getNextStartedActivity();
        assertEquals(ManHinhChinhActivity.class.getName(), main.getComponent().getClassName());

        // With a stored country code the main screen makes no lookup.
        AppPreferences.setMyCountryCode(pro, "VN");
        // The country code must be stored before this build, because the main screen reads it
        // during setup.
        ManHinhChinhActivity home = Robolectric.buildActivity(ManHinhChinhActivity.class, main).setup().get();
        assertEquals(home.getString(R.string.main_susipious), ((TextView) home.findViewById(R.id.tvStateMain)).getText().toString());
    }

    @Test
    public void returnVisitOpensTimedSplashThenMainScreenAfterThreeSeconds() {
        ManHinhSplashActivity first = Robolectric.buildActivity(ManHinhSplashActivity.class).setup().get();
        // The flag is cleared only after this first splash has finished its own setup, so only the
        // next instance sees a return visit.
        AppPreferences.setFirstOpen(first, false);

        // On a return visit the splash forwards to the timed screen during setup, with no click.
        ManHinhSplashActivity again = Robolectric.buildActivity(ManHinhSplashActivity.class).setup().get();
        Intent timed = shadowOf(again).getNextStartedActivity();
        assertEquals(ManHinhSplash2Activity.class.getName(), timed.getComponent().getClassName());
        assertTrue(again.isFinishing());

        ManHinhSplash2Activity splash2 = Robolectric.buildActivity(ManHinhSplash2Activity.class, timed).setup().get();
        // At 2500 ms nothing has started. After another 600 ms, 3100 ms in all, the main screen
        // has started, so the delay ends between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash2).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ManHinhChinhActivity.class.getName(), shadowOf(splash2).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash2.isFinishing());
    }

    @Test
    public void untickedBoxOnlyAsksForConsent() {
        ManHinhSplashActivity splash = Robolectric.buildActivity(ManHinhSplashActivity.class).setup().get();
        ((CheckBox) splash.findViewById(R.id.cbConfirmSflash)).setChecked(false);
        splash.findViewById(R.id.btGetStartedSflash).performClick();

        assertEquals(splash.getString(R.string.sflash_confirm), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertTrue(AppPreferences.isFirstOpen(splash));
    }
}
