/*
 * Shows the first-run consent screen. On any launch after consent is given, isFirstOpen is false
 * and onCreate forwards straight to ManHinhSplash2Activity. On the first run it shows an animated
 * icon, HTML policy text and a consent checkbox that starts checked. Get Started goes on only
 * while the box is checked: it opens CapNhapBanProActivity, records that first open is done and
 * updates the lockscreen timing in AppPreferences. Tapping the policy text opens the policy page
 * and checks the box again. ServiceInterOutApp is stopped in onResume and started in onDestroy.
 */
package anti.virus.virusprotector.copper.View.SflashScreen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppUtils;

public class ManHinhSplashActivity extends ActivityBase {

    Button getStartedButton;
    TextView policyText;
    ImageView iconImage;
    AppCompatCheckBox policyCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the first consent the timed splash takes over.
        if (!AppPreferences.isFirstOpen(this)) {
            startActivity(new Intent(this, ManHinhSplash2Activity.class));
            finish();
            // Returning right after finish skips the layout and view setup, which this forwarding
            // path never needs.
            return;
        }
        setContentView(R.layout.ac_sflash_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);

        getStartedButton = (Button) findViewById(R.id.btGetStartedSflash);
        policyText = (TextView) findViewById(R.id.tvPolicySflash);
        iconImage = (ImageView) findViewById(R.id.imgIconSflash);
        policyCheckBox = (AppCompatCheckBox) findViewById(R.id.cbConfirmSflash);
        // The box starts checked, so Get Started works unless the user unchecks it.
        policyCheckBox.setChecked(true);

        // The two-second DropOut animation runs inside try/catch, so a failure there leaves the
        // rest of the screen working.
        try {
            YoYo.with(Techniques.DropOut)
                    .duration(2000)
                    .playOn(iconImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getStartedButton.setOnClickListener(new GetStartedClickListener());
        policyText.setText(fromHtmlCompat(getString(R.string.sflash_name_2)));
        policyText.setOnClickListener(new PrivacyPolicyClickListener());
    }

    /**
     * From API 24 (N) the overload with a flags argument is used in legacy mode; older devices get
     * the single-argument form. Being public static, it needs no activity instance.
     */
    public static Spanned fromHtmlCompat(String htmlString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlString);
        }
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

        try {
            startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class GetStartedClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With the box unchecked only a toast appears and the user stays on this screen.
            if (policyCheckBox.isChecked()) {
                startActivity(new Intent(ManHinhSplashActivity.this, CapNhapBanProActivity.class));
                finish();
                // Clearing the first-open flag is what makes later launches skip straight to the
                // timed splash.
                AppPreferences.setFirstOpen(ManHinhSplashActivity.this, false);
                // The lockscreen time is updated first; refreshLockscreenTime then runs only when
                // isLockscreenExpired reports false.
                AppPreferences.updateAdsLockscreenTime(ManHinhSplashActivity.this);
                if (!AppPreferences.isLockscreenExpired(ManHinhSplashActivity.this)) {
                    AppPreferences.refreshLockscreenTime(ManHinhSplashActivity.this);
                }
            } else {
                Toast.makeText(ManHinhSplashActivity.this, R.string.sflash_confirm, Toast.LENGTH_SHORT).show();
            }
        }
    }

    class PrivacyPolicyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the policy address through an ACTION_VIEW intent, handled by whatever app the
            // system picks for the URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy/")));
            // Viewing the policy counts as consent, so an unchecked box is checked again.
            if (!policyCheckBox.isChecked()) {
                policyCheckBox.setChecked(true);
            }
        }
    }
}
