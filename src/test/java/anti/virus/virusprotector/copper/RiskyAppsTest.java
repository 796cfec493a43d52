/*
 * Tests the risky-app list, the app detail screen and the whitelist effect screen, reusing the
 * install, idle and text helpers of ScanAndResultsTest. Requested permissions and the whitelist
 * decide which apps count as risky here: READ_SMS, CAMERA and GET_ACCOUNTS make an app risky,
 * INTERNET alone does not, and a whitelisted app is left out. whitelisted() reads the whitelist
 * database back, which is how the ignore and whitelist-all actions are verified.
 */
package anti.virus.virusprotector.copper;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;
import anti.virus.virusprotector.copper.View.Optimize.ChiTietUngDungActivity;
import anti.virus.virusprotector.copper.View.Optimize.HieuUngDanhSachUngDungTrangActivity;
import anti.virus.virusprotector.copper.View.Optimize.ToiUuHoaChiTietActivity;
import unnamed.AppUtils;
import unnamed.WhitelistDbHelper;
import unnamed.WhitelistEntry;

import static anti.virus.virusprotector.copper.ScanAndResultsTest.idle;
import static anti.virus.virusprotector.copper.ScanAndResultsTest.install;
import static anti.virus.virusprotector.copper.ScanAndResultsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiskyAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns package names in the order getWhitelist gives them, so tests can compare whole
     * lists.
     */
    private List<String> whitelisted() {
        List<String> packages = new ArrayList<>();
        for (WhitelistEntry e : new WhitelistDbHelper(app).getWhitelist()) packages.add(e.getPackageName());
        return packages;
    }

    @Test
    public void riskyListShowsEveryRiskyAppOpensDetailAndIgnoresAll() {
        // Five risky apps plus one with the same permission that is whitelisted next; the list
        // must show only the five.
        for (int i = 0; i < 5; i++) install("com.example.risky" + i, 0, 0, "android.permission.READ_SMS");
        install("com.example.trusted", 0, 0, "android.permission.READ_SMS");
        new WhitelistDbHelper(app).addToWhitelist(new WhitelistEntry("com.example.trusted", "App trusted"));
        ToiUuHoaChiTietActivity list = Robolectric.buildActivity(ToiUuHoaChiTietActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lvShortOptimizeDetailDetail);
        assertEquals(5, rows.getAdapter().getCount());
        assertEquals(list.getString(R.string.optimize_number_app_risk, 5), text(list, R.id.tvNumberProblemsOptimizeDetail));

        // Passes no row view. Position 4 is expected to open the fifth installed app, which is
        // passed by package name in the id_app_detail extra.
        rows.performItemClick(null, 4, 4);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ChiTietUngDungActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("com.example.risky4", detail.getStringExtra("id_app_detail"));

        list.findViewById(R.id.btIgnoreAllOptimizeDetail).performClick();
        assertEquals(HieuUngDanhSachUngDungTrangActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void appDetailShowsInfoPermissionsAndSizeWithItsButtons() {
        ShadowChoreographer.setPaused(true);
        // 1536 KiB is the 1.5 MB checked later. Of the three permissions, two are expected in the
        // permission list, with READ_CONTACTS first.
        install("com.example.cam", 0, 1536 * 1024, "android.permission.INTERNET", "android.permission.GET_ACCOUNTS", "android.permission.READ_CONTACTS");
        // When opened through the id_install_app extra, the screen is expected to hide its ignore
        // button and to go to ManHinhChinhActivity on back.
        Intent notice = new Intent(app, ChiTietUngDungActivity.class).putExtra("id_install_app", "com.example.cam");
        ChiTietUngDungActivity detail = Robolectric.buildActivity(ChiTietUngDungActivity.class, notice).setup().get();
        assertEquals("App cam", text(detail, R.id.tvNameAppDetail));
        assertEquals("1.2", text(detail, R.id.tvVersionAppDetail));
        // install() never sets an install time, and the expected date is time 0 formatted as
        // dd-MM-yyyy in the default time zone.
        assertEquals(detail.getString(R.string.app_detail_date, new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(0))), text(detail, R.id.tvDateAppDetail));
        assertEquals(View.GONE, detail.findViewById(R.id.btIgnoreAppDetail).getVisibility());
        ListView permissions = (ListView) detail.findViewById(R.id.lvPermissionAppDetail);
        assertEquals(2, permissions.getAdapter().getCount());
        View row = permissions.getAdapter().getView(0, null, permissions);
        PermissionInfo contacts = AppUtils.getPermissionInfo(detail, "android.permission.READ_CONTACTS");
        assertEquals(contacts.loadLabel(app.getPackageManager()), ((TextView) row.findViewById(R.id.tvNamePermission)).getText().toString());
        // The size is filled in later; 600 ms of idle lets it arrive before the check.
        idle(600);
        assertEquals(detail.getString(R.string.app_detail_size, "1.5 MB"), text(detail, R.id.tvSizeAppDetail));

        detail.findViewById(R.id.imgInforAppDetail).performClick();
        Intent info = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals(Uri.parse("package:com.example.cam"), info.getData());
        detail.onBackPressed();
        assertEquals(ManHinhChinhActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());

        // When opened through id_app_detail, as the risky list does, the screen offers uninstall
        // and an ignore button that whitelists this one package.
        Intent fromList = new Intent(app, ChiTietUngDungActivity.class).putExtra("id_app_detail", "com.example.cam");
        ChiTietUngDungActivity risky = Robolectric.buildActivity(ChiTietUngDungActivity.class, fromList).setup().get();
        risky.findViewById(R.id.btUninstallAppDetail).performClick();
        Intent uninstall = shadowOf(risky).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.cam"), uninstall.getData());
        risky.findViewById(R.id.btIgnoreAppDetail).performClick();
        assertEquals(java.util.Collections.singletonList("com.example.cam"), whitelisted());
    }

    @Test
    public void whitelistAllAddsEveryRiskyAppThenShowsEachInTurnAndFinishes() {
        ShadowChoreographer.setPaused(true);
        // Two risky apps and one with INTERNET only. Building the screen whitelists just the two,
        // in install order, before any idle.
        install("com.example.risky0", 0, 0, "android.permission.CAMERA");
        install("com.example.risky1", 0, 0, "android.permission.GET_ACCOUNTS");
        install("com.example.plain", 0, 0, "android.permission.INTERNET");
        HieuUngDanhSachUngDungTrangActivity effect = Robolectric.buildActivity(HieuUngDanhSachUngDungTrangActivity.class).setup().get();
        assertEquals(java.util.Arrays.asList("com.example.risky0", "com.example.risky1"), whitelisted());

        // Every 1500 ms the screen shows the next app name and its count, and after the last one
        // it finishes.
        idle(1500);
        assertEquals(effect.getString(R.string.effect_white_list_app_name_boosted, "App risky0"), text(effect, R.id.tvAppNameClosing));
        assertEquals("1 of 2 apps", text(effect, R.id.tvNumberAppClosing));
        idle(1500);
        assertEquals(effect.getString(R.string.effect_white_list_app_name_boosted, "App risky1"), text(effect, R.id.tvAppNameClosing));
        assertEquals("2 of 2 apps", text(effect, R.id.tvNumberAppClosing));
        idle(1500);
        assertTrue(effect.isFinishing());
    }
}
