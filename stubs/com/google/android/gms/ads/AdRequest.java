/*
 * Stand-in for the ad SDK (play-services-ads), which no registry here serves. There is no ad
 * network: every load fails with "no fill", reported later on the main thread.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    static final int ERROR_CODE_NO_FILL = 3;

    /** Reports the failed load to the listener after the caller's loadAd has returned. */
    void fail(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
