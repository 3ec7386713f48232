/*
 * Routes the Chartboost SDK's callbacks to adapter delegates held in static state that every
 * caller shares. start records the starting delegate, installs the one shared ChartboostDelegate
 * and starts the SDK with that delegate's config; didInitialize then reaches every delegate in
 * started. The load and show calls first register their delegate under its location in the map for
 * its format, then call the SDK, so each later callback for that location reaches the delegate
 * registered last. A callback for a location with no registered delegate goes to NONE instead of
 * failing on null.
 */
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
public final class ChartboostSingleton {

    /**
     * Insertion order is kept, so initialisation reaches delegates in the order they started, and
     * a delegate started twice is held once; nothing here removes an entry.
     */
    private static final LinkedHashSet<AbstractChartboostAdapterDelegate> started =
            new LinkedHashSet<>();
    /**
     * Holds one delegate per location: a later load or show at the same location replaces the
     * earlier delegate, so only the newest one hears that location's interstitial callbacks.
     */
    private static final HashMap<String, AbstractChartboostAdapterDelegate> interstitials =
            new HashMap<>();
    /**
     * Kept apart from interstitials so one location can serve both formats, each to its own
     * delegate.
     */
    private static final HashMap<String, AbstractChartboostAdapterDelegate> rewardedVideos =
            new HashMap<>();

    private static final ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didInitialize() {
            // start adds its delegate before calling startWithAppId, so the delegate that started
            // the SDK is already here when initialisation is reported.
            for (AbstractChartboostAdapterDelegate startedDelegate : started) {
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
    private static final AbstractChartboostAdapterDelegate NONE =
            new AbstractChartboostAdapterDelegate() {
        @Override
        public ChartboostParams getChartboostParams() {
            return null;
        }
    };

    private ChartboostSingleton() {
    }

    /**
     * A location that is not a key gives null from the map, so this fallback keeps every
     * forwarding call in the shared delegate from dereferencing null; for example,
     * didCacheInterstitial for a location never loaded lands on NONE.
     */
    private static AbstractChartboostAdapterDelegate get(
            HashMap<String, AbstractChartboostAdapterDelegate> delegates, String location) {
        AbstractChartboostAdapterDelegate adapterDelegate = delegates.get(location);
        return adapterDelegate != null ? adapterDelegate : NONE;
    }

    /**
     * Starts the SDK for interstitials; true when it started.
     */
    public static boolean startChartboostInterstitial(Context context,
            AbstractChartboostAdapterDelegate delegate) {
        // Both formats start the SDK the same way, and the format only matters once a location is
        // loaded or shown; returns true whenever start does not throw.
        return start(context, delegate);
    }

    /**
     * Starts the SDK for rewarded video; true when it started.
     */
    public static boolean startChartboostRewardedVideo(Context context,
            AbstractChartboostAdapterDelegate delegate) {
        return start(context, delegate);
    }

    /**
     * The delegate's params must be non-null, so NONE cannot be started. Adding to started comes
     * first so that an initialisation callback, even one delivered during startWithAppId, finds
     * the delegate; the framework is set only when given, and before the start call.
     */
    private static boolean start(Context context,
            AbstractChartboostAdapterDelegate startingDelegate) {
        ChartboostParams config = startingDelegate.getChartboostParams();
        started.add(startingDelegate);
        Chartboost.setDelegate(delegate);
        if (config.framework != null) {
            Chartboost.setFramework(config.framework, config.frameworkVersion);
        }
        Chartboost.startWithAppId(context, config.appId, config.appSignature);
        return true;
    }

    /**
     * Caches an interstitial at the delegate's location.
     */
    public static void loadInterstitialAd(AbstractChartboostAdapterDelegate interstitialDelegate) {
        // Registering before cacheInterstitial means any callback the SDK fires for this location
        // is already routed to this delegate.
        String location = interstitialDelegate.getChartboostParams().location;
        interstitials.put(location, interstitialDelegate);
        Chartboost.cacheInterstitial(location);
    }

    /**
     * Shows the interstitial at the delegate's location.
     */
    public static void showInterstitialAd(AbstractChartboostAdapterDelegate interstitialDelegate) {
        // Show registers again, so a delegate that shows a location another delegate loaded takes
        // over that location's later callbacks.
        String location = interstitialDelegate.getChartboostParams().location;
        interstitials.put(location, interstitialDelegate);
        Chartboost.showInterstitial(location);
    }

    /**
     * Caches a rewarded video at the delegate's location.
     */
    public static void loadRewardedVideoAd(AbstractChartboostAdapterDelegate rewardedDelegate) {
        String location = rewardedDelegate.getChartboostParams().location;
        rewardedVideos.put(location, rewardedDelegate);
        Chartboost.cacheRewardedVideo(location);
    }

    /**
     * Shows the rewarded video at the delegate's location.
     */
    public static void showRewardedVideoAd(AbstractChartboostAdapterDelegate rewardedDelegate) {
        String location = rewardedDelegate.getChartboostParams().location;
        rewardedVideos.put(location, rewardedDelegate);
        Chartboost.showRewardedVideo(location);
    }
}
