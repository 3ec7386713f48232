package com.google.ads.mediation.chartboost;

import com.google.android.gms.ads.mediation.d_2;
import com.google.android.gms.ads.reward.b_2;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads SDK's listeners of both formats, recording each call in words.
 */
public class AdapterEvents implements a_2, d_2 {

    public final List<String> events = new ArrayList<>();

    public void a(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded initialised");
    }

    public void b(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded initialisation failed");
    }

    public void c(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded loaded");
    }

    public void a(MediationRewardedVideoAdAdapter adapter, int errorCode) {
        events.add("rewarded failed to load " + errorCode);
    }

    public void d(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded opened");
    }

    public void e(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded started");
    }

    public void a(MediationRewardedVideoAdAdapter adapter, b_2 rewardItem) {
        events.add("rewarded rewarded " + rewardItem.amount);
    }

    public void f(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded clicked");
    }

    public void g(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded completed");
    }

    public void h(MediationRewardedVideoAdAdapter adapter) {
        events.add("rewarded closed");
    }

    public void f() {
        events.add("interstitial loaded");
    }

    public void b(int errorCode) {
        events.add("interstitial failed to load " + errorCode);
    }

    public void g() {
        events.add("interstitial opened");
    }

    public void h() {
        events.add("interstitial closed");
    }

    public void j() {
        events.add("interstitial clicked");
    }

    public void i() {
        events.add("interstitial left application");
    }
}
