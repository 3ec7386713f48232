package com.google.ads.mediation.chartboost;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * The adapters' entry to the Chartboost SDK. The SDK takes one delegate, so this keeps the delegate
 * of each location for each format and hands every SDK callback to the delegate of its location;
 * the SDK's initialisation goes to every delegate that started it.
 */
public final class d_2 {

    private static final LinkedHashSet<a_2> started = new LinkedHashSet<>();
    private static final HashMap<String, a_2> interstitials = new HashMap<>();
    private static final HashMap<String, a_2> rewardedVideos = new HashMap<>();

    private static final ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void a() {
            for (a_2 startedDelegate : started) {
                startedDelegate.a();
            }
        }

        @Override
        public void a(String location) {
            get(interstitials, location).a(location);
        }

        @Override
        public void a(String location, com.chartboost.sdk.b.a_2.b_2 error) {
            get(interstitials, location).a(location, error);
        }

        @Override
        public void b(String location) {
            get(interstitials, location).b(location);
        }

        @Override
        public void c(String location) {
            get(interstitials, location).c(location);
        }

        @Override
        public void d(String location) {
            get(interstitials, location).d(location);
        }

        @Override
        public void a(String location, int reward) {
            get(rewardedVideos, location).a(location, reward);
        }

        @Override
        public void b(String location, com.chartboost.sdk.b.a_2.b_2 error) {
            get(rewardedVideos, location).b(location, error);
        }

        @Override
        public void e(String location) {
            get(rewardedVideos, location).e(location);
        }

        @Override
        public void f(String location) {
            get(rewardedVideos, location).f(location);
        }

        @Override
        public void g(String location) {
            get(rewardedVideos, location).g(location);
        }

        @Override
        public void h(String location) {
            get(rewardedVideos, location).h(location);
        }
    };

    // Takes the callbacks of a location that no delegate asked for.
    private static final a_2 NONE = new a_2() {
        @Override
        public b_2 b() {
            return null;
        }
    };

    private d_2() {
    }

    private static a_2 get(HashMap<String, a_2> delegates, String location) {
        a_2 d = delegates.get(location);
        return d != null ? d : NONE;
    }

    /**
     * Starts the SDK for interstitials; true when it started.
     */
    public static boolean a(Context context, a_2 delegate) {
        return start(context, delegate);
    }

    /**
     * Starts the SDK for rewarded video; true when it started.
     */
    public static boolean b(Context context, a_2 delegate) {
        return start(context, delegate);
    }

    private static boolean start(Context context, a_2 startingDelegate) {
        b_2 config = startingDelegate.b();
        started.add(startingDelegate);
        com.chartboost.sdk.a_2.setDelegate(delegate);
        if (config.d != null) {
            com.chartboost.sdk.a_2.setFramework(config.d, config.e);
        }
        com.chartboost.sdk.a_2.startWithAppId(context, config.a, config.b);
        return true;
    }

    /**
     * Caches an interstitial at the delegate's location.
     */
    public static void a(a_2 interstitialDelegate) {
        String location = interstitialDelegate.b().c;
        interstitials.put(location, interstitialDelegate);
        com.chartboost.sdk.a_2.cacheInterstitial(location);
    }

    /**
     * Shows the interstitial at the delegate's location.
     */
    public static void b(a_2 interstitialDelegate) {
        String location = interstitialDelegate.b().c;
        interstitials.put(location, interstitialDelegate);
        com.chartboost.sdk.a_2.showInterstitial(location);
    }

    /**
     * Caches a rewarded video at the delegate's location.
     */
    public static void c(a_2 rewardedDelegate) {
        String location = rewardedDelegate.b().c;
        rewardedVideos.put(location, rewardedDelegate);
        com.chartboost.sdk.a_2.cacheRewardedVideo(location);
    }

    /**
     * Shows the rewarded video at the delegate's location.
     */
    public static void d(a_2 rewardedDelegate) {
        String location = rewardedDelegate.b().c;
        rewardedVideos.put(location, rewardedDelegate);
        com.chartboost.sdk.a_2.showRewardedVideo(location);
    }
}
