package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad, which is not rebuilt here. It keeps the ad unit id
 * it is given, and loading shows no ad.
 */
public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The real InterstitialAd throws IllegalStateException when no ad unit id has been set, but
     * this stub never checks it.
     */
    public void loadAd(AdRequest request) {
    }
}
