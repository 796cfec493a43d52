package com.facebook.ads;

/**
 * Stand-in for the ad network's error object (obfuscated name). It carries nothing.
 */
public class c {
}
