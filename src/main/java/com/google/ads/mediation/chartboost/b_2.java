package com.google.ads.mediation.chartboost;

/**
 * The adapter's config: a app id, b app signature, c location, d framework and e its version.
 */
public class b_2 {
    public String a;
    public String b;
    public String c;
    public com.chartboost.sdk.Chartboost.CBFramework d;
    public String e;
}
