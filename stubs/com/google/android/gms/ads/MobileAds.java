/* Stand-in for the Google Mobile Ads entry point (see AdsStandIn). */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        AdsStandIn.requests.add("initialize");
    }
}
