package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' interstitial ad (an ad service that can't be had here). A load
 * completes on the main looper and the ad is then loaded; a.c() shows a loaded ad, which opens and
 * closes it, and it is then no longer loaded.
 */
public class h {

    public final Ad a = new Ad();
    private AdListener listener = new AdListener() {
    };

    public h(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                a.loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public class Ad {
        private boolean loaded;

        public boolean a() {
            return loaded;
        }

        public void c() {
            if (loaded) {
                loaded = false;
                Log.i("Ads", "interstitial shown");
                listener.onAdOpened();
                listener.onAdClosed();
            }
        }
    }
}
