package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/**
 * Stand-in for the Chartboost SDK (an ad service that can't be had here). It tells its one
 * delegate, on the main looper: started, initialised; cached, the location is cached; shown, a
 * cached location is displayed, a rewarded video then completes with rewardAmount, and it is
 * dismissed and no longer cached; what isn't cached fails to show with NO_AD_FOUND.
 */
public class Chartboost {

    /**
     * The framework the app is built with.
     */
    public enum CBFramework {
        Unity, Other
    }

    public static CBFramework framework;
    public static String frameworkVersion;
    public static int rewardAmount = 10;

    private static ChartboostDelegate delegate;
    private static final Set<String> cachedInterstitials = new HashSet<>();
    private static final Set<String> cachedRewardedVideos = new HashSet<>();

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setFramework(CBFramework chartboostFramework, String version) {
        framework = chartboostFramework;
        frameworkVersion = version;
    }

    /**
     * The app id and signature are ignored; unlike the SDK, no server is asked.
     */
    public static void startWithAppId(Context context, String appId, String appSignature) {
        post(new Runnable() {
            public void run() {
                delegate.didInitialize();
            }
        });
    }

    public static void cacheInterstitial(final String location) {
        post(new Runnable() {
            public void run() {
                cachedInterstitials.add(location);
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static void showInterstitial(final String location) {
        post(new Runnable() {
            public void run() {
                if (cachedInterstitials.remove(location)) {
                    delegate.didDisplayInterstitial(location);
                    delegate.didDismissInterstitial(location);
                } else {
                    delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
                }
            }
        });
    }

    public static void cacheRewardedVideo(final String location) {
        post(new Runnable() {
            public void run() {
                cachedRewardedVideos.add(location);
                delegate.didCacheRewardedVideo(location);
            }
        });
    }

    public static void showRewardedVideo(final String location) {
        post(new Runnable() {
            public void run() {
                // Display, completion and dismissal come in one main-looper task, with no playback
                // between them.
                if (cachedRewardedVideos.remove(location)) {
                    delegate.didDisplayRewardedVideo(location);
                    delegate.didCompleteRewardedVideo(location, rewardAmount);
                    delegate.didDismissRewardedVideo(location);
                } else {
                    delegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
