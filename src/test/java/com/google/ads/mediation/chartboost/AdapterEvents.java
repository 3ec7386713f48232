/*
 * Records every callback of both mediation listeners as a line of text, so tests can compare what
 * the adapter reported with a list of strings. Rewarded calls carry the adapter and start with
 * "rewarded"; interstitial calls take no adapter and start with "interstitial".
 */
package com.google.ads.mediation.chartboost;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads SDK's listeners of both formats, recording each call in words.
 */
public class AdapterEvents implements MediationRewardedVideoAdListener, MediationInterstitialListener {

    /**
     * Appended in call order and never cleared here; callers read it and clear it between steps.
     */
    public final List<String> events = new ArrayList<>();

    public void onInitializationSucceeded(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded initialised");
    }

    public void onInitializationFailed(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded initialisation failed");
    }

    public void onAdLoaded(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded loaded");
    }

    public void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode) {
        // The error code is part of the text, so a test can check the mapped code, as in "rewarded
        // failed to load 3".
        events.add("rewarded failed to load " + errorCode);
    }

    public void onAdOpened(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded opened");
    }

    public void onVideoStarted(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded started");
    }

    public void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem rewardItem) {
        // Only the amount is recorded, so a test compares it with Chartboost.rewardAmount.
        events.add("rewarded rewarded " + rewardItem.amount);
    }

    public void onAdClicked(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded clicked");
    }

    public void onVideoCompleted(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded completed");
    }

    public void onAdClosed(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded closed");
    }

    /**
     * The no-argument overloads implement the interstitial listener; overloading lets one object
     * serve both listeners.
     */
    public void onAdLoaded() {
        events.add("interstitial loaded");
    }

    public void onAdFailedToLoad(int errorCode) {
        events.add("interstitial failed to load " + errorCode);
    }

    public void onAdOpened() {
        events.add("interstitial opened");
    }

    public void onAdClosed() {
        events.add("interstitial closed");
    }

    public void onAdClicked() {
        events.add("interstitial clicked");
    }

    public void onAdLeftApplication() {
        events.add("interstitial left application");
    }
}
