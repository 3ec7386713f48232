package com.melvevio.utility.dataLoader;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.melvevio.utility.dataLoader.model.AdConfig;
import com.pelbelor.jungle.adventure.world.R;

/**
 * Loads the remote ad config from the URL in R.string.config_url and keeps the exit interstitial.
 * The config is fetched off the main thread and handed to the listener on the main thread, or null
 * when the fetch or the parse fails.
 */
public class DataLoader {

    private static final String TAG = "DataLoader";

    /**
     * Static, so the exit flow finds it wherever it runs. Its closing asks the listener to exit.
     */
    public static InterstitialAd interstitialAd;

    private final Context context;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DataLoader(Context context, final Listener listener) {
        this.context = context;
        this.listener = listener;
        // Each construction replaces the static ad, so the closing is heard by the newest loader's
        // listener.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onExitRequested();
            }
        });
    }

    public void load() {
        // Only an ad that is not loaded is requested; a loaded one is kept for the exit flow.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // Read on the calling thread, before the background task starts.
        final String url = context.getString(R.string.config_url);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            public void run() {
                AdConfig config = null;
                try (InputStream in = new URL(url).openStream()) {
                    // With \A as the delimiter next() returns the whole body as one token. An
                    // empty body or JSON that does not parse throws and leaves config null.
                    config = new Gson().fromJson(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), AdConfig.class);
                } catch (Exception e) {
                    Log.w(TAG, "config not loaded from " + url + ": " + e);
                }
                // A final copy so the main-thread runnable can capture it.
                final AdConfig loaded = config;
                // The listener hears exactly once per load, on the main looper, with null on
                // failure.
                handler.post(new Runnable() {
                    public void run() {
                        listener.onConfigLoaded(loaded);
                    }
                });
            }
        });
    }

    /**
     * What the host hears back: the config, the exit interstitial closing, and the full-screen ad
     * loading or failing.
     */
    public interface Listener {
        public void onConfigLoaded(AdConfig config);

        public void onExitRequested();

        public void onAdsReady();

        public void onAdsFailed();
    }
}
