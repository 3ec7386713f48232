package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' rewarded video listener: loaded, failed to load, opened, started,
 * completed, rewarded, closed and left the application.
 */
public interface d_2 {
    public void a();

    public void a(int errorCode);

    public void b();

    public void c();

    public void f();

    public void a(b_2 rewardItem);

    public void d();

    public void e();
}
