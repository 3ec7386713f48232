package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import com.chartboost.sdk.b.a_2.b_2;

/**
 * Stand-in for the Chartboost SDK (an ad service that can't be had here). It tells its one
 * delegate, on the main looper: started, initialised; cached, the location is cached; shown, a
 * cached location is displayed, a rewarded video then completes with rewardAmount, and it is
 * dismissed and no longer cached; what isn't cached fails to show with NO_AD_FOUND.
 */
public class a_2 {

    /**
     * The framework the app is built with.
     */
    public enum a_3 {
        Unity, Other
    }

    public static a_3 framework;
    public static String frameworkVersion;
    public static int rewardAmount = 10;

    private static ChartboostDelegate delegate;
    private static final Set<String> cachedInterstitials = new HashSet<>();
    private static final Set<String> cachedRewardedVideos = new HashSet<>();

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setFramework(a_3 chartboostFramework, String version) {
        framework = chartboostFramework;
        frameworkVersion = version;
    }

    public static void startWithAppId(Context context, String appId, String appSignature) {
        post(new Runnable() {
            public void run() {
                delegate.a();
            }
        });
    }

    public static void cacheInterstitial(final String location) {
        post(new Runnable() {
            public void run() {
                cachedInterstitials.add(location);
                delegate.a(location);
            }
        });
    }

    public static void showInterstitial(final String location) {
        post(new Runnable() {
            public void run() {
                if (cachedInterstitials.remove(location)) {
                    delegate.d(location);
                    delegate.b(location);
                } else {
                    delegate.a(location, b_2.NO_AD_FOUND);
                }
            }
        });
    }

    public static void cacheRewardedVideo(final String location) {
        post(new Runnable() {
            public void run() {
                cachedRewardedVideos.add(location);
                delegate.e(location);
            }
        });
    }

    public static void showRewardedVideo(final String location) {
        post(new Runnable() {
            public void run() {
                if (cachedRewardedVideos.remove(location)) {
                    delegate.h(location);
                    delegate.a(location, rewardAmount);
                    delegate.g(location);
                } else {
                    delegate.b(location, b_2.NO_AD_FOUND);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
