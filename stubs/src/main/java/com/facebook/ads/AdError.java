package com.facebook.ads;

/**
 * Stand-in for the ad network's error object. It carries nothing.
 */
public class AdError {
}
