package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' reward item: the type and amount of a reward.
 */
public class RewardItem {
    public final String type;
    public final int amount;

    /**
     * Public fields here; the library's RewardItem is an interface with getType() and getAmount().
     */
    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + type;
    }
}
