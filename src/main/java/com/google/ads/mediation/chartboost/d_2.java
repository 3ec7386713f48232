package com.google.ads.mediation.chartboost;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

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
        public void didInitialize() {
            for (a_2 startedDelegate : started) {
                startedDelegate.didInitialize();
            }
        }

        @Override
        public void didCacheInterstitial(String location) {
            get(interstitials, location).didCacheInterstitial(location);
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBImpressionError error) {
            get(interstitials, location).didFailToLoadInterstitial(location, error);
        }

        @Override
        public void didDismissInterstitial(String location) {
            get(interstitials, location).didDismissInterstitial(location);
        }

        @Override
        public void didClickInterstitial(String location) {
            get(interstitials, location).didClickInterstitial(location);
        }

        @Override
        public void didDisplayInterstitial(String location) {
            get(interstitials, location).didDisplayInterstitial(location);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            get(rewardedVideos, location).didCompleteRewardedVideo(location, reward);
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
            get(rewardedVideos, location).didFailToLoadRewardedVideo(location, error);
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            get(rewardedVideos, location).didCacheRewardedVideo(location);
        }

        @Override
        public void didClickRewardedVideo(String location) {
            get(rewardedVideos, location).didClickRewardedVideo(location);
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            get(rewardedVideos, location).didDismissRewardedVideo(location);
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            get(rewardedVideos, location).didDisplayRewardedVideo(location);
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
        Chartboost.setDelegate(delegate);
        if (config.d != null) {
            Chartboost.setFramework(config.d, config.e);
        }
        Chartboost.startWithAppId(context, config.a, config.b);
        return true;
    }

    /**
     * Caches an interstitial at the delegate's location.
     */
    public static void a(a_2 interstitialDelegate) {
        String location = interstitialDelegate.b().c;
        interstitials.put(location, interstitialDelegate);
        Chartboost.cacheInterstitial(location);
    }

    /**
     * Shows the interstitial at the delegate's location.
     */
    public static void b(a_2 interstitialDelegate) {
        String location = interstitialDelegate.b().c;
        interstitials.put(location, interstitialDelegate);
        Chartboost.showInterstitial(location);
    }

    /**
     * Caches a rewarded video at the delegate's location.
     */
    public static void c(a_2 rewardedDelegate) {
        String location = rewardedDelegate.b().c;
        rewardedVideos.put(location, rewardedDelegate);
        Chartboost.cacheRewardedVideo(location);
    }

    /**
     * Shows the rewarded video at the delegate's location.
     */
    public static void d(a_2 rewardedDelegate) {
        String location = rewardedDelegate.b().c;
        rewardedVideos.put(location, rewardedDelegate);
        Chartboost.showRewardedVideo(location);
    }
}
