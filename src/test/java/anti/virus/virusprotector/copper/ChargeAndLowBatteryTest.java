/*
 * Tests of ChargeLockActivity, opened on power connected, and PopupActivity, opened on battery
 * low, using PerformanceTest's helpers: sendBattery sets the battery state the receivers read,
 * idle runs pending main-looper work, and text reads a view's text. The @Before step stores
 * "open_lockscreen" two hours in the past, so the tests run as if more than an hour has passed
 * since that time. In each test, the receiver started an activity from the broadcast, and that
 * intent is then used to build the activity.
 */
package anti.virus.virusprotector.copper;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anti.virus.virusprotector.copper.View.Performance.HieuSuatActivity;
import anti.virus.virusprotector.copper.View.popup.PopupActivity;
import unnamed.ChargeLockActivity;

import static anti.virus.virusprotector.copper.PerformanceTest.idle;
import static anti.virus.virusprotector.copper.PerformanceTest.sendBattery;
import static anti.virus.virusprotector.copper.PerformanceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargeAndLowBatteryTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pastTheFirstHour() {
        // The splash stored its time two hours ago (System.currentTimeMillis is the real clock here)
        app.getSharedPreferences("com.icebear.antivirus.booster", 0).edit()
                .putLong("open_lockscreen", System.currentTimeMillis() - 2 * 3600 * 1000).commit();
    }

    @Test
    public void powerConnectedOpensChargeScreenThatASwipeCloses() {
        sendBattery(50, BatteryManager.BATTERY_STATUS_CHARGING, 300);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // The intent the receiver started is reused to build the screen, so whatever it carries
        // reaches the activity.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeLockActivity.class.getName(), open.getComponent().getClassName());

        ChargeLockActivity lock = Robolectric.buildActivity(ChargeLockActivity.class, open).setup().get();
        idle();
        View root = lock.getWindow().getDecorView();
        assertTrue(text(root, R.id.tvTimeUnlockScreen).matches("\\d\\d:\\d\\d"));
        // The date line is one word, a space, then day and month as two digits each.
        assertTrue(text(root, R.id.tvDateUnlockScreen).matches("\\S+ \\d\\d/\\d\\d"));
        assertEquals("50%", text(root, R.id.tvPercentBatterUnlockScreen));
        // Robolectric's power profile holds 1000 mAh: 6 h online, half of it left
        assertEquals("3h0m remaining", text(root, R.id.tvTimeRemainUnlockScreen));
        assertEquals("Slide to unlock", text(root, R.id.tvSlideToUnlockUnlockScreen));

        ViewPager pager = lock.findViewById(R.id.vpChargeLock);
        // The pager opens on page 1; moving it to page 0 stands for the swipe and has to finish
        // the activity.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void lowBatteryPopupShowsPercentAndOpensHub() {
        // The platform's BATTERY_LOW has no level: the receiver reads the sticky battery state.
        sendBattery(45, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        idle();
        // At 45% the receiver opens nothing, even though BATTERY_LOW was sent.
        assertNull(shadowOf(app).getNextStartedActivity());

        sendBattery(12, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, open).setup().get();
        // The popup text shows the level from the battery state, 12, not anything from the
        // BATTERY_LOW intent.
        assertEquals("Battery low: 12%", text(popup.getWindow().getDecorView(), R.id.tvBatteryPopup));
        popup.findViewById(R.id.btOpenPopup).performClick();
        // The open button starts HieuSuatActivity and closes the popup.
        assertEquals(HieuSuatActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }
}
