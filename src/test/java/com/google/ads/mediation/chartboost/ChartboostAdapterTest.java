/*
 * Robolectric tests of ChartboostAdapter against the Chartboost class on the test classpath, whose
 * fields such as rewardAmount and framework are read back. Each test feeds the adapter bundles
 * built by server, then checks through events the text AdapterEvents recorded once the main looper
 * has run the posted callbacks.
 */
package com.google.ads.mediation.chartboost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AdapterEvents listener = new AdapterEvents();
    private final ChartboostAdapter adapter = new ChartboostAdapter();

    @Test
    public void servesRewardedVideoAndInterstitialThroughTheSdk() {
        // One bundle drives both formats at location "main", so the interstitial half runs after
        // the rewarded video at that same location has closed.
        Bundle server = server("app", "signature", "main");
        adapter.initialize(context, null, null, listener, server, null);
        assertEquals(asList("rewarded initialised"), events());
        assertTrue(adapter.isInitialized());
        adapter.loadAd(null, server, null);
        assertEquals(asList("rewarded loaded"), events());
        adapter.showVideo();
        // A shown video reports open, start, reward, completion and close in that order, and the
        // reward carries Chartboost.rewardAmount.
        assertEquals(asList("rewarded opened", "rewarded started", "rewarded rewarded "
                + Chartboost.rewardAmount, "rewarded completed", "rewarded closed"), events());
        adapter.requestInterstitialAd(context, listener, server, null, null);
        assertEquals(asList("interstitial loaded"), events());
        adapter.showInterstitial();
        assertEquals(asList("interstitial opened", "interstitial closed"), events());
    }

    @Test
    public void passesTheFrameworkToTheSdk() {
        Bundle extras = new Bundle();
        extras.putSerializable("framework", Chartboost.CBFramework.Unity);
        extras.putString("framework_version", "2019.4");
        adapter.initialize(context, null, null, listener, server("app", "signature", "main"), extras);
        assertEquals(Chartboost.CBFramework.Unity, Chartboost.framework);
        assertEquals("2019.4", Chartboost.frameworkVersion);
    }

    @Test
    public void refusesAConfigWithoutAppIdOrSignature() {
        // A null app id and a whitespace-only signature both count as missing: the interstitial
        // fails with code 1 and initialisation fails, in the order of the calls.
        adapter.requestInterstitialAd(context, listener, server(null, "signature", "main"), null, null);
        adapter.initialize(context, null, null, listener, server("app", " ", "main"), null);
        assertEquals(asList("interstitial failed to load 1", "rewarded initialisation failed"), events());
    }

    @Test
    public void blankLocationFallsBackToDefaultAndLocationIsTrimmed() {
        // " main " should be trimmed to "main", and the blank interstitial location should become
        // "Default".
        Bundle server = server("app", "signature", " main ");
        adapter.initialize(context, null, null, listener, server, null);
        adapter.loadAd(null, server, null);
        adapter.requestInterstitialAd(context, listener, server("app", "signature", "  "), null, null);
        // Discards the load events so that only the shows below are compared.
        events();
        // The SDK shows only what the adapter cached.
        Chartboost.showInterstitial("Default");
        Chartboost.showRewardedVideo("main");
        // Only the first three events are compared, so the video's later callbacks do not matter
        // here.
        assertEquals(asList("interstitial opened", "interstitial closed", "rewarded opened"), events().subList(0, 3));
    }

    @Test
    public void forwardsOnlyTheFirstLoadResultOfItsLocation() {
        adapter.requestInterstitialAd(context, listener, server("app", "signature", "first"), null, null);
        assertEquals(asList("interstitial loaded"), events());
        // Queued before the adapter's own load of "second": a callback for "first", then a failure
        // for "second" that comes before "second" is cached. Only that failure is forwarded.
        Chartboost.cacheInterstitial("first");
        Chartboost.showInterstitial("second");
        adapter.requestInterstitialAd(context, listener, server("app", "signature", "second"), null, null);
        // 3 is the code mapsEachErrorGroupToItsCode pairs with NO_AD_FOUND.
        assertEquals(asList("interstitial failed to load 3"), events());
    }

    @Test
    public void mapsEachErrorGroupToItsCode() throws Exception {
        // The mapping is private and static, so it is reached by reflection and invoked with a
        // null receiver; its int result comes back boxed and equals the boxed expected value.
        Method code = ChartboostAdapter.class.getDeclaredMethod("getAdRequestErrorCode", CBImpressionError.class);
        code.setAccessible(true);
        assertEquals(0, code.invoke(null, CBImpressionError.INTERNAL));
        assertEquals(1, code.invoke(null, CBImpressionError.INVALID_LOCATION));
        assertEquals(2, code.invoke(null, CBImpressionError.NETWORK_FAILURE));
        assertEquals(3, code.invoke(null, CBImpressionError.NO_AD_FOUND));
    }

    /**
     * putString keeps a null value, so passing null here gives the adapter a missing app id.
     */
    private static Bundle server(String appId, String signature, String location) {
        Bundle server = new Bundle();
        server.putString("appId", appId);
        server.putString("appSignature", signature);
        server.putString("adLocation", location);
        return server;
    }

    /**
     * What the listeners heard since the last call, once the SDK's callbacks have run.
     */
    private List<String> events() {
        // Idling first runs the SDK callbacks posted to the main looper; clearing afterwards makes
        // each call return only what arrived since the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>(listener.events);
        listener.events.clear();
        return events;
    }
}
