package com.facebook.ads;

/**
 * Stand-in for the ad network's interstitial listener (obfuscated name): loaded, error,
 * dismissed, and three display callbacks.
 */
public interface m {
    void a(a ad);

    void a(a ad, c error);

    void b(a ad);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}
