package com.google.ads.mediation.chartboost;

/**
 * The reward of a completed Chartboost rewarded video, as the ads SDK takes it.
 */
public class ChartboostReward extends com.google.android.gms.ads.reward.RewardItem {

    /**
     * Carries only an amount, which AdapterEvents records as rewardItem.amount.
     */
    public ChartboostReward(int amount) {
        super("", amount);
    }
}
