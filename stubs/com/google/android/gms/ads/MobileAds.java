/*
 * Stand-in for the ad SDK (play-services-ads), which no registry here serves. There is no ad
 * network: every load fails with "no fill", reported later on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    public static void setAppVolume(float volume) {
    }
}
