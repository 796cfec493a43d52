package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial. No ad is ever fetched, so it never reports loaded
 * and callers take their no-ad path.
 */
public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    /** Load request: there is no ad network here, so nothing arrives. */
    public void loadAd() {
    }

    /** Listener: never called, as no ad loads. */
    public void setAdListener(InterstitialAdListener listener) {
    }

    /** Whether an ad is loaded: always false. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Show: there is never an ad to show. */
    public void show() {
    }
}
