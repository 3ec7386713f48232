package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener of an interstitial ad; each callback does nothing unless
 * overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
