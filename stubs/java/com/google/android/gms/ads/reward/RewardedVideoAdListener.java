/*
 * Callbacks that RewardedVideoAd fires on loading and during show().
 */
package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' rewarded video listener.
 */
public interface RewardedVideoAdListener {
    public void onRewardedVideoAdLoaded();

    public void onRewardedVideoAdFailedToLoad(int errorCode);

    public void onRewardedVideoAdOpened();

    public void onRewardedVideoStarted();

    public void onRewardedVideoCompleted();

    public void onRewarded(RewardItem rewardItem);

    public void onRewardedVideoAdClosed();

    public void onRewardedVideoAdLeftApplication();
}
