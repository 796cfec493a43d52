/*
 * Runs a timed Wi-Fi check animation when Wi-Fi is connected. Otherwise it opens the system Wi-Fi
 * settings, shows a toast and finishes. A Handler reposts StepRunnable every stepDelay ms and
 * advances step from 0. At steps 0, 4, 8, 12, 16 and 17, it hands the step and the four rows of
 * text, check icon and spinner to LoadingStatePresenter.updateStep. showWifiName and onComplete
 * are the WifiView callbacks; onComplete swaps to the safe layout and starts a rotation whose
 * listener restores the toolbar and chooses between the safe layout and the native ad area.
 * onDestroy clears animations, removes the pending tick and restarts ServiceInterOutApp.
 */
package anti.virus.virusprotector.copper.View.Wifi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.victor.loading.rotate.RotateLoading;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.WifiView;
import unnamed.LoadingStatePresenter;

public class BaoMatWifiActivity extends ActivityBase implements WifiView {

    private LoadingStatePresenter loadingPresenter;
    private Handler handler;
    /**
     * Tick counter for StepRunnable. It starts at 0, grows by one per tick and stops the chain
     * once it passes 18.
     */
    private int step;
    /**
     * Delay in ms between ticks, set to 1000 in onCreate. The 20 ticks for steps 0 to 19 therefore
     * land about 1 to 20 seconds after start.
     */
    private int stepDelay;
    ImageView completeIcon1;
    ImageView completeIcon2;
    ImageView completeIcon3;
    ImageView completeIcon4;
    LinearLayout safeLayout;
    LinearLayout scanLayout;
    LinearLayout processLayout;
    LinearLayout nativeLayout;
    /**
     * Read when the safe rotation ends: true shows nativeLayout, false shows safeLayout. It starts
     * false.
     */
    boolean nativeShown = false;
    ImageView wifiIcon;
    ImageView safeIcon;
    ImageView bigProcessIcon;
    ImageView processIcon;
    ImageView safeProcessIcon;
    TextView nameText;
    TextView processText1;
    TextView processText2;
    TextView processText3;
    TextView processText4;
    RotateLoading processLoading1;
    RotateLoading processLoading2;
    RotateLoading processLoading3;
    RotateLoading processLoading4;
    Animation scanningAnimation;
    Animation blinkAnimation;
    Animation wifiAnimation;
    Animation optimizeAnimation;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The whole scan setup runs only with a Wi-Fi connection. Without one, initViews never
        // runs, so handler, the presenter and the views stay null, which is why onDestroy
        // null-checks them.
        if (AppUtils.isWifiConnected(this)) {
            setContentView(R.layout.ac_wifi_security);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppUtils.setStatusBarColor(this, R.color.tool_bar);
            initViews();
            handler = new Handler();
            step = 0;
            stepDelay = 1000;
            // The first post runs before loadingPresenter is assigned. This works because the tick
            // runs stepDelay later on the main thread, after onCreate has returned.
            scheduleStep();
            loadingPresenter = new LoadingStatePresenter(this, this);
            loadingPresenter.showWifiName();
            // Shows the step-0 state at once. The first tick, one second later, passes step 0 to
            // updateStep again.
            loadingPresenter.updateStep(step, processText1, processText2, processText3, processText4,
                    completeIcon1, completeIcon2, completeIcon3, completeIcon4,
                    processLoading1, processLoading2, processLoading3, processLoading4);

            if (!AppPreferences.isSubscribed(this)) {
                initNativeAd();
            }
        } else {
            // Sends the user to system Wi-Fi settings, and finish closes this screen behind it.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            Toast.makeText(this, R.string.wifi_no_connection, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void scheduleStep() {
        // Posts a single run. StepRunnable calls this again to keep the chain going.
        handler.postDelayed(stepRunnable, stepDelay);
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbarWifiSecurity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.wifi_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bigProcessIcon = findViewById(R.id.imgProcessBigWifiSecurity);
        processIcon = findViewById(R.id.imgProcessWifiSecurity);
        wifiIcon = findViewById(R.id.imgIconWifiSecurity);
        safeProcessIcon = findViewById(R.id.imgProcessSafeWifiSecurity);
        safeIcon = findViewById(R.id.imgIconSafeWifiSecurity);
        safeLayout = findViewById(R.id.lnSafeWifiSecurity);
        scanLayout = findViewById(R.id.lnWifiSecurity);
        processLayout = findViewById(R.id.lnProcessWifiSecurity);
        nameText = findViewById(R.id.tvNameWifiSecurity);
        processText1 = findViewById(R.id.tvProcess_1_Wifisecurity);
        processText2 = findViewById(R.id.tvProcess_2_Wifisecurity);
        processText3 = findViewById(R.id.tvProcess_3_Wifisecurity);
        processText4 = findViewById(R.id.tvProcess_4_Wifisecurity);
        processLoading1 = findViewById(R.id.rotProcess_1_Wifisecurity);
        processLoading2 = findViewById(R.id.rotProcess_2_Wifisecurity);
        processLoading3 = findViewById(R.id.rotProcess_3_Wifisecurity);
        processLoading4 = findViewById(R.id.rotProcess_4_Wifisecurity);
        completeIcon1 = findViewById(R.id.imgComplete_1_Wifisecurity);
        completeIcon2 = findViewById(R.id.imgComplete_2_Wifisecurity);
        completeIcon3 = findViewById(R.id.imgComplete_3_Wifisecurity);
        completeIcon4 = findViewById(R.id.imgComplete_4_Wifisecurity);

        // A failure in the fade-in only prints a stack trace, and view setup continues.
        try {
            YoYo.with(Techniques.FadeInUp)
                    .duration(1500)
                    .playOn(processLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The scan phase starts with scanLayout shown. safeLayout stays hidden until
        // showSafeState.
        safeLayout.setVisibility(View.GONE);
        scanLayout.setVisibility(View.VISIBLE);
        scanningAnimation = AnimationUtils.loadAnimation(this, R.anim.scanning_rotate);
        wifiAnimation = AnimationUtils.loadAnimation(this, R.anim.wifi_rotate);
        // startAnimation starts the wifi rotation now. setAnimation only attaches the scanning
        // rotation, which begins when the view is next drawn.
        bigProcessIcon.startAnimation(wifiAnimation);
        processIcon.setAnimation(scanningAnimation);

        try {
            YoYo.with(Techniques.Tada)
                    .duration(4000)
                    .repeat(1)
                    .playOn(wifiIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The network name uses typeface 2.
        nameText.setTypeface(AppPreferences.loadTypeface(this, 2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are null when the activity finished early for lack of Wi-Fi, hence the checks.
        if (processIcon != null) {
            processIcon.clearAnimation();
        }
        if (bigProcessIcon != null) {
            bigProcessIcon.clearAnimation();
        }
        if (safeProcessIcon != null) {
            safeProcessIcon.clearAnimation();
        }
        if (handler != null) {
            // Drops any pending tick so StepRunnable does not touch views or the presenter after
            // destruction.
            handler.removeCallbacks(stepRunnable);
        }
        // enable when exiting app
        try {
            Intent intent = new Intent(BaoMatWifiActivity.this, ServiceInterOutApp.class);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single instance serves scheduleStep and both removeCallbacks calls. removeCallbacks
     * matches by identity, so a fresh instance would not be removed.
     */
    public Runnable stepRunnable = new StepRunnable();

    @Override
    public void showWifiName(String ssid) {
        nameText.setText(ssid);
    }

    @Override
    public void onComplete() {
        Log.d("abcd", "finish");
        showSafeState();
    }

    /**
     * Shows the safe layout, hides the scan layout and stops the scan-phase animations. It then
     * attaches the optimize rotation to safeProcessIcon, and SafeStateListener handles its start
     * and end.
     */
    public void showSafeState() {
        safeLayout.setVisibility(View.VISIBLE);
        scanLayout.setVisibility(View.GONE);
        bigProcessIcon.clearAnimation();
        processIcon.clearAnimation();
        wifiIcon.clearAnimation();
        optimizeAnimation = AnimationUtils.loadAnimation(this, R.anim.optimize_rotate);
        // Loaded here so SafeStateListener can fall back to it if the drop-out effect throws.
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.scanning_blink);
        Log.d("abcd", "change state");
        optimizeAnimation.setAnimationListener(new SafeStateListener());
        safeProcessIcon.setAnimation(optimizeAnimation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // disable when entering app
        try {
            Intent intent = new Intent(BaoMatWifiActivity.this, ServiceInterOutApp.class);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initNativeAd() {
        // nativeLayout is bound only here, so it stays null for subscribers.
        nativeLayout = findViewById(R.id.lnNative);
        try {
            loadNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAd() {
    }

    class StepRunnable implements Runnable {
        @Override
        public void run() {
            Log.d("abcd", "" + step);
            // Updates happen only at these checkpoints, four ticks apart, plus 17. Other ticks
            // only advance the counter. With a 1000 ms delay, step 4 runs about 5 seconds after
            // start.
            if (step == 0 || step == 4 || step == 8 || step == 12 || step == 16 || step == 17) {
                loadingPresenter.updateStep(step, processText1, processText2, processText3, processText4,
                        completeIcon1, completeIcon2, completeIcon3, completeIcon4,
                        processLoading1, processLoading2, processLoading3, processLoading4);
            }
            // Rescheduling continues until step reaches 19, so ticks run for steps 0 to 19. The
            // tick with step 19 does not post again and clears any pending copy.
            if (step <= 18) {
                step++;
                scheduleStep();
            } else {
                handler.removeCallbacks(stepRunnable);
            }
        }
    }

    class SafeStateListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            // The toolbar is hidden while the safe icon drops in.
            toolbar.setVisibility(View.INVISIBLE);
            try {
                YoYo.with(Techniques.DropOut)
                        .duration(3000)
                        .playOn(safeIcon);
            } catch (Exception e) {
                // If the drop-out effect throws, the safe icon blinks instead.
                safeIcon.startAnimation(blinkAnimation);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            scanLayout.setVisibility(View.GONE);
            // The toolbar returns with the safe title and detail subtitle.
            toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(R.string.wifi_safe);
            getSupportActionBar().setSubtitle(R.string.wifi_safe_detail);
            // nativeShown picks the final view: the native area replaces the safe layout, or the
            // safe layout stays with its spinning icon hidden.
            if (nativeShown) {
                safeLayout.setVisibility(View.GONE);
                nativeLayout.setVisibility(View.VISIBLE);
            } else {
                safeLayout.setVisibility(View.VISIBLE);
                safeProcessIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // unused
        }
    }

}
