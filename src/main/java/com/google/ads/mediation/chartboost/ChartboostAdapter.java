package com.google.ads.mediation.chartboost;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

/**
 * Serves both interstitial and rewarded video requests. Both formats share the config f and the
 * pending-load flag c, so starting a load of one format re-arms c for the other.
 */
public class ChartboostAdapter implements MediationInterstitialAdapter, MediationRewardedVideoAdAdapter {

    protected static final String a = ChartboostAdapter.class.getSimpleName();

    private MediationInterstitialListener e;
    private MediationRewardedVideoAdListener d;

    private b_2 f = new b_2();

    // Used to track ad initialization status
    private boolean b;
    // Used to track if a delegate method was called in response to an ad load request.
    private boolean c;

    // Forwards the Chartboost interstitial callbacks to the interstitial mediation listener.
    private a_2 g = new a_2() {
        @Override
        public b_2 b() {
            return ChartboostAdapter.this.f;
        }

        @Override
        public void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);
            if (ChartboostAdapter.this.e != null) {
                // Forwards the load result only while a load is pending and only for the location
                // in f.c. Clearing c makes the first matching callback win, so later callbacks for
                // the same location are not forwarded again.
                if (ChartboostAdapter.this.c && location.equals(ChartboostAdapter.this.f.c)) {
                    ChartboostAdapter.this.e.onAdLoaded();
                    ChartboostAdapter.this.c = false;
                }
            }
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBImpressionError error) {
            super.didFailToLoadInterstitial(location, error);
            if (ChartboostAdapter.this.e != null) {
                if (ChartboostAdapter.this.c && location.equals(ChartboostAdapter.this.f.c)) {
                    ChartboostAdapter.this.e.onAdFailedToLoad(getAdRequestErrorCode(error));
                    ChartboostAdapter.this.c = false;
                }
            }
        }

        @Override
        public void didDismissInterstitial(String location) {
            super.didDismissInterstitial(location);
            if (ChartboostAdapter.this.e != null) {
                ChartboostAdapter.this.e.onAdClosed();
            }
        }

        @Override
        public void didClickInterstitial(String location) {
            super.didClickInterstitial(location);
            if (ChartboostAdapter.this.e != null) {
                // Both listener calls come from this one callback, clicked before left application.
                ChartboostAdapter.this.e.onAdClicked();
                ChartboostAdapter.this.e.onAdLeftApplication();
            }
        }

        @Override
        public void didDisplayInterstitial(String location) {
            super.didDisplayInterstitial(location);
            if (ChartboostAdapter.this.e != null) {
                ChartboostAdapter.this.e.onAdOpened();
            }
        }
    };

    // Forwards the Chartboost rewarded video callbacks to the rewarded mediation listener.
    private a_2 h = new a_2() {
        @Override
        public b_2 b() {
            return ChartboostAdapter.this.f;
        }

        @Override
        public void didInitialize() {
            super.didInitialize();
            if (ChartboostAdapter.this.d != null) {
                // Initialization is reported once. b is set before the listener call, so
                // isInitialized() already returns true inside that callback.
                if (!ChartboostAdapter.this.b) {
                    ChartboostAdapter.this.b = true;
                    ChartboostAdapter.this.d.onInitializationSucceeded(ChartboostAdapter.this);
                }
            }
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            if (ChartboostAdapter.this.d != null) {
                // The reward is forwarded whatever the state of c and the location.
                ChartboostAdapter.this.d.onRewarded(ChartboostAdapter.this, new c_2(reward));
            }
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            if (ChartboostAdapter.this.d != null) {
                if (ChartboostAdapter.this.c && location.equals(ChartboostAdapter.this.f.c)) {
                    ChartboostAdapter.this.d.onAdFailedToLoad(ChartboostAdapter.this, getAdRequestErrorCode(error));
                    ChartboostAdapter.this.c = false;
                }
            }
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            if (ChartboostAdapter.this.d != null) {
                // Same gate as the interstitial path: the location must equal f.c and a load must
                // be pending.
                if (ChartboostAdapter.this.c && location.equals(ChartboostAdapter.this.f.c)) {
                    ChartboostAdapter.this.d.onAdLoaded(ChartboostAdapter.this);
                    ChartboostAdapter.this.c = false;
                }
            }
        }

        @Override
        public void didClickRewardedVideo(String location) {
            super.didClickRewardedVideo(location);
            if (ChartboostAdapter.this.d != null) {
                ChartboostAdapter.this.d.onAdClicked(ChartboostAdapter.this);
            }
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            super.didDismissRewardedVideo(location);
            if (ChartboostAdapter.this.d != null) {
                ChartboostAdapter.this.d.onVideoCompleted(ChartboostAdapter.this);
                ChartboostAdapter.this.d.onAdClosed(ChartboostAdapter.this);
            }
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            super.didDisplayRewardedVideo(location);
            if (ChartboostAdapter.this.d != null) {
                ChartboostAdapter.this.d.onAdOpened(ChartboostAdapter.this);
                ChartboostAdapter.this.d.onVideoStarted(ChartboostAdapter.this);
            }
        }
    };

    // Maps a Chartboost impression error to an ad request error code.
    private static int getAdRequestErrorCode(CBImpressionError error) {
        switch (error) {
            case INTERNAL:
            case INVALID_RESPONSE:
            case NO_HOST_ACTIVITY:
            case USER_CANCELLATION:
            case WRONG_ORIENTATION:
            case ERROR_PLAYING_VIDEO:
            case ERROR_CREATING_VIEW:
            case SESSION_NOT_STARTED:
            case ERROR_DISPLAYING_VIEW:
            case ERROR_LOADING_WEB_VIEW:
            case INCOMPATIBLE_API_VERSION:
            case ASSET_PREFETCH_IN_PROGRESS:
            case IMPRESSION_ALREADY_VISIBLE:
            case ACTIVITY_MISSING_IN_MANIFEST:
                return 0;
            case NETWORK_FAILURE:
            case END_POINT_DISABLED:
            case INTERNET_UNAVAILABLE:
            case TOO_MANY_CONNECTIONS:
            case ASSETS_DOWNLOAD_FAILURE:
                return 2;
            case INVALID_LOCATION:
            case VIDEO_ID_MISSING:
            case FIRST_SESSION_INTERSTITIALS_DISABLED:
                return 1;
            default:
                return 3;
        }
    }

    /**
     * Builds a fresh config from the server bundle. The framework fields are written on it only
     * when both extras keys are present.
     */
    private b_2 a(Bundle serverParameters, Bundle networkExtras) {
        b_2 adConfig = new b_2();

        // Get the ad server id and signature hash.
        String id = serverParameters.getString("appId");
        String signature = serverParameters.getString("appSignature");

        // appId and appSignature are taken together or not at all. If either is missing, both stay
        // unset and a(b_2) rejects the config.
        if (id != null && signature != null) {
            adConfig.a = id.trim();
            adConfig.b = signature.trim();
        }

        String adLocation = serverParameters.getString("adLocation");
        // A null or whitespace-only location falls back to "Default".
        if (!a(adLocation)) {
            String defaultAdLocation = "Default";
            Log.w(a, String.format(
                    "Chartboost ad location is empty, defaulting to %s. "
                            + "Please set the Ad Location parameter in your AdMob console.",
                    defaultAdLocation));
            adLocation = defaultAdLocation;
        }
        // Trimmed because callbacks compare their location to f.c with equals; " main " is stored
        // as "main".
        adConfig.c = adLocation.trim();

        // Get framework information.
        if (networkExtras != null
                && networkExtras.containsKey("framework")
                && networkExtras.containsKey("framework_version")) {
            // Throws ClassCastException if the "framework" extra is of another type.
            adConfig.d = (Chartboost.CBFramework) networkExtras.getSerializable("framework");
            adConfig.e = networkExtras.getString("framework_version");
        }

        return adConfig;
    }

    /**
     * On failure, the warning names what is empty. If both are blank it logs "App ID and App
     * Signature cannot be empty."
     */
    private static boolean a(b_2 adConfig) {
        String id = adConfig.a;
        String signature = adConfig.b;

        if (a(id) && a(signature)) {
            return true;
        } else {
            String warningSubstring = !a(id)
                    ? !a(signature) ? "App ID and App Signature" : "App ID"
                    : "App Signature";
            Log.w(a, String.valueOf(warningSubstring).concat(" cannot be empty."));
            return false;
        }
    }

    /**
     * Null, "" and whitespace-only strings all count as empty.
     */
    private static boolean a(String string) {
        return string != null && string.trim().length() != 0;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * The listener is stored before validation so that both an invalid config and a failed SDK
     * start can be reported through onInitializationFailed. Success is reported later through
     * h.didInitialize().
     */
    @Override
    public void initialize(Context context,
                           MediationAdRequest mediationAdRequest, String serverParameterString,
                           MediationRewardedVideoAdListener listener,
                           Bundle serverParameters,
                           Bundle networkExtras) {
        d = listener;
        f = a(serverParameters, networkExtras);

        if (!a(f)) {
            if (d != null) {
                d.onInitializationFailed(ChartboostAdapter.this);
            }
            return;
        }

        boolean success = d_2.b(context, h);
        if (!success) {
            if (d != null) {
                d.onInitializationFailed(ChartboostAdapter.this);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return b;
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest,
                       Bundle serverParameters, Bundle networkExtras) {
        // c must be set before the request so the load callback for f.c is forwarded.
        f = a(serverParameters, networkExtras);
        c = true;
        d_2.c(h);
    }

    @Override
    public void showVideo() {
        d_2.d(h);
    }

    @Override
    public void requestInterstitialAd(Context context,
                                      MediationInterstitialListener listener,
                                      Bundle serverParameters,
                                      MediationAdRequest mediationAdRequest,
                                      Bundle networkExtras) {

        e = listener;
        f = a(serverParameters, networkExtras);

        // Config failures are reported at once with code 1, and c stays unchanged.
        if (!a(f)) {
            if (e != null) {
                e.onAdFailedToLoad(1);
            }
            return;
        }

        boolean success = d_2.a(context, g);
        if (!success) {
            if (e != null) {
                e.onAdFailedToLoad(1);
            }
            return;
        }

        // c is armed only after the SDK started successfully.
        c = true;
        d_2.a(g);
    }

    @Override
    public void showInterstitial() {
        d_2.b(g);
    }


}
