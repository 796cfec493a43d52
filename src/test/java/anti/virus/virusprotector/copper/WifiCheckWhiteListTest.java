/*
 * Fakes the connectivity and Wi-Fi services to drive the Wi-Fi check down both branches, and seeds
 * the whitelist database to test removal from its list. Main-looper time is advanced by hand
 * through idle, so timed steps and posted UI updates run only when a test allows them.
 */
package anti.virus.virusprotector.copper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import anti.virus.virusprotector.copper.View.Wifi.BaoMatWifiActivity;
import anti.virus.virusprotector.copper.View.WhiteList.DanhSachTrangActivity;
import unnamed.WhitelistDbHelper;
import unnamed.WhitelistEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiCheckWhiteListTest {

    /**
     * Moves the paused main looper's clock forward and runs every task due within that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void wifiCheckOffWifiOpensWifiSettingsAndFinishes() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network counts as no connection, so the activity hands off to the system
        // Wi-Fi settings and closes during setup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BaoMatWifiActivity wifi = Robolectric.buildActivity(BaoMatWifiActivity.class).setup().get();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
        assertTrue(wifi.isFinishing());
    }

    @Test
    public void wifiCheckOnWifiShowsNameAndStepsToSafeState() {
        Context app = RuntimeEnvironment.getApplication();
        // The network must be connected, of the Wi-Fi type and available for the scan branch to be
        // taken.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        // COMPLETED marks the association as finished, so the connection info describes a live
        // link named HomeNet.
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifiManager).setConnectionInfo(info);

        BaoMatWifiActivity wifi = Robolectric.buildActivity(BaoMatWifiActivity.class).setup().get();
        // Only checks that the name appears somewhere in the label.
        assertTrue(((TextView) wifi.findViewById(R.id.tvNameWifiSecurity)).getText().toString().contains("HomeNet"));
        // 20 s of looper time lets all four timed steps run, after which the safe panel replaces
        // the progress panel and the title changes.
        idle(20000);
        for (int id : new int[]{R.id.imgComplete_1_Wifisecurity, R.id.imgComplete_2_Wifisecurity, R.id.imgComplete_3_Wifisecurity, R.id.imgComplete_4_Wifisecurity}) {
            assertEquals(View.VISIBLE, wifi.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.lnSafeWifiSecurity).getVisibility());
        assertEquals(View.GONE, wifi.findViewById(R.id.lnWifiSecurity).getVisibility());
        assertEquals("Wi-Fi is safe", wifi.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void whiteListRemoveDeletesFromDbAndUpdatesCount() {
        WhitelistDbHelper db = new WhitelistDbHelper(RuntimeEnvironment.getApplication());
        // Rows are stored before the activity is built so that its first load already shows both.
        db.addToWhitelist(new WhitelistEntry("com.example.game", "Game"));
        db.addToWhitelist(new WhitelistEntry("com.example.chat", "Chat"));
        DanhSachTrangActivity whiteList = Robolectric.buildActivity(DanhSachTrangActivity.class).setup().get();
        TextView count = whiteList.findViewById(R.id.tvNumberWhitList);
        ListView list = whiteList.findViewById(R.id.lvWhiteList);
        assertEquals("2 apps in the white list", count.getText().toString());
        // setup() lays out the list, so both rows exist as child views here.
        assertEquals(2, list.getChildCount());

        // Removes the first row, com.example.game, which is shown in insertion order; the checks
        // below confirm chat remains.
        list.getChildAt(0).findViewById(R.id.btRemoveWhiteList).performClick();
        // The count and list refresh are posted, so a short idle lets them run.
        idle(100);
        assertEquals("1 apps in the white list", count.getText().toString());
        assertEquals(1, db.getWhitelist().size());
        assertEquals("com.example.chat", db.getWhitelist().get(0).getPackageName());
        // The adapter is checked as well as the database and the count label.
        assertEquals(1, list.getAdapter().getCount());
    }
}
