package com.facebook.ads;

/**
 * Stand-in for the ad network's interstitial listener: loaded, error, dismissed, and three
 * display callbacks.
 */
public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onInterstitialDismissed(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
