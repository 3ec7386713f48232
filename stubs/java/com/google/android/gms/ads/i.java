package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' entry point (an ad service that can't be had here): starting it
 * only logs the app id.
 */
public class i {
    public static void a(Context context, String appId) {
        Log.i("Ads", "Mobile Ads initialized for " + appId);
    }
}
