package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for Google Mobile Ads' entry point (an ad service that can't be had here): starting it
 * only logs the app id; it hands out the rewarded video ad.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "Mobile Ads initialized for " + appId);
    }

    /**
     * A new instance each call, where Google's returns one shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
