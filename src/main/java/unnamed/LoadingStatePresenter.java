/*
 * Drives a four-row check screen (SSID, DNS, gateway, internet) from a step number that the caller
 * supplies. At steps 0, 4, 8 and 12 one more label goes to full opacity and the spinner moves to
 * the next row. At step 16 every row shows its image and the last spinner stops, and step 17
 * reports completion to the view. Any other step value changes nothing, so the caller may call on
 * every tick and only these values act.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.victor.loading.rotate.RotateLoading;

public class LoadingStatePresenter {

    private WifiView callback;
    private Activity activity;
    public LoadingStatePresenter(Activity activity, WifiView callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void showWifiName() {
        // The SSID text from AppUtils is passed to the view unchanged.
        callback.showWifiName(AppUtils.getConnectedWifiSsid(activity));
    }

    public void updateStep(int step, TextView tvSsid, TextView tvDns, TextView tvGateway, TextView tvInternet, ImageView imgSsid, ImageView imgDns, ImageView imgGateway, ImageView imgInternet, RotateLoading loadingSsid, RotateLoading loadingDns, RotateLoading loadingGateway, RotateLoading loadingInternet) {
        // Labels and indicators are updated before the completion check, so step 17 finds the
        // screen already in the state that step 16 left it in.
        updateTextAlpha(step, tvSsid, tvDns, tvGateway, tvInternet);
        updateLoadingIndicators(step, imgSsid, imgDns, imgGateway, imgInternet, loadingSsid, loadingDns, loadingGateway, loadingInternet);
        // Only the exact value 17 triggers onComplete; a caller that skips it never reports
        // completion.
        if (step == 17) {
            callback.onComplete();
        }
    }

    private void updateTextAlpha(int step, TextView tvSsid, TextView tvDns, TextView tvGateway, TextView tvInternet) {
        // An alpha of 0.3 marks rows not yet reached. Step 16 is absent because all labels are
        // already at full alpha from step 12.
        if (step == 0) {
            tvSsid.setAlpha(1f);
            tvDns.setAlpha(0.3f);
            tvGateway.setAlpha(0.3f);
            tvInternet.setAlpha(0.3f);
        } else if (step == 4) {
            tvSsid.setAlpha(1f);
            tvDns.setAlpha(1f);
            tvGateway.setAlpha(0.3f);
            tvInternet.setAlpha(0.3f);
        } else if (step == 8) {
            tvSsid.setAlpha(1f);
            tvDns.setAlpha(1f);
            tvGateway.setAlpha(1f);
            tvInternet.setAlpha(0.3f);
        } else if (step == 12) {
            tvSsid.setAlpha(1f);
            tvDns.setAlpha(1f);
            tvGateway.setAlpha(1f);
            tvInternet.setAlpha(1f);
        }
    }

    private void updateLoadingIndicators(int step, ImageView imgSsid, ImageView imgDns, ImageView imgGateway, ImageView imgInternet, RotateLoading loadingSsid, RotateLoading loadingDns, RotateLoading loadingGateway, RotateLoading loadingInternet) {
        // At step 0 every result image is hidden and only the SSID spinner runs.
        if (step == 0) {
            imgSsid.setVisibility(View.GONE);
            imgDns.setVisibility(View.GONE);
            imgGateway.setVisibility(View.GONE);
            imgInternet.setVisibility(View.GONE);
            loadingSsid.setVisibility(View.VISIBLE);
            loadingSsid.start();
            loadingDns.setVisibility(View.GONE);
            loadingGateway.setVisibility(View.GONE);
            loadingInternet.setVisibility(View.GONE);
        } else if (step == 4) {
            // Each later step shows the finished row's image, stops that row's spinner and starts
            // the next row's spinner.
            imgSsid.setVisibility(View.VISIBLE);
            imgDns.setVisibility(View.GONE);
            imgGateway.setVisibility(View.GONE);
            imgInternet.setVisibility(View.GONE);
            loadingDns.setVisibility(View.VISIBLE);
            loadingDns.start();
            loadingSsid.setVisibility(View.GONE);
            loadingSsid.stop();
            loadingGateway.setVisibility(View.GONE);
            loadingInternet.setVisibility(View.GONE);

        } else if (step == 8) {
            imgSsid.setVisibility(View.VISIBLE);
            imgDns.setVisibility(View.VISIBLE);
            imgGateway.setVisibility(View.GONE);
            imgInternet.setVisibility(View.GONE);
            loadingGateway .setVisibility(View.VISIBLE);
            loadingGateway.start();
            loadingDns.setVisibility(View.GONE);
            loadingDns.stop();
            loadingSsid.setVisibility(View.GONE);
            loadingInternet.setVisibility(View.GONE);
        } else if (step == 12) {
            imgSsid.setVisibility(View.VISIBLE);
            imgDns.setVisibility(View.VISIBLE);
            imgGateway.setVisibility(View.VISIBLE);
            imgInternet.setVisibility(View.GONE);
            loadingInternet.setVisibility(View.VISIBLE);
            loadingInternet.start();
            loadingGateway.setVisibility(View.GONE);
            loadingGateway.stop();
            loadingSsid.setVisibility(View.GONE);
            loadingDns.setVisibility(View.GONE);
        } else if (step == 16) {
            // No spinner is started here; the internet spinner, the last one running since step
            // 12, is stopped.
            imgSsid.setVisibility(View.VISIBLE);
            imgDns.setVisibility(View.VISIBLE);
            imgGateway.setVisibility(View.VISIBLE);
            imgInternet.setVisibility(View.VISIBLE);
            loadingGateway.setVisibility(View.GONE);
            loadingInternet.setVisibility(View.GONE);
            loadingInternet.stop();
            loadingSsid.setVisibility(View.GONE);
            loadingDns.setVisibility(View.GONE);
        }
    }
}
