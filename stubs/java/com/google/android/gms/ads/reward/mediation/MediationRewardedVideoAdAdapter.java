/*
 * Adapter contract whose initialize call hands over the listener that later receives its events.
 */
package com.google.android.gms.ads.reward.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationAdapter;

/**
 * Stand-in for Google Mobile Ads' rewarded video mediation adapter, which the ads SDK loads.
 */
public interface MediationRewardedVideoAdAdapter extends MediationAdapter {
    public void initialize(Context context, MediationAdRequest mediationAdRequest,
                           String serverParameterString, MediationRewardedVideoAdListener listener,
                           Bundle serverParameters, Bundle networkExtras);

    public boolean isInitialized();

    public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters,
                       Bundle networkExtras);

    public void showVideo();
}
