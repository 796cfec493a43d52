/*
 * Runs the scanning screen that a ScanProgressPresenter drives through the ScanView callbacks.
 * onCreate builds the views, creates the presenter with this activity as both context and view,
 * and starts it with updateProgress. The presenter then reports per-app progress through
 * showScannedApp and the running counts through showSummary. showSummary moves the virus, risk and
 * junk-file rows through their stages as progress passes 30, 60 and 90. onResume stops
 * ServiceInterOutApp and onDestroy cancels the presenter and starts that service again.
 */
package anti.virus.virusprotector.copper.View.Scanning;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.Utils.progressviews.CircleSegmentBar;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ScanView;
import unnamed.ScanProgressPresenter;

public class DangQuetActivity extends ActivityBase implements ScanView {
    Toolbar toolbar;
    ImageView processIcon;
    TextView percentText, appCountText, appNameText, virusText, junkFileText, riskText, virusNameText;
    TextView cleanedText;
    CircleSegmentBar progressBar;
    LinearLayout virusLayout, riskLayout, junkFileLayout, frameLayout;
    ImageView virusIcon, riskIcon, junkFileIcon;

    private Animation blinkAnimation, rotateAnimation;
    private ScanProgressPresenter scanTask;
    /**
     * Static, so the text outlives this activity; initViews resets it to empty so a message from
     * an earlier scan does not carry into a new one.
     */
    public static String junkCleanedMessage = "";
    public static String killedVirusMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_scaning);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);

        initViews();
        // The activity is passed twice, as the Context and as the ScanView that receives the
        // progress callbacks.
        scanTask = new ScanProgressPresenter(this, this);
        // Runs after initViews because the callbacks write straight into the views found there.
        scanTask.updateProgress();
    }

    private void initViews() {
        //toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbarScanning);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.scanning_tittle);

        //component
        processIcon = (ImageView) findViewById(R.id.imgProcessScanning);
        percentText = (TextView) findViewById(R.id.tvPercentScanning);
        appCountText = (TextView) findViewById(R.id.tvNumberAppScanning);
        appNameText = (TextView) findViewById(R.id.tvNameAppScanning);
        progressBar = (CircleSegmentBar) findViewById(R.id.circle_progressScanning);
        virusLayout = (LinearLayout) findViewById(R.id.lnVirusScanning);
        riskLayout = (LinearLayout) findViewById(R.id.lnRiskScanning);
        junkFileLayout = (LinearLayout) findViewById(R.id.lnJunkFileScanning);
        frameLayout = (LinearLayout) findViewById(R.id.lnFrameScanning);
        virusIcon = (ImageView) findViewById(R.id.imgVirusScanning);
        riskIcon = (ImageView) findViewById(R.id.imgRiskScanning);
        junkFileIcon = (ImageView) findViewById(R.id.imgJunkFileScanning);
        virusText = (TextView) findViewById(R.id.tvVirusScanning);
        riskText = (TextView) findViewById(R.id.tvRiskScanning);
        junkFileText = (TextView) findViewById(R.id.tvJunkFileScanning);
        cleanedText = (TextView) findViewById(R.id.tvCleanedScanning);
        virusNameText = (TextView) findViewById(R.id.tvNameVirusScanning);
        // Both static messages are cleared on each new scan screen; showSummary fills them again
        // as the scan proceeds.
        killedVirusMessage = "";
        junkCleanedMessage = "";
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.scanning_rotate);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.scanning_blink);

        //set style for text
        percentText.setTypeface(AppPreferences.loadTypeface(this, 1));
        appCountText.setTypeface(AppPreferences.loadTypeface(this, 2));
        appNameText.setTypeface(AppPreferences.loadTypeface(this, 2));
        virusText.setTypeface(AppPreferences.loadTypeface(this, 1));
        junkFileText.setTypeface(AppPreferences.loadTypeface(this, 1));
        riskText.setTypeface(AppPreferences.loadTypeface(this, 1));
        virusNameText.setTypeface(AppPreferences.loadTypeface(this, 2));
        cleanedText.setTypeface(AppPreferences.loadTypeface(this, 2));

        // The rotation keeps running for the life of the screen; onDestroy clears it.
        processIcon.startAnimation(rotateAnimation);

        if (!AppPreferences.isSubscribed(this)) {
        }
    }

    @Override
    public void showScannedApp(String numberApp, String appName, int progress) {
        // numberApp is already text and is formatted into the scanning_number_app string resource.
        appCountText.setText(getString(R.string.scanning_number_app, numberApp));
        appNameText.setText(appName);
        // Concatenating with "" turns the int into its decimal text, so progress 42 shows as "42".
        percentText.setText(progress + "");
        progressBar.setProgress(progress);
    }

    @Override
    public void showSummary(String numberVirus, String numberRisk, String junkFile, int progress) {
        virusText.setText(numberVirus);
        riskText.setText(numberRisk);
        junkFileText.setText(junkFile);
        // Rebuilt on every summary call, so the static message always reflects the latest junkFile
        // value.
        junkCleanedMessage = getString(R.string.optimize_junk_file_cleaned, junkFile);

        // Each call picks one stage from progress. Below 30 only the virus icon blinks; e.g.
        // progress 45 takes the next branch, hides the virus icon, shows the virus count and
        // starts the risk icon blinking.
        if (progress < 30) {
            virusIcon.startAnimation(blinkAnimation);
        } else if (progress >= 30 && progress < 60) {
            virusIcon.clearAnimation();
            virusIcon.setVisibility(View.INVISIBLE);
            virusText.setVisibility(View.VISIBLE);

            riskIcon.startAnimation(blinkAnimation);

            // Only the exact text "0" keeps the name hidden. The branch runs on every call between
            // 30 and 59, so a new name is fetched each time and killedVirusMessage keeps the last
            // one shown.
            if (!numberVirus.equals("0")) {
                virusNameText.setVisibility(View.VISIBLE);
                // The name comes from AppUtils.getRandomVirusName and is formatted into the
                // scanning_kill_virus string.
                virusNameText.setText(getString(R.string.scanning_kill_virus, AppUtils.getRandomVirusName(this)));
                killedVirusMessage = virusNameText.getText().toString();
            }

        } else if (progress >= 60 && progress < 90) {
            riskIcon.clearAnimation();
            riskIcon.setVisibility(View.INVISIBLE);
            junkFileIcon.startAnimation(blinkAnimation);
            riskText.setVisibility(View.VISIBLE);

        } else {
            junkFileIcon.clearAnimation();
            junkFileIcon.setVisibility(View.INVISIBLE);
            junkFileText.setVisibility(View.VISIBLE);
            cleanedText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty override means the back key does nothing, so the scan screen cannot be left this
     * way.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from stopService is printed and ignored, so the screen still resumes.
        try {
            stopService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter started in onCreate before the animation is cleared.
        scanTask.cancel();
        processIcon.clearAnimation();
        try {
            // Starts again the service that onResume stopped while this screen was in the
            // foreground.
            startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
