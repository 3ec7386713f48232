package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' ad request, built by a_2 with the extras of each mediation
 * adapter.
 */
public class c_2 {
    public final Bundle networkExtras;

    private c_2(Bundle networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static class a_2 {
        private final Bundle networkExtras = new Bundle();

        public a_2 a(Class<?> adapter, Bundle extras) {
            networkExtras.putBundle(adapter.getName(), extras);
            return this;
        }

        public c_2 a() {
            return new c_2(networkExtras);
        }
    }
}
