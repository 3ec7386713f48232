package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.c_2;

/**
 * Stand-in for Google Mobile Ads' source of the rewarded video ad.
 */
public class btg {
    private static final btg INSTANCE = new btg();

    public static btg a() {
        return INSTANCE;
    }

    public c_2 a(Context context) {
        return new c_2();
    }
}
