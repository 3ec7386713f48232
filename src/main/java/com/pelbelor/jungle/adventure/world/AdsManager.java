package com.pelbelor.jungle.adventure.world;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jungle.game.core.MrTocGame;
import com.melvevio.utility.dataLoader.DataLoader;

/**
 * Loads the full-screen ad and shows it when the game asks. A failed load is retried by timer after
 * RETRY_DELAY ms; a shown ad clears the received flags and the next one is loaded.
 */
public class AdsManager {

    public static final long RETRY_DELAY = 30000;

    private final Activity activity;
    private final DataLoader.Listener listener;

    /**
     * True while a load runs; message 1 starts no other load meanwhile.
     */
    public boolean initializing;
    public InterstitialAd fullScreenAd;
    public Timer timer;

    public AdsManager(Activity activity, DataLoader.Listener listener) {
        this.activity = activity;
        this.listener = listener;
        // Loading starts at construction, before the game sends any message.
        initAds();
    }

    public void initAds() {
        initializing = true;
        // A new ad each time. It becomes fullScreenAd only once loaded, so a shown ad is replaced
        // and never reused.
        final InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                fullScreenAd = ad;
                MrTocGame.fullAdsReceived = true;
                // Both flags are set so the game and the host each see that an ad is ready.
                MrTocAndroid.adsFullReceived = true;
                initializing = false;
                listener.onAdsReady();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                initializing = false;
                listener.onAdsFailed();
                // One Timer serves every retry; each failure schedules one more attempt
                // RETRY_DELAY, 30 seconds, later.
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer runs on its own thread, so the new ad is made back on the UI
                        // thread.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                initAds();
                            }
                        });
                    }
                }, RETRY_DELAY);
            }

            @Override
            public void onAdClosed() {
                // Cleared before the reload, so neither flag claims an ad while the next one
                // loads.
                MrTocGame.fullAdsReceived = false;
                MrTocAndroid.adsFullReceived = false;
                initAds();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        show(fullScreenAd);
    }

    /**
     * Shows this manager's ad when it is loaded, else the config's interstitial when that is.
     */
    public void showAds() {
        // show returns false for a null or unloaded ad, which lets the fallback run.
        if (!show(fullScreenAd)) {
            show(DataLoader.interstitialAd);
        }
    }

    /**
     * True only when show was called on a loaded ad.
     */
    private static boolean show(InterstitialAd ad) {
        if (ad != null && ad.isLoaded()) {
            ad.show();
            return true;
        }
        return false;
    }
}
