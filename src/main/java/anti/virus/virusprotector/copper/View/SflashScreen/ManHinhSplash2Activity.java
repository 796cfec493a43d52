/*
 * Shows a timed splash that waits about three seconds and then opens ManHinhChinhActivity and
 * finishes. Before the timer starts, a connected device copies the "list_country_code" value from
 * the ConfigHolder config into AppPreferences. The static splashShown flag is true from onCreate
 * until the timer finishes. Back is ignored, onDestroy cancels the timer, and ServiceInterOutApp
 * is stopped in onResume and started in onDestroy.
 */
package anti.virus.virusprotector.copper.View.SflashScreen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ConfigHolder;

public class ManHinhSplash2Activity extends ActivityBase {

    CountDownTimer splashTimer;
    /**
     * Static, so other code can read it without an instance; it goes true in onCreate and back to
     * false only when the timer finishes.
     */
    public static boolean splashShown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_sflash_screen2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        prepareSplash();
        splashShown = true;

        checkPermissions();

        // check list country code
        if (AppUtils.isNetworkConnected(this)) {
            String s = ConfigHolder.getInstance().getConfig().getString("list_country_code");
            if (s != null && !s.equals("")) {
                AppPreferences.setListCountryCode(this, s);
            }
        }


        // 3000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters,
        // about three seconds after onCreate.
        splashTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The main screen is started before this one finishes, and the flag is cleared
                // last.
                startActivity(new Intent(ManHinhSplash2Activity.this, ManHinhChinhActivity.class));
                finish();
                releaseSplash();
                splashShown = false;
            }
        }.start();
    }

    private void checkPermissions() {
        if (!AppPreferences.isSubscribed(this)) {
        }
    }

    private void prepareSplash() {
        setupSplash();
    }

    private void setupSplash() {
    }

    private void releaseSplash() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            stopService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops onFinish from firing after the activity is gone, which would otherwise
        // still open the main screen.
        if (splashTimer != null) {
            splashTimer.cancel();
        }

        try {
            startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
