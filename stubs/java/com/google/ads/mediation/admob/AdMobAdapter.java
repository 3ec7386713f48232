package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads' own network adapter; an ad request names it for its extras.
 */
public class AdMobAdapter {
}
