/*
 * Each callback names its reporting adapter; onAdFailedToLoad adds an error code, onRewarded a
 * RewardItem.
 */
package com.google.android.gms.ads.reward.mediation;

import com.google.android.gms.ads.reward.RewardItem;

/**
 * Stand-in for Google Mobile Ads' rewarded video mediation listener.
 */
public interface MediationRewardedVideoAdListener {
    public void onInitializationSucceeded(MediationRewardedVideoAdAdapter adapter);

    public void onInitializationFailed(MediationRewardedVideoAdAdapter adapter);

    public void onAdLoaded(MediationRewardedVideoAdAdapter adapter);

    public void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode);

    public void onAdOpened(MediationRewardedVideoAdAdapter adapter);

    public void onVideoStarted(MediationRewardedVideoAdAdapter adapter);

    public void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem rewardItem);

    public void onAdClicked(MediationRewardedVideoAdAdapter adapter);

    public void onVideoCompleted(MediationRewardedVideoAdAdapter adapter);

    public void onAdClosed(MediationRewardedVideoAdAdapter adapter);
}
