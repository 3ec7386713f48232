package com.chartboost.sdk;

import com.chartboost.sdk.b.a_2.b_2;

/**
 * Stand-in for the Chartboost SDK's delegate (an ad service that can't be had here): the SDK's
 * callbacks, each doing nothing unless overridden. a() initialised; interstitial a cached, a with
 * an error failed to load, d displayed, c clicked, b dismissed; rewarded video e cached, b with an
 * error failed to load, h displayed, f clicked, a with an amount completed with that reward, g
 * dismissed.
 */
public abstract class ChartboostDelegate {
    public void a() {
    }

    public void a(String location) {
    }

    public void a(String location, b_2 error) {
    }

    public void b(String location) {
    }

    public void c(String location) {
    }

    public void d(String location) {
    }

    public void a(String location, int reward) {
    }

    public void b(String location, b_2 error) {
    }

    public void e(String location) {
    }

    public void f(String location) {
    }

    public void g(String location) {
    }

    public void h(String location) {
    }
}
