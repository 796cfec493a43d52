package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial (obfuscated name). No ad is ever fetched, so it
 * never reports loaded and callers take their no-ad path.
 */
public class j {
    public j(Context context, String placementId) {
    }

    /** Load request: there is no ad network here, so nothing arrives. */
    public void a() {
    }

    /** Listener: never called, as no ad loads. */
    public void a(m listener) {
    }

    /** Whether an ad is loaded: always false. */
    public boolean b() {
        return false;
    }

    /** Show: there is never an ad to show. */
    public void c() {
    }
}
