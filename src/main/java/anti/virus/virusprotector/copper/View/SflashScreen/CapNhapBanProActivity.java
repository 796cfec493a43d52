/*
 * Shows an upgrade screen with two buttons handled by one click listener. Confirm passes a
 * subscription product key to purchaseProduct. No-thanks opens ManHinhChinhActivity and finishes
 * this screen, so back does not return to it. As on the other screens, ServiceInterOutApp is
 * stopped in onResume and started again in onDestroy.
 */
package anti.virus.virusprotector.copper.View.SflashScreen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import unnamed.ActivityBase;
import unnamed.AppUtils;

public class CapNhapBanProActivity extends ActivityBase implements View.OnClickListener {

    Button confirmUpgradeButton, noThanksButton;

    private boolean isPurchasing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_upgrade_to_pro);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        initViews();
    }

    private void initViews() {
        confirmUpgradeButton = (Button) findViewById(R.id.btConfirmUpgradeToPro);
        noThanksButton = (Button) findViewById(R.id.btNoThanksUpgradeToPro);

        confirmUpgradeButton.setOnClickListener(this);
        noThanksButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view id; clicks from any other id
        // fall through and do nothing.
        switch (v.getId()) {
            case R.id.btConfirmUpgradeToPro:
                purchaseProduct("com.ibear.antivirus.subscription.month");
                break;
            case R.id.btNoThanksUpgradeToPro:
                startActivity(new Intent(CapNhapBanProActivity.this, ManHinhChinhActivity.class));
                // Finishing removes the upgrade screen from the back stack once the main screen is
                // opened.
                finish();
                break;
        }
    }

    private void purchaseProduct(String key) {
        if (isPurchasing) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A failure to start the service is printed and swallowed, so destruction still completes.
        try {
            startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stopping the service here keeps it off while this screen is in the foreground; onDestroy
        // starts it again.
        try {
            stopService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
