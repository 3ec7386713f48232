package com.google.ads.mediation.chartboost;

/**
 * The reward of a completed Chartboost rewarded video, as the ads SDK takes it.
 */
public class c_2 extends com.google.android.gms.ads.reward.RewardItem {

    public c_2(int amount) {
        super("", amount);
    }
}
