/*
 * Runs the app's main screen. It shows a safety status, opens the protection, privacy,
 * performance, scan and app-lock screens, and sells two unlockable features through in-app
 * billing. A tile click stores a target in clickTarget and then tries to show an interstitial ad.
 * If no ad is loaded, the target screen opens at once; otherwise the ad's close callback reads
 * clickTarget, opens the screen and requests the next ad. The presenter refreshes the status
 * through showStatus on each resume, and purchase results come back through onActivityResult to
 * the billing helper, whose listener records unlocks in AppPreferences.
 */
package anti.virus.virusprotector.copper.View.MainScan;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.FakeGift.HopQuaActivity;
import anti.virus.virusprotector.copper.View.Optimize.ToiUuHoaActivity;
import anti.virus.virusprotector.copper.View.Performance.HieuSuatActivity;
import anti.virus.virusprotector.copper.View.Privacy.ChinhSachActivity;
import anti.virus.virusprotector.copper.View.Protection.BaoVeActivity;
import anti.virus.virusprotector.copper.View.Scanning.DangQuetActivity;
import anti.virus.virusprotector.copper.View.Upgrade.NangCapActivity;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;
import anti.virus.virusprotector.copper.add.ActivityPrivacyPolicy;
import anti.virus.virusprotector.copper.add.AdActivityFirst;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Date;

import me.zhanghai.android.patternlock.sample.applock.StartActivity;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.FullScreenAd;
import unnamed.OnCompleteListener;
import unnamed.Task;
import unnamed.AppConfig;
import unnamed.ConfigSettings;
import unnamed.ActivityBase;
import unnamed.SafetyStatusPresenter;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.MainView;
import unnamed.AdSettings;
import unnamed.InAppBillingHelper;
import unnamed.BillingStatus;
import unnamed.PurchaseDetails;

public class ManHinhChinhActivity extends ActivityBase implements View.OnClickListener, MainView {
    TextView statusText;
    TextView statusDetailText;
    TextView scanText;
    TextView scanDetailText;
    ImageView riskIcon;
    ImageView bubbleBigIcon;
    ImageView bubbleSmallIcon;
    ImageView appLockIcon;
    LinearLayout protectionLayout;
    LinearLayout privacyLayout;
    LinearLayout performanceLayout;
    LinearLayout appLockLayout;
    private ImageView privacyPolicyButton;
    AppConfig remoteConfig;
    private SafetyStatusPresenter statusPresenter;
    /**
     * Which screen to open once an ad closes: 0 app lock, 1 protection, 2 privacy, 3 performance,
     * 4 scan bubble. onClick writes it before calling show(), and both ad close callbacks read it,
     * so it must be set before any ad is shown.
     */
    private int clickTarget;
    private Animation bubbleScaleAnimation;
    private Animation giftScaleAnimation;
    /**
     * Interstitial that is always constructed in onCreate, so onClick can call isLoaded() on it
     * without a null check. It only loads when ads are enabled.
     */
    private FullScreenAd interstitialAd;
    /**
     * Second interstitial source. It is also constructed whether or not ads are enabled; when ads
     * are off it is never loaded, so isAdLoaded() stays false and the click paths fall through.
     */
    private InterstitialAd facebookInterstitialAd;
    /**
     * Billing helper created in bindViews and set up there. checkAppLock launches purchases
     * through it, and onActivityResult hands results back to it.
     */
    InAppBillingHelper billingClient;
    /**
     * Records completed purchases in AppPreferences. The unlock value behaves like a two-bit mask:
     * 1 means the app lock is unlocked, 2 the call blocker, 3 both.
     */
    InAppBillingHelper.PurchaseFinishedListener purchaseListener = new InAppBillingHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(BillingStatus result, PurchaseDetails purchase) {
            // A failed or empty result changes nothing, so a cancelled purchase leaves the stored
            // unlock value as it was.
            if (result == null || !result.isSuccess() || purchase == null) {
                return;
            }
            // App-lock SKU: 0 becomes 1 and 2 becomes 3. A stored 1 or 3 already includes the app
            // lock and is left alone.
            if (purchase.getSku().equals("com.ibear.antivirus.unclockapplock")) {
                if (AppPreferences.getUnlockFunction(ManHinhChinhActivity.this) == 2) {
                    AppPreferences.setUnlockFunction(ManHinhChinhActivity.this, 3);
                } else if (AppPreferences.getUnlockFunction(ManHinhChinhActivity.this) == 0) {
                    AppPreferences.setUnlockFunction(ManHinhChinhActivity.this, 1);
                }
                // The icon is refreshed here because this callback runs after the purchase screen
                // returns, not through bindViews.
                appLockIcon.setImageResource(R.drawable.main_lock);


            } else if (purchase.getSku().equals("com.ibear.antivirus.unlockcallblocker")) {
                // Call-blocker SKU: 1 becomes 3 and 0 becomes 2. A stored 2 or 3 is left
                // unchanged, and the icon is not touched.
                if (AppPreferences.getUnlockFunction(ManHinhChinhActivity.this) == 1) {
                    AppPreferences.setUnlockFunction(ManHinhChinhActivity.this, 3);
                } else if (AppPreferences.getUnlockFunction(ManHinhChinhActivity.this) == 0) {
                    AppPreferences.setUnlockFunction(ManHinhChinhActivity.this, 2);
                }
            }
        }
    };
    private int pendingAction = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity mid-flow.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Overlay permission only exists as a runtime setting from API 23. Without it the user is
        // sent to the system page for this package, and onCreate goes on building the screen
        // underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(getApplicationContext(), "Please Enable apllication Permission", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }

        // The layout must be set before the findViewById calls and ButterKnife.bind below, or they
        // would find no views.
        this.setContentView(R.layout.ac_main);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        AppUtils.fetchCountryCode(this);

        ButterKnife.bind(this);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        AppUtils.initialize(this);
        // bindViews creates statusPresenter and billingClient. It has to run in onCreate because
        // onResume, which follows, calls the presenter.
        this.bindViews();
        this.initRemoteConfig();
        try {
            // Stores the open time and schedules the reminder. A failure here is only logged so
            // the screen still opens.
            AppPreferences.setNotifyOpenAppDate(this, new Date());
            AppUtils.scheduleAppOpenReminder(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AdSettings.adsEnabled) {

        }
        //quang cao
        this.facebookInterstitialAd = new InterstitialAd(ManHinhChinhActivity.this, AdSettings.facebookPlacementId);
        // When ads are enabled, loadAd is called before the listener is attached, and every close
        // callback reloads so the next click can show an ad.
        if (AdSettings.adsEnabled) {
            this.facebookInterstitialAd.loadAd();
            try {
                this.facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Handles the app-lock target. checkAppLock starts the purchase flow
                        // first, and then, on newer APIs, either opens the lock screen or asks for
                        // usage access.
                        if (clickTarget == 0) {
                            checkAppLock();
                            // The lock screen needs API 20 or later. On 19 or lower only the
                            // purchase flow from checkAppLock runs, and the next ad is loaded before
                            // the return.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                                facebookInterstitialAd.loadAd();
                                return;
                            }
                            // The lock screen opens only with usage-stats access; otherwise a
                            // dialog offers to open the usage access settings.
                            if (AppUtils.hasUsageStatsPermission(ManHinhChinhActivity.this)) {
                                startActivity(new Intent(ManHinhChinhActivity.this, StartActivity.class));
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ManHinhChinhActivity.this);
                                builder.setTitle(R.string.privacy_grant_permission);
                                builder.setMessage(R.string.privacy_grant_permission_detail);
                                builder.setView(((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dia_tutorial_applock, null));
                                builder.setPositiveButton(R.string.app_yes, new UsageAccessClickListener());
                                builder.setNegativeButton(R.string.app_no, new DismissClickListener());
                                builder.show();
                            }
                        } else if (clickTarget == 1) {
                            startActivity(new Intent(ManHinhChinhActivity.this, BaoVeActivity.class));
                        } else if (clickTarget == 2) {
                            startActivity(new Intent(ManHinhChinhActivity.this, ChinhSachActivity.class));
                        } else if (clickTarget == 3) {
                            startActivity(new Intent(ManHinhChinhActivity.this, HieuSuatActivity.class));
                        } else if (clickTarget == 4) {
                            if (!AppUtils.isNetworkConnected(ManHinhChinhActivity.this)) {
                                Toast.makeText(ManHinhChinhActivity.this, R.string.notifi_not_internet, Toast.LENGTH_SHORT).show();
                            }
                            // After a recent scan the optimize screen opens with "mainsafe" set.
                            // The next ad is loaded before this return, as on the API 19 return.
                            if (AppPreferences.wasScannedRecently(ManHinhChinhActivity.this)) {
                                Intent myIntent = new Intent(ManHinhChinhActivity.this, ToiUuHoaActivity.class);
                                myIntent.putExtra("mainsafe", true);
                                startActivity(myIntent);
                                facebookInterstitialAd.loadAd();
                                return;
                            } else {
                                startActivity(new Intent(ManHinhChinhActivity.this, DangQuetActivity.class));
                            }
                        }
                        // Loads the next ad for targets 0 to 3 and for the scan path that did not
                        // return early.
                        facebookInterstitialAd.loadAd();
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
        // Constructed unconditionally, as the onClick checks rely on it; the ad unit id and
        // listener are only set when ads are enabled.
        this.interstitialAd = new FullScreenAd(this);
        if (AdSettings.adsEnabled) {
            try {
                this.interstitialAd.setAdUnitId(AdSettings.admobAdUnitId);
                this.interstitialAd.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        // Same dispatch as the Facebook close callback and onClick. The returns
                        // here call loadInterstitialAd first, so a new AdMob request is made on
                        // those paths too.
                        if (clickTarget == 0) {
                            checkAppLock();
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                                loadInterstitialAd();
                                return;
                            }
                            if (AppUtils.hasUsageStatsPermission(ManHinhChinhActivity.this)) {
                                startActivity(new Intent(ManHinhChinhActivity.this, StartActivity.class));
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ManHinhChinhActivity.this);
                                builder.setTitle(R.string.privacy_grant_permission);
                                builder.setMessage(R.string.privacy_grant_permission_detail);
                                builder.setView(((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dia_tutorial_applock, null));
                                builder.setPositiveButton(R.string.app_yes, new UsageAccessClickListener());
                                builder.setNegativeButton(R.string.app_no, new DismissClickListener());
                                builder.show();
                            }
                        } else if (clickTarget == 1) {
                            startActivity(new Intent(ManHinhChinhActivity.this, BaoVeActivity.class));
                        } else if (clickTarget == 2) {
                            startActivity(new Intent(ManHinhChinhActivity.this, ChinhSachActivity.class));
                        } else if (clickTarget == 3) {
                            startActivity(new Intent(ManHinhChinhActivity.this, HieuSuatActivity.class));
                        } else if (clickTarget == 4) {
                            if (!AppUtils.isNetworkConnected(ManHinhChinhActivity.this)) {
                                Toast.makeText(ManHinhChinhActivity.this, R.string.notifi_not_internet, Toast.LENGTH_SHORT).show();
                            }
                            if (AppPreferences.wasScannedRecently(ManHinhChinhActivity.this)) {
                                Intent myIntent = new Intent(ManHinhChinhActivity.this, ToiUuHoaActivity.class);
                                myIntent.putExtra("mainsafe", true);
                                startActivity(myIntent);
                                loadInterstitialAd();
                                return;
                            } else {
                                startActivity(new Intent(ManHinhChinhActivity.this, DangQuetActivity.class));
                            }
                        }

                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // A load failure just defers to the listener's base behaviour. No retry is
                        // made here, so the click paths fall back to the other ad or open the
                        // screen directly.
                        super.onAdFailedToLoad(i);
                    }
                });
                // First load of this ad, made after the listener is attached so its callbacks are
                // in place.
                loadInterstitialAd();
            } catch (Exception e) {

            }

        }
    }

    /**
     * Builds a new request each time and loads into the same FullScreenAd. It is called once from
     * onCreate and again after each close of that ad.
     */
    private void loadInterstitialAd() {
        AdLoadRequest adRequest = new AdLoadRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        this.interstitialAd.loadAd(adRequest);

    }

    // get thong tin can thiep cua may chu
    private void initRemoteConfig() {
        // Sets up remote config. The fetch result is handled asynchronously by
        // RemoteConfigListener, which activates the values.
        this.remoteConfig = AppConfig.getInstance();
        ConfigSettings configSettings = new ConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        this.remoteConfig.setConfigSettings(configSettings);
        this.remoteConfig.setDefaultsResource(R.xml.remote_config_defaults);
        // The cache lifetime passed to fetch: 3600 normally, or 0 when the config reports
        // developer mode, so every fetch would go to the server.
        long cacheExpiration = 3600;
        if (this.remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // Passing this activity ties the listener to its lifecycle, so the callback is not
        // delivered after the activity stops.
        this.remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new RemoteConfigListener());
    }

    /**
     * Finds the views, wires click handlers, starts the animations, sets typefaces, and creates
     * the presenter and billing helper. onCreate calls it after setContentView.
     */
    private void bindViews() {
        this.scanText = this.findViewById(R.id.tvScanMain);
        this.scanDetailText = this.findViewById(R.id.tvScan2Main);
        this.statusText = this.findViewById(R.id.tvStateMain);
        this.statusDetailText = this.findViewById(R.id.tvState2Main);

        this.bubbleBigIcon = this.findViewById(R.id.imgBubbleBigMain);
        this.bubbleSmallIcon = this.findViewById(R.id.imgBubbleSmallMain);
        this.appLockIcon = this.findViewById(R.id.imgAppLockMain);
        this.riskIcon = this.findViewById(R.id.imgRiskMain);
        this.protectionLayout = this.findViewById(R.id.lnProtectionMain);
        this.privacyLayout = this.findViewById(R.id.lnPrivacyMain);
        this.performanceLayout = this.findViewById(R.id.lnPerformanceMain);
        this.appLockLayout = this.findViewById(R.id.lnAppLockMain);
        // The privacy policy button opens its screen directly, without going through the ad flow
        // or clickTarget.
        this.privacyPolicyButton = this.findViewById(R.id.llprivacyPolicy);
        this.privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManHinhChinhActivity.this.startActivity(new Intent(ManHinhChinhActivity.this, ActivityPrivacyPolicy.class));
            }
        });

        try {
            // The arrow scrolls the main ScrollView to its bottom. It is hidden right after, and a
            // failure to find either view is only logged.
            final ImageView appsNewsArrow = this.findViewById(R.id.imgArrowMain);
            final ScrollView scrollView = this.findViewById(R.id.svMain);
            appsNewsArrow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    scrollView.post(new ScrollRunnable());
                }

                class ScrollRunnable implements Runnable {
                    ScrollRunnable() {
                    }

                    public void run() {
                        // View.FOCUS_DOWN scrolls to the bottom. It is posted so it runs after the
                        // ScrollView has been laid out.
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
            });
            appsNewsArrow.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both pulse animations are loaded once. onDestroy checks the bubble one before clearing
        // the small bubble's animation.
        this.bubbleScaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_bubble_small);
        this.giftScaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_fake_gift);
        this.bubbleSmallIcon.startAnimation(this.bubbleScaleAnimation);
        // The gift icon pulses too and opens the gift box.
        this.findViewById(R.id.imgGiftMain).startAnimation(this.giftScaleAnimation);
        this.findViewById(R.id.imgGiftMain).setOnClickListener(this);
        try {
            YoYo.with(Techniques.SlideInDown)
                    .duration(2000)
                    .playOn(this.riskIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hidden right after the slide-in starts. showStatus decides later whether the risk icon
        // shows.
        this.riskIcon.setVisibility(View.GONE);

        // These views go to this activity's onClick, which tells them apart by view id.
        this.bubbleBigIcon.setOnClickListener(this);
        this.bubbleSmallIcon.setOnClickListener(this);
        this.protectionLayout.setOnClickListener(this);
        this.privacyLayout.setOnClickListener(this);
        this.performanceLayout.setOnClickListener(this);
        this.appLockLayout.setOnClickListener(this);

        // Style 1 is used for the headline texts and style 2 for the detail texts.
        this.scanText.setTypeface(AppPreferences.loadTypeface(this, 1));
        this.scanDetailText.setTypeface(AppPreferences.loadTypeface(this, 2));
        this.statusText.setTypeface(AppPreferences.loadTypeface(this, 1));
        this.statusDetailText.setTypeface(AppPreferences.loadTypeface(this, 2));

        // The presenter reports back through showStatus, because this activity is its MainView.
        this.statusPresenter = new SafetyStatusPresenter(this, this);
        // Created before startSetup. The string argument is passed to the helper as given.
        this.billingClient = new InAppBillingHelper(this, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAus5j3Zo9lC7s43EsWUTmlaohBBSHj67uykAiniSZ/DM7L6EhU6V3ZQDiRC/61zUuen8O6eQPlgvDSYFGYSZ5gIHEVdBIIxM4JvTAiIJr5+uzvHqeQAsnqmsDGf7kovkI3/V1YtBcixfYJhwLkBCoOY/3Ps2LLsPWV2blX7cnny5TmIHy/pQyAZDWQ6cZc2p5aFEH7GE1JIHyS6f6f47XjB92VmwSKqeF8sQ9MmGeoMtNMJ2w9gFv+aVCwCHFolwvFH5OOOULuddNlXhuDeerBH3fXhu5qXcRMTTZcgA+oaqaUE4hjBSivfYFaxvYwmVRzbfjEpX9uWCWepuGVGREjwIDAQAB");
        try {
            // Setup runs asynchronously and reports to BillingSetupListener. A throw is only
            // logged, so the screen still works without billing.
            this.billingClient.startSetup(new BillingSetupListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All four unlock values, 0 to 3, show the same lock drawable; any other value leaves the
        // layout's own image.
        if (AppPreferences.getUnlockFunction(this) == 0) {
            this.appLockIcon.setImageResource(R.drawable.main_lock);
        } else if (AppPreferences.getUnlockFunction(this) == 1) {
            this.appLockIcon.setImageResource(R.drawable.main_lock);
        } else if (AppPreferences.getUnlockFunction(this) == 2) {
            this.appLockIcon.setImageResource(R.drawable.main_lock);
        } else if (AppPreferences.getUnlockFunction(this) == 3) {
            this.appLockIcon.setImageResource(R.drawable.main_lock);
        }
    }

    @Override
    public void onBackPressed() {
        // Exact, case-sensitive match on "YES" opens the exit ad screen before finishing; any
        // other value just finishes.
        if (AdSettings.showExitAd.equals("YES")) {

            startActivity(new Intent(this, AdActivityFirst.class));
            finish();
        } else {
            finish();
        }
    }

    //click vao bieu tuong
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Each tile stores its target and shows the first loaded ad. With no ad loaded, it runs
        // the same action the close callbacks would run.
        switch (v.getId()) {
            case R.id.imgBubbleSmallMain : {
                // Scan bubble. FullScreenAd is tried first, then the Facebook ad, then the direct
                // path.
                this.clickTarget = 4;
                if (this.interstitialAd.isLoaded()){
                    this.interstitialAd.show();
                } else {
                    if (facebookInterstitialAd!=null && facebookInterstitialAd.isAdLoaded()){
                        facebookInterstitialAd.show();
                    } else {
                        if (!AppUtils.isNetworkConnected(this)) {
                            Toast.makeText(this, R.string.notifi_not_internet, Toast.LENGTH_SHORT).show();
                        }
                        // The direct path matches the close callbacks: a recent scan opens the
                        // optimize screen with "mainsafe" true, otherwise the scanning screen
                        // opens. The no-internet toast does not stop either one.
                        if (AppPreferences.wasScannedRecently(ManHinhChinhActivity.this)) {
                            Intent myIntent = new Intent(ManHinhChinhActivity.this, ToiUuHoaActivity.class);
                            myIntent.putExtra("mainsafe", true);
                            startActivity(myIntent);
                        } else {
                            startActivity(new Intent(this, DangQuetActivity.class));
                        }
                    }
                }
                break;
            }
            // The gift icon opens its screen directly and does not change clickTarget.
            case R.id.imgGiftMain: {
                startActivity(new Intent(this, HopQuaActivity.class));
                break;
            }
            case R.id.lnProtectionMain: {
                this.clickTarget = 1;
                if (this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                } else {
                    if (facebookInterstitialAd!=null && facebookInterstitialAd.isAdLoaded()){
                        facebookInterstitialAd.show();
                    } else {
                        startActivity(new Intent(this, BaoVeActivity.class));
                    }
                }
                break;
            }
            case R.id.lnPrivacyMain: {
                this.clickTarget = 2;
                // Privacy tries the Facebook ad before FullScreenAd, the reverse of the protection
                // and performance tiles.
                if (facebookInterstitialAd!=null && facebookInterstitialAd.isAdLoaded()){
                    facebookInterstitialAd.show();
                } else {
                    if (this.interstitialAd.isLoaded()) {
                        this.interstitialAd.show();
                    } else {
                        startActivity(new Intent(this, ChinhSachActivity.class));
                    }
                }
                break;
            }
            case R.id.lnPerformanceMain: {
                this.clickTarget = 3;
                if (this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                } else {
                    if (facebookInterstitialAd!=null && facebookInterstitialAd.isAdLoaded()){
                        facebookInterstitialAd.show();
                    } else {
                        startActivity(new Intent(this, HieuSuatActivity.class));
                    }
                }
                break;
            }
            case R.id.lnAppLockMain: {
                // App lock also tries the Facebook ad first.
                this.clickTarget = 0;
                if (facebookInterstitialAd!=null && facebookInterstitialAd.isAdLoaded()){
                    facebookInterstitialAd.show();
                } else {
                    if (this.interstitialAd.isLoaded()) {
                        this.interstitialAd.show();
                    } else {
                        // Without an ad, the purchase flow starts first. The lock screen or the
                        // usage-access dialog follows only above API 19, matching the early return
                        // in the close callbacks.
                        this.checkAppLock();
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                            if (AppUtils.hasUsageStatsPermission(this)) {
                                startActivity(new Intent(this, StartActivity.class));
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle(R.string.privacy_grant_permission);
                                builder.setMessage(R.string.privacy_grant_permission_detail);
                                builder.setView(((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dia_tutorial_applock, null));
                                builder.setPositiveButton(R.string.app_yes, new UsageAccessClickListener());
                                builder.setNegativeButton(R.string.app_no, new DismissClickListener());
                                builder.show();
                            }
                        }
                    }
                }
                break;

            }
        }
    }


    /**
     * Only request code 12412 is handled; any other code returns after the base call.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // permissions[0] is read below, so this branch expects at least one permission in the
            // result.
            case 12412: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // If the system would still show a rationale, only a toast appears. Otherwise
                    // a dialog offers to open the app's details settings.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        Toast.makeText(this, R.string.permisstion, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.request_permission);
                    builder.setPositiveButton(R.string.grant_permission, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", ManHinhChinhActivity.this.getPackageName(), null));
                            // Uses the same request code 12412. The result reaches
                            // onActivityResult, which offers it to the billing helper first.
                            ManHinhChinhActivity.this.startActivityForResult(intent, 12412);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void showStatus(String status, String statusDetail, String statusColor, int icon) {
        this.statusText.setText(status);
        this.statusDetailText.setText(statusDetail);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse, so statusColor must be in one of those forms.
        this.statusText.setTextColor(Color.parseColor(statusColor));
        this.bubbleBigIcon.setImageResource(icon);
        if (statusDetail.equals(this.getString(R.string.main_safe_detail))) {
            AppUtils.setStatusBarColor(this, R.color.tool_bar);
            this.riskIcon.setVisibility(View.GONE);
        } else {
            AppUtils.setStatusBarColor(this, R.color.tool_bar);
            this.riskIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the app-lock purchase with request code 12345 and purchaseListener. A launch error is
     * only logged, and the caller goes on to the lock screen steps either way.
     */
    public void checkAppLock() {
        try {
            this.billingClient.launchPurchaseFlow(this, "com.ibear.antivirus.unclockapplock", 12345, this.purchaseListener, "antivirus");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper gets the result first. Only results it does not claim reach the base
        // class, which includes the 12412 settings return.
        if (!this.billingClient.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void onResume() {
        super.onResume();

        try {
            // Refreshes the status each time the screen comes back, based on whether a scan
            // happened recently. Errors are logged and do not stop onResume.
            this.statusPresenter.showSafetyStatus(AppPreferences.wasScannedRecently(this));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        try {
            // The service is stopped whenever this screen is visible and started again in
            // onDestroy, so it runs only after the main screen is gone.
            this.stopService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        // The null check guards only the animation field; clearing stops the small bubble's pulse.
        if (this.bubbleScaleAnimation != null) {
            this.bubbleSmallIcon.clearAnimation();
        }
        try {
            // Restarts the service stopped in onResume. A failure to start is only logged.
            this.startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        // Returning true makes the inflated main_menu show in the toolbar set in onCreate.
        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true. Anything else is left to the base class, which decides the
        // result.
        boolean returnVal = true;

        switch(item.getItemId()) {
            case R.id.privacypolicy:
                this.startActivity(new Intent(this, ActivityPrivacyPolicy.class));
                break;
            case R.id.upgrade:
                this.startActivity(new Intent(this, NangCapActivity.class));
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
        }

        return returnVal;
    }

    /**
     * Receives the remote config fetch from initRemoteConfig.
     */
    class RemoteConfigListener implements OnCompleteListener<Void> {
        RemoteConfigListener() {
        }

        public void onComplete(Task<Void> task) {
            // Fetched values are activated only on success; on failure the defaults from
            // remote_config_defaults stay in use.
            if (task.isSuccessful()) {
                remoteConfig.activate();
                remoteConfig.getString("id_native_fb");
            }

        }
    }

    /**
     * Negative button of the usage-access dialog; it only closes the dialog.
     */
    class DismissClickListener implements DialogInterface.OnClickListener {
        DismissClickListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Positive button of the usage-access dialog. It opens the system usage access list; once
     * access is granted, the next app-lock tap passes hasUsageStatsPermission and opens the lock
     * screen.
     */
    class UsageAccessClickListener implements DialogInterface.OnClickListener {
        UsageAccessClickListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            dialog.dismiss();
        }
    }

    /**
     * Reports the outcome of startSetup from bindViews.
     */
    class BillingSetupListener implements InAppBillingHelper.SetupFinishedListener {

        @Override
        public void onSetupFinished(BillingStatus result) {
            // Success or failure is only logged. A failed setup is not retried here, so later
            // purchase launches depend on the helper's own state.
            if (result.isSuccess()) {
                Log.d("InAppBilling", "In-app billing is set up OK");
            } else {
                Log.d("InAppBilling", "In-app billing failed: " + result);
            }
        }

    }


}
