package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial. Ads are not rebuilt: a load never completes, so
 * isLoaded is always false and every caller navigates straight away.
 */
public class FullScreenAd {
    private String adUnitId;
    private AdEventListener listener;

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
