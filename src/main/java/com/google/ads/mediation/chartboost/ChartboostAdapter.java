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
 * Serves both interstitial and rewarded video requests. Both formats share chartboostParams and the
 * pending-load flag isLoading, so starting a load of one format re-arms isLoading for the other.
 */
public class ChartboostAdapter implements MediationInterstitialAdapter, MediationRewardedVideoAdAdapter {

    protected static final String TAG = ChartboostAdapter.class.getSimpleName();

    private MediationInterstitialListener mediationInterstitialListener;
    private MediationRewardedVideoAdListener mediationRewardedVideoAdListener;

    private ChartboostParams chartboostParams = new ChartboostParams();

    // Used to track ad initialization status
    private boolean isAdapterInitialized;
    // Used to track if a delegate method was called in response to an ad load request.
    private boolean isLoading;

    // Forwards the Chartboost interstitial callbacks to the interstitial mediation listener.
    private AbstractChartboostAdapterDelegate chartboostInterstitialDelegate =
            new AbstractChartboostAdapterDelegate() {
        @Override
        public ChartboostParams getChartboostParams() {
            return ChartboostAdapter.this.chartboostParams;
        }

        @Override
        public void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);
            if (ChartboostAdapter.this.mediationInterstitialListener != null) {
                // Forwards the load result only while a load is pending and only for the location
                // in chartboostParams. Clearing isLoading makes the first matching callback win, so
                // later callbacks for the same location are not forwarded again.
                if (ChartboostAdapter.this.isLoading && location.equals(ChartboostAdapter.this.chartboostParams.location)) {
                    ChartboostAdapter.this.mediationInterstitialListener.onAdLoaded();
                    ChartboostAdapter.this.isLoading = false;
                }
            }
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBImpressionError error) {
            super.didFailToLoadInterstitial(location, error);
            if (ChartboostAdapter.this.mediationInterstitialListener != null) {
                if (ChartboostAdapter.this.isLoading && location.equals(ChartboostAdapter.this.chartboostParams.location)) {
                    ChartboostAdapter.this.mediationInterstitialListener.onAdFailedToLoad(getAdRequestErrorCode(error));
                    ChartboostAdapter.this.isLoading = false;
                }
            }
        }

        @Override
        public void didDismissInterstitial(String location) {
            super.didDismissInterstitial(location);
            if (ChartboostAdapter.this.mediationInterstitialListener != null) {
                ChartboostAdapter.this.mediationInterstitialListener.onAdClosed();
            }
        }

        @Override
        public void didClickInterstitial(String location) {
            super.didClickInterstitial(location);
            if (ChartboostAdapter.this.mediationInterstitialListener != null) {
                // Both listener calls come from this one callback, clicked before left application.
                ChartboostAdapter.this.mediationInterstitialListener.onAdClicked();
                ChartboostAdapter.this.mediationInterstitialListener.onAdLeftApplication();
            }
        }

        @Override
        public void didDisplayInterstitial(String location) {
            super.didDisplayInterstitial(location);
            if (ChartboostAdapter.this.mediationInterstitialListener != null) {
                ChartboostAdapter.this.mediationInterstitialListener.onAdOpened();
            }
        }
    };

    // Forwards the Chartboost rewarded video callbacks to the rewarded mediation listener.
    private AbstractChartboostAdapterDelegate chartboostRewardedVideoDelegate =
            new AbstractChartboostAdapterDelegate() {
        @Override
        public ChartboostParams getChartboostParams() {
            return ChartboostAdapter.this.chartboostParams;
        }

        @Override
        public void didInitialize() {
            super.didInitialize();
            if (ChartboostAdapter.this.mediationRewardedVideoAdListener != null) {
                // Initialization is reported once. isAdapterInitialized is set before the listener
                // call, so isInitialized() already returns true inside that callback.
                if (!ChartboostAdapter.this.isAdapterInitialized) {
                    ChartboostAdapter.this.isAdapterInitialized = true;
                    ChartboostAdapter.this.mediationRewardedVideoAdListener.onInitializationSucceeded(ChartboostAdapter.this);
                }
            }
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            if (ChartboostAdapter.this.mediationRewardedVideoAdListener != null) {
                // The reward is forwarded whatever the state of isLoading and the location.
                ChartboostAdapter.this.mediationRewardedVideoAdListener.onRewarded(ChartboostAdapter.this, new ChartboostReward(reward));
            }
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            if (ChartboostAdapter.this.mediationRewardedVideoAdListener != null) {
                if (ChartboostAdapter.this.isLoading && location.equals(ChartboostAdapter.this.chartboostParams.location)) {
                    ChartboostAdapter.this.mediationRewardedVideoAdListener.onAdFailedToLoad(ChartboostAdapter.this, getAdRequestErrorCode(error));
                    ChartboostAdapter.this.isLoading = false;
                }
            }
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            if (ChartboostAdapter.this.mediationRewardedVideoAdListener != null) {
                // Same gate as the interstitial path: the location must equal chartboostParams' and
                // a load must be pending.
                if (ChartboostAdapter.this.isLoading && location.equals(ChartboostAdapter.this.chartboostParams.location)) {
                    ChartboostAdapter.this.mediationRewardedVideoAdListener.onAdLoaded(ChartboostAdapter.this);
                    ChartboostAdapter.this.isLoading = false;
                }
            }
        }

        @Override
        public void didClickRewardedVideo(String location) {
            super.didClickRewardedVideo(location);
            if (ChartboostAdapter.this.mediationRewardedVideoAdListener != null) {
                ChartboostAdapter.this.mediationRewardedVideoAdListener.onAdClicked(ChartboostAdapter.this);
            }
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            super.didDismissRewardedVideo(location);
            if (ChartboostAdapter.this.mediationRewardedVideoAdListener != null) {
                ChartboostAdapter.this.mediationRewardedVideoAdListener.onVideoCompleted(ChartboostAdapter.this);
                ChartboostAdapter.this.mediationRewardedVideoAdListener.onAdClosed(ChartboostAdapter.this);
            }
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            super.didDisplayRewardedVideo(location);
            if (ChartboostAdapter.this.mediationRewardedVideoAdListener != null) {
                ChartboostAdapter.this.mediationRewardedVideoAdListener.onAdOpened(ChartboostAdapter.this);
                ChartboostAdapter.this.mediationRewardedVideoAdListener.onVideoStarted(ChartboostAdapter.this);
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
    private ChartboostParams createChartboostParams(Bundle serverParameters, Bundle networkExtras) {
        ChartboostParams adConfig = new ChartboostParams();

        // Get the ad server id and signature hash.
        String id = serverParameters.getString("appId");
        String signature = serverParameters.getString("appSignature");

        // appId and appSignature are taken together or not at all. If either is missing, both stay
        // unset and isValidChartboostParams rejects the config.
        if (id != null && signature != null) {
            adConfig.appId = id.trim();
            adConfig.appSignature = signature.trim();
        }

        String adLocation = serverParameters.getString("adLocation");
        // A null or whitespace-only location falls back to "Default".
        if (!isValidParam(adLocation)) {
            String defaultAdLocation = "Default";
            Log.w(TAG, String.format(
                    "Chartboost ad location is empty, defaulting to %s. "
                            + "Please set the Ad Location parameter in your AdMob console.",
                    defaultAdLocation));
            adLocation = defaultAdLocation;
        }
        // Trimmed because callbacks compare their location to chartboostParams' with equals;
        // " main " is stored as "main".
        adConfig.location = adLocation.trim();

        // Get framework information.
        if (networkExtras != null
                && networkExtras.containsKey("framework")
                && networkExtras.containsKey("framework_version")) {
            // Throws ClassCastException if the "framework" extra is of another type.
            adConfig.framework = (Chartboost.CBFramework) networkExtras.getSerializable("framework");
            adConfig.frameworkVersion = networkExtras.getString("framework_version");
        }

        return adConfig;
    }

    /**
     * On failure, the warning names what is empty. If both are blank it logs "App ID and App
     * Signature cannot be empty."
     */
    private static boolean isValidChartboostParams(ChartboostParams adConfig) {
        String id = adConfig.appId;
        String signature = adConfig.appSignature;

        if (isValidParam(id) && isValidParam(signature)) {
            return true;
        } else {
            String warningSubstring = !isValidParam(id)
                    ? !isValidParam(signature) ? "App ID and App Signature" : "App ID"
                    : "App Signature";
            Log.w(TAG, warningSubstring + " cannot be empty.");
            return false;
        }
    }

    /**
     * Null, "" and whitespace-only strings all count as empty.
     */
    private static boolean isValidParam(String string) {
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
     * chartboostRewardedVideoDelegate.didInitialize().
     */
    @Override
    public void initialize(Context context,
                           MediationAdRequest mediationAdRequest, String serverParameterString,
                           MediationRewardedVideoAdListener listener,
                           Bundle serverParameters,
                           Bundle networkExtras) {
        mediationRewardedVideoAdListener = listener;
        chartboostParams = createChartboostParams(serverParameters, networkExtras);

        if (!isValidChartboostParams(chartboostParams)) {
            if (mediationRewardedVideoAdListener != null) {
                mediationRewardedVideoAdListener.onInitializationFailed(ChartboostAdapter.this);
            }
            return;
        }

        boolean success = ChartboostSingleton.startChartboostRewardedVideo(context, chartboostRewardedVideoDelegate);
        if (!success) {
            if (mediationRewardedVideoAdListener != null) {
                mediationRewardedVideoAdListener.onInitializationFailed(ChartboostAdapter.this);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return isAdapterInitialized;
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest,
                       Bundle serverParameters, Bundle networkExtras) {
        // isLoading must be set before the request so the load callback for the location is
        // forwarded.
        chartboostParams = createChartboostParams(serverParameters, networkExtras);
        isLoading = true;
        ChartboostSingleton.loadRewardedVideoAd(chartboostRewardedVideoDelegate);
    }

    @Override
    public void showVideo() {
        ChartboostSingleton.showRewardedVideoAd(chartboostRewardedVideoDelegate);
    }

    @Override
    public void requestInterstitialAd(Context context,
                                      MediationInterstitialListener listener,
                                      Bundle serverParameters,
                                      MediationAdRequest mediationAdRequest,
                                      Bundle networkExtras) {

        mediationInterstitialListener = listener;
        chartboostParams = createChartboostParams(serverParameters, networkExtras);

        // Config failures are reported at once with code 1, and isLoading stays unchanged.
        if (!isValidChartboostParams(chartboostParams)) {
            if (mediationInterstitialListener != null) {
                mediationInterstitialListener.onAdFailedToLoad(1);
            }
            return;
        }

        boolean success = ChartboostSingleton.startChartboostInterstitial(context, chartboostInterstitialDelegate);
        if (!success) {
            if (mediationInterstitialListener != null) {
                mediationInterstitialListener.onAdFailedToLoad(1);
            }
            return;
        }

        // isLoading is armed only after the SDK started successfully.
        isLoading = true;
        ChartboostSingleton.loadInterstitialAd(chartboostInterstitialDelegate);
    }

    @Override
    public void showInterstitial() {
        ChartboostSingleton.showInterstitialAd(chartboostInterstitialDelegate);
    }


}
