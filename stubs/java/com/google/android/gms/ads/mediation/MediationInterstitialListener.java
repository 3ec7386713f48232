package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' interstitial mediation listener.
 */
public interface MediationInterstitialListener {
    public void onAdLoaded();

    public void onAdFailedToLoad(int errorCode);

    public void onAdOpened();

    public void onAdClosed();

    public void onAdClicked();

    public void onAdLeftApplication();
}
