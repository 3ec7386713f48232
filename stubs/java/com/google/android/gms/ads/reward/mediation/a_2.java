package com.google.android.gms.ads.reward.mediation;

import com.google.android.gms.ads.reward.b_2;

/**
 * Stand-in for Google Mobile Ads' rewarded video mediation listener: a initialized, b failed to
 * initialize, c loaded, a with an error code failed to load, d opened, e started, a with an item
 * rewarded, f clicked, g video completed, h closed.
 */
public interface a_2 {
    public void a(MediationRewardedVideoAdAdapter adapter);

    public void b(MediationRewardedVideoAdAdapter adapter);

    public void c(MediationRewardedVideoAdAdapter adapter);

    public void a(MediationRewardedVideoAdAdapter adapter, int errorCode);

    public void d(MediationRewardedVideoAdAdapter adapter);

    public void e(MediationRewardedVideoAdAdapter adapter);

    public void a(MediationRewardedVideoAdAdapter adapter, b_2 rewardItem);

    public void f(MediationRewardedVideoAdAdapter adapter);

    public void g(MediationRewardedVideoAdAdapter adapter);

    public void h(MediationRewardedVideoAdAdapter adapter);
}
