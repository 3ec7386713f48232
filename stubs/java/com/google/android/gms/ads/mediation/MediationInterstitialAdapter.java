package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' interstitial mediation adapter, which the ads SDK loads.
 */
public interface MediationInterstitialAdapter extends MediationAdapter {
    public void requestInterstitialAd(Context context, MediationInterstitialListener listener,
                                      Bundle serverParameters, MediationAdRequest mediationAdRequest,
                                      Bundle networkExtras);

    public void showInterstitial();
}
