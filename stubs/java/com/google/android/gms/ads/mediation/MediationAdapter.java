package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' mediation adapter: the lifecycle the ads SDK passes on to it.
 */
public interface MediationAdapter {
    public void onDestroy();

    public void onPause();

    public void onResume();
}
