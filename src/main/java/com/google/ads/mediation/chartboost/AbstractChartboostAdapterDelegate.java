package com.google.ads.mediation.chartboost;

/**
 * A delegate of the Chartboost SDK that ChartboostSingleton hands the callbacks of its config's location to.
 */
public abstract class AbstractChartboostAdapterDelegate extends com.chartboost.sdk.ChartboostDelegate {

    /**
     * The config of the adapter this delegate serves.
     */
    public abstract ChartboostParams getChartboostParams();
}
