package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' interstitial mediation listener: f loaded, b failed to load with
 * an error code, g opened, h closed, j clicked, i left the application.
 */
public interface d_2 {
    public void f();

    public void b(int errorCode);

    public void g();

    public void h();

    public void j();

    public void i();
}
