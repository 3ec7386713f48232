package com.google.android.gms.ads.reward.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

/**
 * Stand-in for Google Mobile Ads' rewarded video mediation adapter, which the ads SDK loads.
 */
public interface MediationRewardedVideoAdAdapter extends MediationAdapter {
    public void initialize(Context context, com.google.android.gms.ads.mediation.a_2 mediationAdRequest,
                           String serverParameterString, a_2 listener, Bundle serverParameters,
                           Bundle networkExtras);

    public boolean isInitialized();

    public void loadAd(com.google.android.gms.ads.mediation.a_2 mediationAdRequest, Bundle serverParameters,
                       Bundle networkExtras);

    public void showVideo();
}
