/*
 * Runs a timed progress screen over the risk apps from AppScanner, after initViews has added each
 * one not yet whitelisted to the whitelist. Two CountDownTimers drive it: appTimer finishes every
 * timerDelay ms, shows the icon and label of the list's first app, counts it, restarts and drops
 * that app, and closes the activity once the list is empty. percentTimer runs for the whole
 * expected span and writes a percentage every 200 ms. Back is ignored, and ServiceInterOutApp is
 * stopped on resume and started on destroy.
 */
package anti.virus.virusprotector.copper.View.Optimize;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;

import unnamed.ActivityBase;
import unnamed.AppInfo;
import unnamed.AppScanner;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.WhitelistEntry;

public class HieuUngDanhSachUngDungTrangActivity extends ActivityBase {
    Toolbar toolbar;
    ImageView appIconImage;
    RotateLoading loadingView;
    TextView numberText, appNameText, percentText;
    /**
     * Consumed from the front by processNextApp, one app per appTimer cycle.
     */
    ArrayList<AppInfo> appsToClose = new ArrayList<>();
    private CountDownTimer appTimer, percentTimer;
    private String emptyText = "";
    /**
     * totalCount is the starting size of the list; closedCount rises by one for each app shown.
     */
    private int totalCount = 0, closedCount = 0;
    /**
     * Milliseconds per app; also sizes the percent timer.
     */
    private int timerDelay = 1500;
    private AppScanner presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_effect_white_app);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

//        Change status bar color
        AppUtils.setStatusBarColor(this,R.color.tool_bar);

        initViews();

        startPercentCounter();
    }

    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbarEffectWhiteApp);
        setSupportActionBar(toolbar);
        appIconImage = (ImageView) findViewById(R.id.imgIconBoostAdvance);
        loadingView = (RotateLoading) findViewById(R.id.rolIconBoost);
        numberText = (TextView) findViewById(R.id.tvNumberAppClosing);
        appNameText = (TextView) findViewById(R.id.tvAppNameClosing);
        percentText = (TextView) findViewById(R.id.tvPercentBoost);

        presenter = new AppScanner(this);
        appNameText.setTypeface(AppPreferences.loadTypeface(this, 1));
        percentText.setTypeface(AppPreferences.loadTypeface(this, 2));
        numberText.setTypeface(AppPreferences.loadTypeface(this, 1));

        //    Get list virus
        appsToClose = presenter.getRiskApps();
        // Taken before any removal, so it stays the total for the progress text and the timer
        // length.
        totalCount = appsToClose.size();

        AppPreferences.updateRiskAppTime(this);
        for (int i = 0; i < appsToClose.size(); i++) {
            // Only apps not already whitelisted are added; a failure on one entry is printed and
            // the loop goes on.
            if (!presenter.isWhitelisted(appsToClose.get(i))) {
                try {
                    presenter.addToWhitelist(new WhitelistEntry(appsToClose.get(i).getPackageName(),appsToClose.get(i).getLabel()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!AppPreferences.isSubscribed(this)) {
        }
    }

    private void startPercentCounter() {
        try {
            // The app timer is started first so both timers begin together.
            processNextApp();
            // Example with 3 apps: 3*1500+1500 = 6000 ms. appTimer finishes at 1500, 3000 and 4500
            // ms showing apps 1 to 3, and at 6000 ms the list is empty and the screen closes, so
            // the extra interval covers the wait before the first app.
            int totalTime = totalCount * timerDelay + timerDelay;
            // A one-element array lets the anonymous timer write a value held outside it.
            final int[] percent = {0};
            percentTimer = new CountDownTimer(totalTime, 200) {
                @Override
                public void onTick(long l) {
                    // Elapsed share of totalTime: with 1500 ms left of 6000 this gives 100 - 25 =
                    // 75%.
                    percent[0] = (int) (100 - (l * 100) / totalTime);
                    percentText.setText(percent[0] + "%");
                }

                @Override
                public void onFinish() {
                }
            }.start();
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    public void processNextApp() {
        try {
            appTimer = new CountDownTimer(timerDelay, 500) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (appsToClose.size() != 0) {
                        try {
                            // If the package can't be found the previous icon stays and counting
                            // still goes on.
                            appIconImage.setImageDrawable(getPackageManager().getApplicationIcon(appsToClose.get(0).getPackageName()));
                            try {
                                YoYo.with(Techniques.ZoomOut).duration(3000).repeat(1).playOn(appIconImage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        closedCount++;
                        // Two HTML-formatted string resources, the done count and the total,
                        // joined with a space.
                        numberText.setText(TextUtils.concat(Html.fromHtml(getString(R.string.effect_white_list_number_app_complete, closedCount)), " ", Html.fromHtml(getString(R.string.effect_white_list_number_app_complete_2, totalCount))));
                        appNameText.setText(getString(R.string.effect_white_list_app_name_boosted, appsToClose.get(0).getLabel()));

                        timerDelay = 1500; //Update time to next app to boost
                        // Restarted before the head is removed; the next onFinish comes later on
                        // the same thread, so it sees the shortened list.
                        appTimer.start();
                        appsToClose.remove(0);
                    } else {
                        // With no risk apps this runs at the first finish, closing the screen
                        // after one interval.
                        finish();
                    }
                }
            };
            appTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
            appTimer.cancel();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner runs while the screen is visible and is stopped in onDestroy.
        loadingView.start();
        try {
            stopService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingView.stop();
        // Cancelling stops a pending onFinish or onTick from touching views after destroy.
        appTimer.cancel();
        percentTimer.cancel();

        try {
            startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
//        Prevent user cancel boosting
    }
}
