/*
 * Shows a portrait upgrade screen with a radio group of three plans and a next button. The radio
 * listener stores the checked plan as an index in selectedPlan, and the click listener reads that
 * index to pick an action. The first two plans go through showBillingStatus, which toasts and logs
 * a message while billingReady is false. The third plan passes a package id to
 * AppUtils.openAppDetails. Both listeners share selectedPlan, so the button acts on the plan
 * checked last, or on the first plan if none was checked.
 */
package anti.virus.virusprotector.copper.View.Upgrade;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import anti.virus.virusprotector.copper.R;

import unnamed.ActivityBase;
import unnamed.AppUtils;

public class NangCapActivity extends ActivityBase {

    /**
     * Plan index: 0 for rbSubMonth, 1 for rbSubYear and 2 for rbPro. It starts at 0, so a click
     * before any radio change acts as the first plan.
     */
    private int selectedPlan = 0;
    private RadioGroup planGroup;
    private TextView nextButton;
    /**
     * Read only by showBillingStatus. While it is false, a subscription choice shows the
     * not-initialized message.
     */
    private boolean billingReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_upgrade);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        // The action bar can be absent, depending on the theme, so it is null-checked before use.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        initViews();
    }

    private void initViews() {
        planGroup = findViewById(R.id.rbSubGroup);
        planGroup.setOnCheckedChangeListener(new RadioPlanListener());

        nextButton = findViewById(R.id.tvNext);
        nextButton.setOnClickListener(new PurchaseClickListener());
    }

    /**
     * The toast text comes from the billing_not_initialized resource. When billingReady is true,
     * nothing is shown.
     */
    private void showBillingStatus(String message) {
        if (!billingReady) {
            showMessage(getString(R.string.billing_not_initialized));
        }
    }

    private void purchaseNoAds() {
        AppUtils.openAppDetails(this, "com.icebear.antivirus.booster.noads.pro");
    }

    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        Log.d("myLog", "BILLING: " + msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow closes this screen. Every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ==================== Inner Classes ====================

    class RadioPlanListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // These are separate ifs, so an id matching none of them leaves selectedPlan as it
            // was. For example, checking rbSubYear sets 1, and the next click takes the second
            // case.
            if (checkedId == R.id.rbSubMonth) selectedPlan = 0;
            if (checkedId == R.id.rbSubYear) selectedPlan = 1;
            if (checkedId == R.id.rbPro) selectedPlan = 2;
        }
    }

    class PurchaseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A value outside 0..2 matches no case, so the click does nothing.
            switch (selectedPlan) {
                case 0:
                    showBillingStatus("com.ibear.antivirus.subscription.month");
                    break;
                case 1:
                    showBillingStatus("com.ibear.antivirus.subscription.year");
                    break;
                case 2:
                    purchaseNoAds();
                    break;
            }
        }
    }

}
