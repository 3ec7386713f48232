/*
 * Hosts the libGDX game inside a full-screen layout and serves as its Android side: the game calls
 * sendMessage with integer codes, and messageHandler maps each code to an action such as showing
 * ads, dialogs, store pages or exiting. Ad and dialog choices depend on userData and videoDialog,
 * which stay null until DataLoader delivers a config through onConfigLoaded. A rewarded video is
 * preloaded at startup and again after each close or reward, with rewardedLoading under lock
 * preventing overlapping loads. Game events and screen changes are logged to Firebase Analytics as
 * select-content events.
 */
package com.pelbelor.jungle.adventure.world;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.melvevio.utility.dataLoader.DataLoader;
import com.melvevio.utility.dataLoader.model.AdConfig;
import com.melvevio.utility.dataLoader.splash.SplashLoader;
import com.melvevio.utility.dataLoader.tracking.TrackingListener;
import com.melvevio.utility.dataLoader.utils.ExitDialog;
import com.melvevio.utility.dataLoader.utils.MyDialog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jungle.game.core.MrTocGame;
import com.jungle.game.core.PlatformHandler;

public class MrTocAndroid extends AndroidApplication implements DialogInterface.OnDismissListener, PlatformHandler,
        DataLoader.Listener, TrackingListener, ExitDialog.ExitDialogListener {


    /**
     * Set in onCreate; trackSelectContent logs nothing while it is still null.
     */
    private FirebaseAnalytics analytics;

    private AdsManager adsManager;
    /**
     * Static, so it is shared by every instance in the process; while false, message 1 may restart
     * ad setup.
     */
    public static boolean adsFullReceived = false;

    /**
     * Guards the check-then-set of rewardedLoading in loadRewardedVideo so two callers cannot both
     * start a load.
     */
    private final Object lock = new Object();
    private RewardedVideoAd rewardedAd;
    /**
     * True from the moment a rewarded load starts until it fails or the ad opens.
     */
    private boolean rewardedLoading;

    public ExitDialog exitDialog;

    View gameViewContainer;

    private UserSettings userSettings;

    private MrTocGame game;
    private DataLoader dataLoader;

    public MyDialog videoDialog;

    public InterstitialAd interstitialAd;

    private RelativeLayout rootLayout;
    public SplashLoader splashLoader;
    public AdConfig userData;

    /**
     * Starts at 1 and goes up by one for each message 112.
     */
    public int adRequestCount = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These game flags are static, so they are reset here; otherwise they would keep values
        // from an earlier activity in the same process.
        MrTocGame.started = false;
        MrTocGame.loaded = false;
        // Android requires requestWindowFeature before setContentView and throws if the content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        rootLayout = (RelativeLayout) getLayoutInflater()
                .inflate(R.layout.main, null);
        setContentView(rootLayout);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        game = new MrTocGame(this);
        // initializeForView returns the game view instead of making it the content view, so it can
        // be added under rootLayout.
        gameViewContainer = initializeForView(game, config);
        rootLayout.addView(gameViewContainer);

        splashLoader = new SplashLoader(this);
        // The splash loads only when SplashActivity.shouldShowSplash allows it.
        if (SplashActivity.shouldShowSplash(this)) {
            SplashLoader.load(splashLoader);
        }
        //create exit dialog

        exitDialog = new ExitDialog(this, this);
        adsManager = new AdsManager(this, this);
        // The config arrives later through onConfigLoaded; until then userData and videoDialog are
        // null, and message 119 falls back to the exit dialog.
        dataLoader = new DataLoader(this, this);
        dataLoader.load();

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        analytics = FirebaseAnalytics.getInstance(this);

        // The rewarded instance is per activity; its listener below drives reloading, so loads are
        // not scheduled anywhere else.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Gdx.app.log("mrTocAndroid", "rewarded video onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Clearing the flag lets the next loadRewardedVideo call retry; nothing here
                // retries on its own after a failure.
                rewardedLoading = false;
                Gdx.app.log("mrTocAndroid", "rewarded video onRewardedVideoAdFailedToLoad : " + errorCode);
            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Gdx.app.log("mrTocAndroid", "rewarded video onRewarded : " + rewardItem.toString());

                // The reward reaches the game only when the shop screen is current; otherwise it
                // is dropped. The next video is preloaded in either case.
                // Only the shop screen reacts to the reward
                if (game.getScreen() == game.shopScreen) {
                    // Rewards earned while another screen is current are dropped.
                    game.shopScreen.onVideoRewarded();
                }
                loadRewardedVideo();

            }

            @Override
            public void onRewardedVideoAdOpened() {
                Gdx.app.log("mrTocAndroid", "rewarded video onRewardedVideoAdOpened");
                // Cleared on open rather than on load; while a loaded ad waits, isLoaded() alone
                // blocks new loads.
                rewardedLoading = false;
            }

            @Override
            public void onRewardedVideoStarted() {
                Gdx.app.log("mrTocAndroid", "rewarded video onRewardedVideoStarted");

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Gdx.app.log("mrTocAndroid", "rewarded video onRewardedVideoAdClosed");
                // Preloads the next video, since the one just shown can't be shown again.
                loadRewardedVideo();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Gdx.app.log("mrTocAndroid", "rewarded video onRewardedVideoAdLeftApplication");

            }
        });
        loadRewardedVideo();
    }

    @Override
    public void sendMessage(int whatId) {
        Gdx.app.log("MrTocAndroid", "sendMessage = " + whatId);
        // Handing the code to messageHandler makes the work run on the main thread, which dialogs,
        // toasts and startActivity need, even when the game calls from its render thread.
        messageHandler.sendEmptyMessage(whatId);
    }

    /**
     * Separate from messageHandler; it only carries the one-second video-dialog fallback, which
     * onDestroy cancels.
     */
    private Handler handler = new Handler();

    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Codes 113, 114, 115 and 125 only return or clear a flag; 111, 117 and 118 go to
            // adsManager.
            if (msg.what == 111) {
                adsManager.showInterstitial();
                return;
            } else if (msg.what == 112) {
                adRequestCount++;
                return;
            } else if (msg.what == 113) {
                return;
            } else if (msg.what == 114) {
                return;
            } else if (msg.what == 115) {
                return;
            } else if (msg.what == 117) {
                adsManager.showAds();
                return;
            } else if (msg.what == 118) {
                adsManager.showAds();
                return;
            } else if (msg.what == 119) {
                // Decision for 119: no config or video disabled gives the exit dialog; video and
                // interstitial both enabled gives videoDialog with a fallback; video alone gives
                // the cached interstitial if loaded, else the exit dialog.
                if (userData != null) {
                    if (userData.videoEnabled) {
                        if (userData.videoEnabled && userData.interstitialEnabled) {
                            videoDialog.show();
                            videoDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            // After one second, fall back to the regular ads if the dialog has nothing loaded
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // MyDialog.loadedCount is static; zero after one second means
                                    // the dialog shows nothing, so it is closed and regular ads
                                    // are shown.
                                    if (MyDialog.loadedCount == 0) {
                                        videoDialog.dismiss();
                                        adsManager.showAds();
                                    }
                                }
                            }, 1000);
                        } else {
                            // Reached only when video is enabled and interstitial is not. It shows
                            // the loaded interstitialAd, and the exit dialog otherwise.
                            if (userData.videoEnabled) {
                                // Takes the interstitial from DataLoader's static field each time,
                                // so the newest one loaded there is used.
                                interstitialAd = DataLoader.interstitialAd;
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                } else {
                                    exitDialog.show();
                                    exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                                }
                            } else if (!userData.videoEnabled && !userData.interstitialEnabled) {
                                exitDialog.show();
                                exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            }
                        }
                        // Set after the postDelayed call but before it fires, so the fallback
                        // dismiss also triggers onDismiss and opens the exit dialog.
                        videoDialog.setOnDismissListener(MrTocAndroid.this);
                    } else {
                        exitDialog.show();
                        exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    }
                } else {
                    exitDialog.show();
                    exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }
                return;
            } else if (msg.what == 116) {
                Gdx.app.exit();
                return;
            }
            else if (msg.what == 119) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                String shareBody = "Check out this great game :   https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName();

                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jungle Castle Run 3");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

                startActivity(Intent.createChooser(shareIntent, "Share via"));
                return;
            } else if (msg.what == 1) {
                // Restarts ad setup only when no full-screen ad has arrived and no setup is
                // running; initializing is set before initAds so repeated 1 messages do not start
                // a second one.
                if (!adsFullReceived) {
                    Gdx.app.log("AdsManager", "re init");
                    if (!adsManager.initializing) {
                        adsManager.fullScreenAd = null;
                        MrTocGame.fullAdsReceived = false;
                        adsManager.initializing = true;
                        adsManager.initAds();
                    }
                }
                return;
            } else if (msg.what == 121) {
                // 121 opens the store page over https, while 122 uses the market: scheme for the
                // same package.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName());
                Intent shop = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(shop);
            } else if (msg.what == 122) {//play store
                String appPackageName = getApplicationContext().getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } else if (msg.what == 123) {//play video
                Gdx.app.log("MrTocAndroid", "play video");
                // When rewardedAd is not loaded, the shop screen (if current) is told, a toast
                // is shown and a new load is started.
                if (rewardedAd.isLoaded()) {
                    // A shown video leads to onRewarded and onRewardedVideoAdClosed, each of which
                    // preloads the next one.
                    rewardedAd.show();
                } else {
                    // The shop screen is told first so it can react before the toast appears.
                    if (game.getScreen() == game.shopScreen) {
                        game.shopScreen.onVideoUnavailable();
                    }
                    Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
                    // The load is skipped if one is already in flight, so pressing play repeatedly
                    // starts at most one.
                    loadRewardedVideo();
                }
                return;
            } else if (msg.what == 124) {
                Gdx.app.log("AdsManager", "isFullAdsReceived = " + MrTocGame.fullAdsReceived);
                // Both branches call onResume, so fullAdsReceived only affects the log line.
                if (MrTocGame.fullAdsReceived) {
                    onResume();
                } else
                    onResume();
                return;
            } else if (msg.what == 125) {
                MrTocGame.forceFullAds = false;
                return;
            }
        }
    };


    @Override
    public void onConfigLoaded(AdConfig config) {
        // A null config is ignored, keeping any earlier userData and videoDialog.
        if (config != null) {
            userData = config;
            videoDialog = new MyDialog(this, userData);
        }
    }

    @Override
    public void onExitRequested() {
        // Reloads the config before showing the dialog so the next exit decision can use fresh
        // values.
        dataLoader.load();
        exitDialog.show();
        exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void showExitDialog() {
        exitDialog.show();
        exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Registered on videoDialog in message 119, so closing the video dialog always leads to
        // the exit dialog.
        exitDialog.show();
        exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }


    @Override
    public void onYesClicked() {
        //exitGame
        sendMessage(116);
    }

    @Override
    public void onMoreGamesClicked() {
        exitDialog.dismiss();
        // Opens the developer's store listing in whatever app handles ACTION_VIEW for the URI.
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onCloseClicked() {
        exitDialog.dismiss();
    }

    @Override
    public void onAdsFailed() {
    }

    @Override
    public void onAdsReady() {


    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onDestroy() {

        // timer is cancelled first so it cannot fire ad work after the activity is gone.
        if (adsManager.timer != null) adsManager.timer.cancel();
        // Queues the exit message; it runs after onDestroy returns, not during it.
        sendMessage(116);
        super.onDestroy();
        // Drops the pending one-second fallback so it does not touch dialogs of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);

    }


    private void loadRewardedVideo() {
        synchronized (lock) {
            // Example: while a load is in flight, or a loaded ad waits unshown, this call does
            // nothing; only after a failure or an open does it start a new load.
            if (!rewardedLoading && !rewardedAd.isLoaded()) {
                Gdx.app.log("MrTocAndroid", "load video");
                rewardedLoading = true;
                Bundle extras = new Bundle();
                // The extras bundle is attached only for the AdMob adapter through
                // addNetworkExtrasBundle.
                extras.putBoolean("_noRefresh", true);
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

                rewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);
            }
        }
    }

    /**
     * Logs one SELECT_CONTENT event, with id used as both item id and item name and contentType
     * telling events from screens.
     */
    private void trackSelectContent(String contentType, String id) {

        try {
            if (analytics != null) {
                // A null or empty id logs nothing.
                if (!TextUtils.isEmpty(id)) {
                    Bundle selectContentParams = new Bundle();
                    selectContentParams.putString(FirebaseAnalytics.Param.ITEM_ID, id);
                    selectContentParams.putString(FirebaseAnalytics.Param.ITEM_NAME, id);
                    selectContentParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, selectContentParams);
                }
            }
        } catch (Exception e) {
            // Logging failures are printed and swallowed so analytics can't crash the game.
            e.printStackTrace();
        }
    }

    @Override
    public void sendEvent(String event) {
        Gdx.app.log("MrTocAndroid", "sendEvent = " + event);
        // Game events are logged with content type EventName, separate from GoToScreen used by
        // trackScreen.
        trackSelectContent("EventName", event);

    }

    @Override
    public void trackScreen(String screenName) {
        Gdx.app.log("MrTocAndroid", "trackScreen = " + screenName);
        trackSelectContent("GoToScreen", screenName);

    }
}
