/*
 * An OptimizePresenter drives this screen: it is built in onCreate, and on each resume it
 * refreshes the device checks, the problem count and the risk app list, feeding results back
 * through setTitles, showAdapter and setChecks before updateState re-reads the risk count. Buttons
 * pass whitelist, fix or ignore requests to the presenter, and most then call updateState so
 * setupToolbar can swap layouts at once. Rows that disappear slide out with YoYo and are set GONE
 * in a callback, or directly if the animation throws. When the count reaches zero, updateState
 * attaches a rotate animation whose listener reveals the safe result.
 */
package anti.virus.virusprotector.copper.View.Optimize;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.Scanning.DangQuetActivity;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import unnamed.ActivityBase;
import unnamed.AppOptimizeAdapter;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.OptimizePresenter;
import unnamed.OptimizeView;

/**
 * Scan result screen with risk-app, usbDebug, unknownResource and rooted sections. It switches
 * between the suspicious and safe layouts depending on AppUtils.countRiskItems.
 */
public class ToiUuHoaActivity extends ActivityBase implements View.OnClickListener, OptimizeView {
    Toolbar toolbar;
    /**
     * Each risk row has its own layout so it can slide out and be hidden on its own.
     */
    LinearLayout backgroundLayout, safeLayout, safeResultLayout, riskAppLayout, suspiciousLayout, unknownResourceLayout, usbDebugLayout, rootedLayout;
    Button resolveAllButton, ignoreAllButton, viewMoreButton, ignoreUsbDebugButton, ignoreUnknownResourceButton, ignoreRootButton, resolveUsbDebugButton, resolveUnknownResourceButton;
    TextView problemCountText, suspiciousText, riskAppCountText, virusKilledText, junkFileText, spaceText;
    boolean isSafe = false;
    ImageView safeIconImage, scanImage, shieldImage;
    ListView shortList;
    private OptimizePresenter presenter;
    /**
     * Created in updateState only when the risk count is zero; blinkAnimation is the fallback used
     * on the safe icon if its drop animation throws.
     */
    private Animation rotateAnimation, blinkAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_optimize);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

//        Change status bar color
        AppUtils.setStatusBarColor(this, R.color.tool_bar);

        initViews();

        presenter = new OptimizePresenter(this, this);


        if (!AppPreferences.isSubscribed(this)) {
        }
    }

    private void initViews() {
        suspiciousText = (TextView) findViewById(R.id.tvSuspiciousOptimize);
        problemCountText = (TextView) findViewById(R.id.tvNumberProblemsOptimize);
        riskAppCountText = (TextView) findViewById(R.id.tvNumberAppRiskOptimize);
        virusKilledText = (TextView) findViewById(R.id.tvVirusKilledOptimize);
        junkFileText = (TextView) findViewById(R.id.tvJunkFileCleanOptimize);
        resolveAllButton = (Button) findViewById(R.id.btResolveAllOptimize);
        viewMoreButton = (Button) findViewById(R.id.btViewMoreOptimize);
        ignoreAllButton = (Button) findViewById(R.id.btIgnoreAllOptimize);
        shortList = (ListView) findViewById(R.id.lvShortOptimize);
        riskAppLayout = (LinearLayout) findViewById(R.id.lnRiskAppOptimize);
        suspiciousLayout = (LinearLayout) findViewById(R.id.lnFrameOptimize);
        unknownResourceLayout = (LinearLayout) findViewById(R.id.lnUnknowResourceOptimize);
        usbDebugLayout = (LinearLayout) findViewById(R.id.lnUsbDebugOptimize);
        rootedLayout = (LinearLayout) findViewById(R.id.lnRootedOptimize);
        resolveUsbDebugButton = (Button) findViewById(R.id.btUsbDebugOptimize);
        resolveUnknownResourceButton = (Button) findViewById(R.id.btUnknowResourveOptimize);
        ignoreRootButton = (Button) findViewById(R.id.btIgnoreRootOptimize);
        ignoreUsbDebugButton = (Button) findViewById(R.id.btIgnoreUsbDebugOptimize);
        ignoreUnknownResourceButton = (Button) findViewById(R.id.btIgnoreUnknowResourveOptimize);
        safeIconImage = (ImageView) findViewById(R.id.imgIconSafeOptimize);
        scanImage = (ImageView) findViewById(R.id.imgProcessSafeOptimize);
        safeLayout = (LinearLayout) findViewById(R.id.lnSafeOptimize);
        shieldImage = (ImageView) findViewById(R.id.imgShieldOptimize);
        spaceText = (TextView) findViewById(R.id.tvSpaceOptimize);

        // Starting state; setupToolbar right after may swap these two according to the risk count.
        safeLayout.setVisibility(View.GONE);
        suspiciousLayout.setVisibility(View.VISIBLE);

       setupToolbar();


        suspiciousText.setTypeface(AppPreferences.loadTypeface(this, 1));
        problemCountText.setTypeface(AppPreferences.loadTypeface(this, 2));
        resolveAllButton.setTypeface(AppPreferences.loadTypeface(this, 2));

        // Every button shares this activity as listener and onClick tells them apart by id.
        resolveAllButton.setOnClickListener(this);
        viewMoreButton.setOnClickListener(this);
        ignoreAllButton.setOnClickListener(this);
        ignoreRootButton.setOnClickListener(this);
        ignoreUnknownResourceButton.setOnClickListener(this);
        ignoreUsbDebugButton.setOnClickListener(this);
        resolveUsbDebugButton.setOnClickListener(this);
        resolveUnknownResourceButton.setOnClickListener(this);

        // Without the "mainsafe" extra the result texts are copied from static messages left by
        // DangQuetActivity; empty messages leave the layout defaults, and line breaks are stripped
        // from the virus message.
        if (!getIntent().hasExtra("mainsafe")) {
            try {
                if (!DangQuetActivity.killedVirusMessage.equals("")) {
                    virusKilledText.setText(DangQuetActivity.killedVirusMessage.replace("\n", ""));
                }
                if (!DangQuetActivity.junkCleanedMessage.equals("")) {
                    junkFileText.setText(DangQuetActivity.junkCleanedMessage);
                }
            } catch (Exception e) {
                // Any failure here is printed and the texts keep whatever the layout set.
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from initViews and again from every updateState, so toolbar text, background and the
     * visible main layout follow the countRiskItems value at each call.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbarOptimize);
        backgroundLayout = (LinearLayout) findViewById(R.id.lnBackgroundOptimize);
        setSupportActionBar(toolbar);
        // A zero count picks the safe title, subtitle, gradient and layout; any other count picks
        // the suspicious ones.
        if (AppUtils.countRiskItems(this) == 0) {
            toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(R.string.optimize_tittle_safe);
            getSupportActionBar().setSubtitle(R.string.optimize_tittle_safe_detail);
            backgroundLayout.setBackgroundResource(R.drawable.border_gradient_safe_1);
            suspiciousLayout.setVisibility(View.GONE);
            safeLayout.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(R.string.optimize_tittle);
            backgroundLayout.setBackgroundResource(R.drawable.border_gradient_supicious);
            suspiciousLayout.setVisibility(View.VISIBLE);
            safeLayout.setVisibility(View.GONE);
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A fresh listener replaces the old one on each call.
        shortList.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btResolveAllOptimize:
                // Resolve-all passes 2 and ignore-all passes 1 to openWhiteList; both then slide
                // the risk app row away.
                presenter.openWhiteList(2);
                try {
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(1000)
                            .onEnd(new ResolveAllHideCallback())
                            .playOn(riskAppLayout);
                } catch (Exception e) {
                    riskAppLayout.setVisibility(View.GONE);
                }
                // Runs right after the presenter call, not when the slide ends, so the layout may
                // switch while the row is still moving.
                updateState(AppUtils.countRiskItems(this));
                break;
            case R.id.btIgnoreAllOptimize:
                presenter.openWhiteList(1);
                try {
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(1000)
                            .onEnd(new IgnoreAllHideCallback())
                            .playOn(riskAppLayout);
                } catch (Exception e) {
                    riskAppLayout.setVisibility(View.GONE);
                }
                updateState(AppUtils.countRiskItems(this));
                break;
            case R.id.btUnknowResourveOptimize:
                // fixRisk numbers differ from ignoreRisk: here 0 is usbDebug and 1 is
                // unknownResource. These cases don't call updateState; the rows are re-read by the
                // next onResume.
                presenter.fixRisk(1);
                break;
            case R.id.btUsbDebugOptimize:
                presenter.fixRisk(0);
                break;
            case R.id.btIgnoreUnknowResourveOptimize:
                // ignoreRisk codes per row: 1 is usbDebug, 2 is unknownResource, 3 is rooted.
                // onResume passes 0, always in the ignore list, so it only re-reads the checks.
                presenter.ignoreRisk(2);
                // Each ignore re-reads the count, so ignoring the last open row can flip the
                // screen to safe.
                updateState(AppUtils.countRiskItems(this));
                break;
            case R.id.btIgnoreUsbDebugOptimize:
                presenter.ignoreRisk(1);
                updateState(AppUtils.countRiskItems(this));
                break;
            case R.id.btIgnoreRootOptimize:
                presenter.ignoreRisk(3);
                updateState(AppUtils.countRiskItems(this));
                break;
            case R.id.btViewMoreOptimize:
                startActivity(new Intent(this, ToiUuHoaChiTietActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Drives the switch to the safe result: when the rotation starts the toolbar hides and the
     * safe icon drops in; when it ends the suspicious layout goes away and the toolbar returns.
     */
    class RotateAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            toolbar.setVisibility(View.INVISIBLE);
            try {
                YoYo.with(Techniques.DropOut)
                        .duration(3000)
                        .playOn(safeIconImage);
            } catch (Exception e) {
                // Blink stands in when the drop animation throws; blinkAnimation is loaded in
                // updateState before this listener is attached.
                safeIconImage.startAnimation(blinkAnimation);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {

//             When optimize done
            suspiciousLayout.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            // isSafe picks between the result layout, with the space text hidden, and the plain
            // safe layout with the scan image hidden.
            if (isSafe) {
                safeLayout.setVisibility(View.GONE);
                safeResultLayout.setVisibility(View.VISIBLE);
                spaceText.setVisibility(View.GONE);
            } else {
                safeLayout.setVisibility(View.VISIBLE);
                scanImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    @Override
    public void setTitles(String title, String detail) {
        suspiciousText.setText(title);
        problemCountText.setText(detail);
    }

    @Override
    public void showAdapter(AppOptimizeAdapter adapter, String label) {
        shortList.setAdapter(adapter);
        riskAppCountText.setText(label);
    }

    /**
     * flags[0] to flags[2] show the usbDebug, unknownResource and rooted rows when true; flags[3]
     * works the other way, hiding the risk app row when true. Example: {true, false, false, true}
     * keeps only the usbDebug row and the other three slide out.
     */
    @Override
    public void setChecks(boolean[] flags) {
        if (flags[0])
            usbDebugLayout.setVisibility(View.VISIBLE);
        else {
            // If YoYo throws, the catch hides the row at once without the slide; the same pattern
            // repeats for each row below.
            try {
                YoYo.with(Techniques.SlideOutLeft)
                        .duration(1000)
                        .onEnd(new UsbDebugHideCallback())
                        .playOn(usbDebugLayout);
            } catch (Exception e) {
                usbDebugLayout.setVisibility(View.GONE);
            }
        }

        if (flags[1])
            unknownResourceLayout.setVisibility(View.VISIBLE);
        else {
            try {
                YoYo.with(Techniques.SlideOutLeft)
                        .duration(1000)
                        .onEnd(new UnknownResourceHideCallback())
                        .playOn(unknownResourceLayout);
            } catch (Exception e) {
                unknownResourceLayout.setVisibility(View.GONE);
            }
        }

        if (flags[2])
            rootedLayout.setVisibility(View.VISIBLE);
        else {
            try {
                YoYo.with(Techniques.SlideOutLeft)
                        .duration(1000)
                        .onEnd(new RootedHideCallback())
                        .playOn(rootedLayout);
            } catch (Exception e) {
                rootedLayout.setVisibility(View.GONE);
            }
        }

        if (flags[3]) {
            try {
                YoYo.with(Techniques.SlideOutLeft)
                        .duration(1000)
                        .onEnd(new RiskAppHideCallback())
                        .playOn(riskAppLayout);
            } catch (Exception e) {
                riskAppLayout.setVisibility(View.GONE);
            }
        } else {
            riskAppLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On a zero riskCount, both animations are reloaded and a fresh listener attached, each time
     * this runs with a zero count.
     */
    public void updateState(int riskCount) {
        // setupToolbar re-runs on every call so the layout tracks riskCount even when it is not
        // zero.
        setupToolbar();
        // Only a zero count loads and attaches the animations; nothing is detached when the count
        // is above zero.
        if (riskCount == 0) {
            AppUtils.setStatusBarColor(this, R.color.tool_bar);
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.optimize_rotate);
            blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.scanning_blink);
            rotateAnimation.setAnimationListener(new RotateAnimationListener());
            // The rotate animation is attached to the scan image; its listener drives the swap to
            // the safe result.
            scanImage.setAnimation(rotateAnimation);
        }
    }

    /**
     * The click position goes straight to the presenter. It must match the order of the adapter
     * the presenter supplied in showAdapter.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            presenter.openAppDetail(i);
        }
    }

    /**
     * Sliding only moves the row, so it is set GONE once the animation ends to free its space.
     */
    class ResolveAllHideCallback implements YoYo.AnimatorCallback {
        @Override
        public void call(Animator animator) {
            riskAppLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same as ResolveAllHideCallback, for the ignore-all slide.
     */
    class IgnoreAllHideCallback implements YoYo.AnimatorCallback {
        @Override
        public void call(Animator animator) {
            riskAppLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the unknownResource row when the setChecks slide ends.
     */
    class UnknownResourceHideCallback implements YoYo.AnimatorCallback {
        @Override
        public void call(Animator animator) {
            unknownResourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the rooted row when the setChecks slide ends.
     */
    class RootedHideCallback implements YoYo.AnimatorCallback {
        @Override
        public void call(Animator animator) {
            rootedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh order: checks, then problem count, then risk list, so updateState runs last,
        // after all three presenter calls.
        presenter.ignoreRisk(0);
        presenter.showProblemCount();
        presenter.showRiskApps();
        updateState(AppUtils.countRiskItems(this));

        try {
            // The service stays stopped while this screen is in front; failures are printed and
            // ignored.
            stopService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any animation still running on the safe icon.
        safeIconImage.clearAnimation();

        try {
            // Restarted on destroy, balancing the stop in onResume.
            startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hides the risk app row when the setChecks slide ends.
     */
    class RiskAppHideCallback implements YoYo.AnimatorCallback {
        @Override
        public void call(Animator animator) {
            riskAppLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the usbDebug row when the setChecks slide ends.
     */
    class UsbDebugHideCallback implements YoYo.AnimatorCallback {
        @Override
        public void call(Animator animator) {
            usbDebugLayout.setVisibility(View.GONE);
        }
    }
}
