package com.google.ads.mediation.chartboost;

/**
 * The adapter's config: app id, app signature, location, framework and the framework's version.
 */
public class ChartboostParams {
    public String appId;
    public String appSignature;
    public String location;
    /**
     * Null when no framework is given; start then sets none on the SDK.
     */
    public com.chartboost.sdk.Chartboost.CBFramework framework;
    public String frameworkVersion;
}
