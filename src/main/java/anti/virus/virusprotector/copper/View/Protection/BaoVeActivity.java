/*
 * Runs the protection screen, which shows the security risk count, the ignored-threat label and
 * the white-list size, and offers four rows: wifi security, the ignored-threat list, the white
 * list and a wifi-security home-screen shortcut. A tap on a row first stores its code in
 * pendingAction, then shows whichever full-screen ad is loaded, and that ad's close callback
 * carries out the stored action and loads the next ad. When no ad is loaded, the action runs at
 * once. ProtectionPresenter fills the labels through showRiskCount and showIgnoredThreats, and
 * onResume asks it for fresh values each time the screen comes back. The ServiceInterOutApp
 * service is stopped while the screen is resumed and started again when the activity is destroyed.
 */
package anti.virus.virusprotector.copper.View.Protection;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.IgnoreThreatList.DanhSachUngDungRuiRoBoQuaActivity;
import anti.virus.virusprotector.copper.View.Risk.RuiRoActivity;
import anti.virus.virusprotector.copper.View.WhiteList.DanhSachTrangActivity;
import anti.virus.virusprotector.copper.View.Wifi.BaoMatWifiActivity;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import unnamed.ActivityBase;
import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.AdSettings;
import unnamed.AppPreferences;
import unnamed.AppScanner;
import unnamed.AppUtils;
import unnamed.FullScreenAd;
import unnamed.ProtectionPresenter;
import unnamed.ProtectionView;

/**
 * Acts as its own click listener and as the ProtectionView that ProtectionPresenter writes its
 * text into.
 */
public class BaoVeActivity extends ActivityBase implements View.OnClickListener, ProtectionView {
    Toolbar toolbar;
    TextView riskText, ignoreThreatText, whiteListText;
    Button fixThreatButton;
    LinearLayout wifiSecurityLayout, ignoreThreatLayout, shortcutWifiLayout, whiteListLayout;
    ImageView threatImage;
    private ProtectionPresenter presenter;
    /**
     * Either ad object stays null when AdSettings.adsEnabled is false, so every use below checks for
     * null first.
     */
    private InterstitialAd interstitialAd;
    /**
     * Second ad source next to interstitialAd; it is loaded through loadAd() and tried before or
     * after interstitialAd depending on the row.
     */
    private FullScreenAd adManager;
    // Action to run once an ad is closed: 0 wifi security, 1 ignored threats, 2 white list, 3 wifi shortcut
    private int pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_protection);
        // Locks the screen to portrait and hides the system status bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        initViews();
        // The presenter gets this activity as its ProtectionView. It is created after initViews so
        // riskText, ignoreThreatText and threatImage are already bound when showRiskCount or
        // showIgnoredThreats write to them.
        presenter = new ProtectionPresenter(this, this);

        if (!AppPreferences.isSubscribed(this)) {

        }
        // With ads switched off, no ad object or listener is created, so every click in onClick
        // falls through to running its action directly.
        if (AdSettings.adsEnabled) {
            interstitialAd = new InterstitialAd(this, AdSettings.facebookPlacementId);
            if (AdSettings.adsEnabled) {
                interstitialAd.loadAd();
                try {
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // pendingAction holds the code onClick stored just before calling
                            // show(), so the dismissed ad runs that row's action; it starts at 0
                            // before any row is tapped.
                            if (pendingAction == 0) {
                                startActivity(new Intent(BaoVeActivity.this, BaoMatWifiActivity.class));
                            } else if (pendingAction == 1) {
                                // The label showing the "none" string is the only sign that the
                                // ignored list is empty, so this compares against that same
                                // resource. Both returns in this branch load the next ad first, as
                                // interstitialAd.loadAd() at the end does.
                                if (ignoreThreatText.getText().toString().equals(getString(R.string.protection_ignore_threat_list_detail_none))) {
                                    Toast.makeText(BaoVeActivity.this, R.string.protection_ignore_threat_list_detail_none, Toast.LENGTH_SHORT).show();
                                    interstitialAd.loadAd();
                                    return;
                                }
                                startActivity(new Intent(BaoVeActivity.this, DanhSachUngDungRuiRoBoQuaActivity.class));
                                interstitialAd.loadAd();
                                return;
                            } else if (pendingAction == 2) {
                                startActivity(new Intent(BaoVeActivity.this, DanhSachTrangActivity.class));
                            } else if (pendingAction == 3) {
                                // Builds the legacy launcher shortcut: shortcutIntent opens
                                // BaoMatWifiActivity, and the INSTALL_SHORTCUT broadcast carries
                                // it with a name and an icon. The "duplicate" extra set to false
                                // asks the launcher not to add a second copy. The toast confirms
                                // the request once it has been sent.
                                Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
                                shortcutIntent.setClassName(BaoVeActivity.this, BaoMatWifiActivity.class.getName());
                                Intent launchIntent = new Intent();
                                launchIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                                launchIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.protection_wifi_shortcut));
                                launchIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(BaoVeActivity.this, R.drawable.ic_wifi_shortut));
                                launchIntent.putExtra("duplicate", false);
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                launchIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                                sendBroadcast(launchIntent);
                                Toast.makeText(BaoVeActivity.this, R.string.protection_create_shortcut, Toast.LENGTH_SHORT).show();
                            }
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } catch (Exception e) {

                }
            }
            // The inner adsEnabled check repeats the outer one, so the unit ID, listener and first
            // load always follow when this object is created.
            adManager = new FullScreenAd(this);
            if (AdSettings.adsEnabled) {
                try {
                    adManager.setAdUnitId(AdSettings.admobAdUnitId);
                    adManager.setAdListener(new AdEventListener() {
                        @Override
                        public void onAdClosed() {
                            // Same action table as the interstitial dismiss handler, but the next
                            // ad is requested through loadAd() rather than on the interstitial.
                            if (pendingAction == 0) {
                                startActivity(new Intent(BaoVeActivity.this, BaoMatWifiActivity.class));
                            } else if (pendingAction == 1) {
                                if (ignoreThreatText.getText().toString().equals(getString(R.string.protection_ignore_threat_list_detail_none))) {
                                    Toast.makeText(BaoVeActivity.this, R.string.protection_ignore_threat_list_detail_none, Toast.LENGTH_SHORT).show();
                                    loadAd();
                                    return;
                                }
                                startActivity(new Intent(BaoVeActivity.this, DanhSachUngDungRuiRoBoQuaActivity.class));
                                loadAd();
                                return;
                            } else if (pendingAction == 2) {
                                startActivity(new Intent(BaoVeActivity.this, DanhSachTrangActivity.class));
                            } else if (pendingAction == 3) {
                                // Same shortcut broadcast and toast as the interstitial path and
                                // the no-ad path in onClick.
                                Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
                                shortcutIntent.setClassName(BaoVeActivity.this, BaoMatWifiActivity.class.getName());
                                Intent launchIntent = new Intent();
                                launchIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                                launchIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.protection_wifi_shortcut));
                                launchIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(BaoVeActivity.this, R.drawable.ic_wifi_shortut));
                                launchIntent.putExtra("duplicate", false);
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                launchIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                                sendBroadcast(launchIntent);
                                Toast.makeText(BaoVeActivity.this, R.string.protection_create_shortcut, Toast.LENGTH_SHORT).show();
                            }
                            // Loads the next ad after this one closes, so a later tap can show one
                            // again. The returns in the pendingAction == 1 branch make this call first.
                            loadAd();
                        }

                        @Override
                        public void onAdOpened() {

                        }
                    });
                    // Starts the first load here, so an ad may already be ready by the time the
                    // user first taps a row.
                    loadAd();
                } catch (Exception e) {

                }
            }
        }
        if (AdSettings.adsEnabled) {

        }
    }

    /**
     * Builds a request with one test-device entry and asks adManager to load it; it is called only
     * where adManager has been created, that is in onCreate and in onAdClosed.
     */
    private void loadAd() {
        AdLoadRequest adRequest = new AdLoadRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        adManager.loadAd(adRequest);
    }

    /**
     * Binds every view onClick switches on and registers this activity as their listener; a new
     * row needs both a listener set here and a case in onClick. Typeface style 2 applies only to
     * the fix button and the risk label.
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbarProtection);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is used right after setSupportActionBar, so the toolbar must be
        // set first for the title and up arrow to apply.
        getSupportActionBar().setTitle(R.string.protection_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        riskText = (TextView) findViewById(R.id.tvRiskDetectedProtection);
        ignoreThreatText = (TextView) findViewById(R.id.tvIgnoreThreatProtection);
        whiteListText = (TextView) findViewById(R.id.tvNumberWhiteListProtection);
        fixThreatButton = (Button) findViewById(R.id.btFixThreatProtection);
        wifiSecurityLayout = (LinearLayout) findViewById(R.id.lnWifiSecurityProtection);
        ignoreThreatLayout = (LinearLayout) findViewById(R.id.lnIgnoreThreatListProtection);
        shortcutWifiLayout = (LinearLayout) findViewById(R.id.lnshortcutWifiProtection);
        whiteListLayout = (LinearLayout) findViewById(R.id.lnWhiteListProtection);
        threatImage = (ImageView) findViewById(R.id.imgThreatProtction);
        fixThreatButton.setTypeface(AppPreferences.loadTypeface(this, 2));
        riskText.setTypeface(AppPreferences.loadTypeface(this, 2));
        fixThreatButton.setOnClickListener(this);
        wifiSecurityLayout.setOnClickListener(this);
        ignoreThreatLayout.setOnClickListener(this);
        shortcutWifiLayout.setOnClickListener(this);
        whiteListLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case compares the tapped view's id with the ids bound in initViews; ids with no
        // case do nothing.
        switch (v.getId()) {
            case R.id.btFixThreatProtection:
                // With zero from countSecurityRisks, the risk screen is not opened and only
                // the "no risk" toast shows.
                if (AppUtils.countSecurityRisks(this) > 0) {
                    startActivity(new Intent(BaoVeActivity.this, RuiRoActivity.class));
                } else {
                    Toast.makeText(this, R.string.protection_not_risk_detected, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.lnWifiSecurityProtection:
                // pendingAction must be set before any show() call, because the close callbacks
                // read it to decide what to open.
                pendingAction = 0;
                // The wifi row tries adManager first and then interstitialAd; the white-list row
                // uses the same order, while the ignored-threat and shortcut rows reverse it.
                if (adManager != null && adManager.isLoaded()) {
                    adManager.show();
                } else {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        startActivity(new Intent(this, BaoMatWifiActivity.class));
                    }
                }
                break;
            case R.id.lnIgnoreThreatListProtection:
                pendingAction = 1;
                // Prefers interstitialAd over adManager, the reverse of the wifi and white-list
                // rows.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    if (adManager != null && adManager.isLoaded()) {
                        adManager.show();
                    } else {
                        // Without an ad, this repeats the close callbacks' check: a label equal to
                        // the "none" string shows a toast and the list screen is not opened. The
                        // return leaves onClick just as the break would.
                        if (ignoreThreatText.getText().toString().equals(getString(R.string.protection_ignore_threat_list_detail_none))) {
                            Toast.makeText(this, R.string.protection_ignore_threat_list_detail_none, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startActivity(new Intent(this, DanhSachUngDungRuiRoBoQuaActivity.class));
                    }
                }
                break;
            case R.id.lnshortcutWifiProtection:
                pendingAction = 3;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    if (adManager != null && adManager.isLoaded()) {
                        adManager.show();
                    } else {
                        // No ad is ready, so the shortcut broadcast described in the interstitial
                        // handler is sent straight away.
                        Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
                        shortcutIntent.setClassName(this, BaoMatWifiActivity.class.getName());
                        Intent launchIntent = new Intent();
                        launchIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                        launchIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.protection_wifi_shortcut));
                        launchIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_wifi_shortut));
                        launchIntent.putExtra("duplicate", false);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        launchIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                        sendBroadcast(launchIntent);
                        Toast.makeText(BaoVeActivity.this, R.string.protection_create_shortcut, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.lnWhiteListProtection:
                pendingAction = 2;
                // Same order as the wifi row: adManager first, then interstitialAd, then opening
                // DanhSachTrangActivity directly.
                if (adManager != null && adManager.isLoaded()) {
                    adManager.show();
                } else {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        startActivity(new Intent(this, DanhSachTrangActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void showRiskCount(String text, boolean riskDetected) {
        // riskDetected true selects the threat-detected icon, false the no-threat icon.
        riskText.setText(text);
        if (riskDetected) {
            threatImage.setImageResource(R.drawable.ic_threat_detected_protection);
        } else {
            threatImage.setImageResource(R.drawable.ic_no_threat_detected_protection);
        }
    }

    @Override
    public void showIgnoredThreats(String text) {
        // This text is later compared with the "none" string resource to decide whether the
        // ignored list is empty, so the presenter must pass exactly that string when nothing is
        // ignored.
        ignoreThreatText.setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so counts changed in RuiRoActivity or the list screens
        // appear on return; the presenter answers through showRiskCount and showIgnoredThreats.
        presenter.showRiskCount();
        presenter.showIgnoredThreats();
        presenter.showVersion();
        // A new AppScanner reads the white list each time, and its size fills the number
        // placeholder in the detail string.
        whiteListText.setText(getString(R.string.protection_white_list_detail, new AppScanner(this).getWhitelist().size()));
        try {
            // The service stays stopped while this screen is in front; a failure only prints its
            // stack trace, so onResume still completes.
            stopService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Starts the service again once the activity is gone; errors are printed and not
            // rethrown.
            startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
