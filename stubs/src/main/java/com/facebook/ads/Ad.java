package com.facebook.ads;

/**
 * Stand-in for the ad network's ad handle. Ads are not rebuilt here; the project's listeners
 * only receive it.
 */
public interface Ad {
}
