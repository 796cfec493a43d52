package unnamed;

/**
 * Stand-in for the ad SDK's interstitial listener. Every callback is an empty default, so
 * callers override only those they need.
 */
public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
