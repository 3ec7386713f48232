/*
 * Runs ChartboostAdapter through a full rewarded and interstitial round and prints, after each
 * adapter call, the events AdapterEvents recorded for it. The last request drops the app signature
 * to show the failure path.
 */
package com.google.ads.mediation.chartboost;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ChartboostAdapter example: does the ads SDK's part under Robolectric and prints what the
 * adapter tells the SDK's listeners after each call.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartboostExample {

    private final AdapterEvents listener = new AdapterEvents();

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(ChartboostExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        ChartboostAdapter adapter = new ChartboostAdapter();
        Bundle server = new Bundle();
        server.putString("appId", "example-app-id");
        server.putString("appSignature", "example-signature");
        server.putString("adLocation", "Level Complete");

        adapter.initialize(context, null, null, listener, server, null);
        print("initialize");
        adapter.loadAd(null, server, null);
        print("loadAd");
        adapter.showVideo();
        print("showVideo");
        adapter.requestInterstitialAd(context, listener, server, null, null);
        print("requestInterstitialAd");
        adapter.showInterstitial();
        print("showInterstitial");
        server.remove("appSignature");
        adapter.requestInterstitialAd(context, listener, server, null, null);
        print("requestInterstitialAd without an app signature");
    }

    private void print(String call) {
        // Idles the main looper so posted callbacks are recorded, prints them on one line after
        // the call's name, then clears them for the next call.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(call + ": " + String.join(", ", listener.events));
        listener.events.clear();
    }
}
