package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' mediation ad request.
 */
public interface MediationAdRequest {
}
