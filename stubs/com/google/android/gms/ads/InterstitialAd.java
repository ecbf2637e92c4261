/*
 * Stand-in for the ad SDK (play-services-ads), which no registry here serves. There is no ad
 * network: every load fails with "no fill", reported later on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.fail(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
