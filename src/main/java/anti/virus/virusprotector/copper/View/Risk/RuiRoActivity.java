/*
 * Lists three device risks, USB debugging, unknown sources and root, each with fix or ignore
 * buttons. ThreatPresenter drives the screen: onResume asks it for the count and runs
 * ignoreRisk(0), and it answers through showRiskCount and showRisks. Fix buttons call fixRisk and
 * close the screen at once, while ignore buttons leave it open for the presenter to update.
 * showRisks keeps the flagged rows visible, slides the others out, and closes the activity when no
 * risk remains. The ServiceInterOutApp service is stopped on resume and started again on destroy,
 * as on the protection screen.
 */
package anti.virus.virusprotector.copper.View.Risk;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.RiskView;
import unnamed.ThreatPresenter;

public class RuiRoActivity extends ActivityBase implements View.OnClickListener, RiskView {
    Toolbar toolbar;
    TextView threatText;
    LinearLayout usbDebugLayout, unknownResourceLayout, rootedLayout;
    Button usbDebugButton, unknownResourceButton, ignoreRootButton, ignoreUsbDebugButton, ignoreUnknownButton;
    /**
     * Created after initViews in onCreate, because its callbacks write into threatText and the
     * three rows.
     */
    private ThreatPresenter riskHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_risk);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        initViews();
        riskHelper = new ThreatPresenter(this, this);
        if (!AppPreferences.isSubscribed(this)) {

        }
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbarRisk);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.risk_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        threatText = (TextView) findViewById(R.id.tvThreatRisk);
        unknownResourceLayout = (LinearLayout) findViewById(R.id.lnUnknowResourceRisk);
        usbDebugLayout = (LinearLayout) findViewById(R.id.lnUsbDebugRisk);
        rootedLayout = (LinearLayout) findViewById(R.id.lnRootedRisk);
        usbDebugButton = (Button) findViewById(R.id.btUsbDebugRisk);
        unknownResourceButton = (Button) findViewById(R.id.btUnknowResourveRisk);
        ignoreRootButton = (Button) findViewById(R.id.btIgnoreRootRisk);
        ignoreUsbDebugButton = (Button) findViewById(R.id.btIgnoreUsbDebugRisk);
        ignoreUnknownButton = (Button) findViewById(R.id.btIgnoreUnknowResourveRisk);
        // Typeface style 1 here, while the protection screen uses style 2 for its risk label.
        threatText.setTypeface(AppPreferences.loadTypeface(this, 1));
        ignoreRootButton.setOnClickListener(this);
        ignoreUnknownButton.setOnClickListener(this);
        ignoreUsbDebugButton.setOnClickListener(this);
        usbDebugButton.setOnClickListener(this);
        unknownResourceButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btUsbDebugRisk:
                // Fix codes are 0 for USB debugging and 1 for unknown sources; root has only an
                // ignore button. finish() follows at once, and the protection screen then
                // refreshes its count in its own onResume.
                riskHelper.fixRisk(0);
                finish();
                break;
            case R.id.btUnknowResourveRisk:
                riskHelper.fixRisk(1);
                finish();

                break;
            case R.id.btIgnoreRootRisk:
                // Ignore codes are 1 USB debugging, 2 unknown sources, 3 root. They do not line up
                // with the fix codes or with the indexes in showRisks.
                riskHelper.ignoreRisk(3);
                break;
            case R.id.btIgnoreUnknowResourveRisk:
                riskHelper.ignoreRisk(2);

                break;
            case R.id.btIgnoreUsbDebugRisk:
                riskHelper.ignoreRisk(1);
                break;
        }
    }

    @Override
    public void showRiskCount(String text) {
        threatText.setText(text);
    }

    @Override
    public void showRisks(boolean[] checks) {
        // Reads indexes 0 USB debugging, 1 unknown sources and 2 root, so the array needs at least
        // three entries. When all three are false, nothing is left to show and the screen closes.
        if (!checks[0] && !checks[1] && !checks[2]) {
            finish();
        } else {
            if (checks[0]) {
                usbDebugLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    // A cleared risk slides out to the left over 1000 ms, and the end callback
                    // then sets the row to GONE so the rows below move up. If starting the
                    // animation throws, the row is hidden straight away instead.
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(1000)
                            .onEnd(new HideUsbDebugCallback())
                            .playOn(usbDebugLayout);
                } catch (Exception e) {
                    usbDebugLayout.setVisibility(View.GONE);
                }
            }

            if (checks[1]) {
                unknownResourceLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    // Same slide-out for the unknown-sources row, with its own end callback.
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(1000)
                            .onEnd(new HideUnknownResourceCallback())
                            .playOn(unknownResourceLayout);
                } catch (Exception e) {
                    unknownResourceLayout.setVisibility(View.GONE);
                }
            }

            if (checks[2]) {
                rootedLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    // Same slide-out for the root row.
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(1000)
                            .onEnd(new HideRootedCallback())
                            .playOn(rootedLayout);
                } catch (Exception e) {
                    rootedLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the count and the row visibility each time the screen returns, for example
        // after changing settings outside the app.
        riskHelper.countRisks();
        // Called on every resume, after countRisks. The click handlers use ignore codes 1 to 3, not
        // 0.
        riskHelper.ignoreRisk(0);
        try {
            // The service stays stopped while this screen is in front; failures are only printed.
            stopService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Restarts the service when the activity is destroyed; errors are printed and not
            // rethrown.
            startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the three callbacks hides exactly one row once its slide-out animation ends.
     */
    class HideUsbDebugCallback implements YoYo.AnimatorCallback {
        @Override
        public void call(Animator animator) {
            usbDebugLayout.setVisibility(View.GONE);
        }
    }

    class HideUnknownResourceCallback implements YoYo.AnimatorCallback {
        @Override
        public void call(Animator animator) {
            unknownResourceLayout.setVisibility(View.GONE);
        }
    }

    class HideRootedCallback implements YoYo.AnimatorCallback {
        @Override
        public void call(Animator animator) {
            rootedLayout.setVisibility(View.GONE);
        }
    }

}
