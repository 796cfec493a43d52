/*
 * Hub screen for four performance tools: battery use, phone temperature, data use and storage use.
 * Before opening the chosen tool it may show a full-screen ad. onCreate builds a Facebook
 * InterstitialAd and a FullScreenAd, and loads them and attaches their listeners only when
 * AdSettings.adsEnabled is set. A tap stores the chosen item in selectedTab, then shows the first
 * loaded ad in that item's order, or opens the tool at once if neither ad is loaded. The ad's
 * dismiss or close callback opens the tool for selectedTab and loads a fresh ad. The screen also
 * holds a tabbed pager and stops ServiceInterOutApp while resumed.
 */
package anti.virus.virusprotector.copper.View.Performance;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.UseageData.DuLieuSuDungActivity;
import anti.virus.virusprotector.copper.View.UseageStorage.BoNhoSuDungActivity;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.AdSettings;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ActivityBase;
import unnamed.FullScreenAd;
import unnamed.PerformanceNavigator;
import unnamed.PerformancePagerAdapter;

public class HieuSuatActivity extends ActivityBase implements View.OnClickListener {

    LinearLayout batteryLayout;
    LinearLayout temperatureLayout;
    LinearLayout dataLayout;
    LinearLayout storageLayout;
    Toolbar toolbar;
    TabLayout tabLayout;

    // Item clicked last; the screen for it opens once the shown ad is closed
    private int selectedTab;
    ViewPager viewPager;
    /**
     * Created whether or not ads are enabled, so onClick can call isLoaded on it without a null
     * check. Loading is only requested inside the adsEnabled branches.
     */
    private FullScreenAd interstitialAd;

    /**
     * Created whether or not ads are enabled, but loadAd is only called when AdSettings.adsEnabled
     * is true.
     */
    private InterstitialAd facebookInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_performance);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        facebookInterstitial = new InterstitialAd(this, AdSettings.facebookPlacementId);
        if (AdSettings.adsEnabled) {
            facebookInterstitial.loadAd();
        }

        // An exception while attaching the listener is swallowed, so onCreate still goes on to set
        // up the second ad and the views.
        try {
            if (AdSettings.adsEnabled) {
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Opens the tool picked by the tap that showed this ad. For example,
                        // tapping the temperature item sets selectedTab to 1, so dismissing the ad
                        // calls PerformanceNavigator.openPhoneTemperature.
                        if (selectedTab == 0) {
                            PerformanceNavigator.openBatteryUsage(HieuSuatActivity.this);
                        }
                        else if (selectedTab == 1) {
                            PerformanceNavigator.openPhoneTemperature(HieuSuatActivity.this);
                        }
                        else if (selectedTab == 2) {
                            startActivity(new Intent(HieuSuatActivity.this, DuLieuSuDungActivity.class));
                        }
                        else if (selectedTab == 3) {
                            startActivity(new Intent(HieuSuatActivity.this, BoNhoSuDungActivity.class));
                        }
                        // Requests the next Facebook ad right after dismissal, so a later tap can
                        // show one again.
                        facebookInterstitial.loadAd();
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
            }
        } catch (Exception e) {
        }

        // Constructed outside the adsEnabled check, unlike the listener and loading, so it is
        // never null in onClick.
        interstitialAd = new FullScreenAd(this);
        try {
            if (AdSettings.adsEnabled) {
                interstitialAd.setAdUnitId(AdSettings.admobAdUnitId);
                interstitialAd.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                        // Uses the same index-to-tool mapping as the Facebook dismiss callback: 0
                        // battery, 1 temperature, 2 data use, 3 storage.
                        if (selectedTab == 0) {
                            PerformanceNavigator.openBatteryUsage(HieuSuatActivity.this);
                        }
                        else if (selectedTab == 1) {
                            PerformanceNavigator.openPhoneTemperature(HieuSuatActivity.this);
                        }
                        else if (selectedTab == 2) {
                            startActivity(new Intent(HieuSuatActivity.this, DuLieuSuDungActivity.class));
                        }
                        else if (selectedTab == 3) {
                            startActivity(new Intent(HieuSuatActivity.this, BoNhoSuDungActivity.class));
                        }
                        // Loads a new ad after each close, so the next tap can be gated by an ad
                        // again.
                        loadInterstitialAd();
                    }
                });
                // First load. Later loads come only from onAdClosed, so after that a new ad is
                // requested only after one has been shown and closed.
                loadInterstitialAd();
            }
        } catch (Exception e) {
        }
        initViews();
        if (!AppPreferences.isSubscribed(this)) {
        }
    }

    /**
     * Builds a new AdLoadRequest on every call; it is used both for the first load and for the
     * reload after each close.
     */
    private void loadInterstitialAd() {
        AdLoadRequest adRequest = new AdLoadRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbarPerformance);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.performance_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        batteryLayout = (LinearLayout) findViewById(R.id.lnBatteryUseagePerformance);
        temperatureLayout = (LinearLayout) findViewById(R.id.lnPhoneTemperaturePerformance);
        dataLayout = (LinearLayout) findViewById(R.id.lnDataUseagePerformance);
        storageLayout = (LinearLayout) findViewById(R.id.lnStorageUseagePeformance);
        viewPager = findViewById(R.id.viewPagerPerformance);
        viewPager.setAdapter(new PerformancePagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        tabLayout = findViewById(R.id.tab_Performance);
        // The true argument turns on auto-refresh, so the tabs are rebuilt if the pager adapter's
        // pages change.
        tabLayout.setupWithViewPager(viewPager,true);

        // All four items share one listener, and onClick tells them apart by view id.
        batteryLayout.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
        temperatureLayout.setOnClickListener(this);
        storageLayout.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // The ad order differs by item. Battery and data use try FullScreenAd first and then
        // Facebook, while temperature and storage try Facebook first. Whichever ad is shown, its
        // close callback opens the tool.
        switch (v.getId()) {
            case R.id.lnBatteryUseagePerformance:
                // selectedTab is set before any ad is shown, because the close callbacks read it
                // to decide which tool to open.
                selectedTab = 0;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                }
                else {
                    // With no loaded ad there is no callback to wait for, so the tool opens
                    // directly.
                    PerformanceNavigator.openBatteryUsage(HieuSuatActivity.this);
                }
                break;
            case R.id.lnPhoneTemperaturePerformance:
                selectedTab = 1;
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                }
                else if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else {
                    PerformanceNavigator.openPhoneTemperature(HieuSuatActivity.this);
                }
                break;
            case R.id.lnDataUseagePerformance:
                selectedTab = 2;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                }
                else {
                    startActivity(new Intent(this, DuLieuSuDungActivity.class));
                }
                break;
            case R.id.lnStorageUseagePeformance:
                selectedTab = 3;
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                }
                else if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else {
                    startActivity(new Intent(this, BoNhoSuDungActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        {
            try {
                // The service is kept stopped while this screen is in front. A failure to stop it
                // is only printed.
                stopService(new Intent(this, ServiceInterOutApp.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        {
            try {
                // Restarts the service as this screen goes away, undoing the stop in onResume.
                // Exceptions are printed and not rethrown.
                startService(new Intent(this, ServiceInterOutApp.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
