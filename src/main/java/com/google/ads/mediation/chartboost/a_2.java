package com.google.ads.mediation.chartboost;

/**
 * A delegate of the Chartboost SDK that d_2 hands the callbacks of its config's location to.
 */
public abstract class a_2 extends com.chartboost.sdk.ChartboostDelegate {

    /**
     * The config of the adapter this delegate serves.
     */
    public abstract b_2 b();
}
