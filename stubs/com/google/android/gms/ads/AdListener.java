/*
 * Stand-in for the ad SDK (play-services-ads), which no registry here serves. There is no ad
 * network: every load fails with "no fill", reported later on the main thread.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
