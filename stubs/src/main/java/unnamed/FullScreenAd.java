package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial. Ads are not rebuilt: a load never completes, so
 * isLoaded is always false and every caller navigates straight away.
 */
public class FullScreenAd {
    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad ever loads, so the listener is never called. */
    public void setAdListener(AdEventListener listener) {
    }

    public void loadAd(AdLoadRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
