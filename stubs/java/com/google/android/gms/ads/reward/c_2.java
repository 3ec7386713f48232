package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' rewarded video ad (an ad service that can't be had here). A load
 * completes on the main looper and the video is then loaded; b() plays a loaded video through to
 * its reward, and it is then no longer loaded.
 */
public class c_2 {

    public static final b_2 REWARD = new b_2("coins", 1);

    private d_2 listener;
    private boolean loaded;

    public void a(d_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void a(String adUnitId, com.google.android.gms.ads.c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                listener.a();
            }
        });
    }

    public void b() {
        if (loaded) {
            loaded = false;
            listener.b();
            listener.c();
            listener.f();
            listener.a(REWARD);
            listener.d();
        }
    }
}
