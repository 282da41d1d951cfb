/* Stand-in for the Google Mobile Ads interstitial (see AdsStandIn). */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        AdsStandIn.deliver("interstitial", adUnitId, loadCallback, new InterstitialAd());
    }

    public void show(Activity activity) {
        // Unlike the SDK, displays nothing; only logs shown and dismissed.
        AdsStandIn.show("interstitial");
    }
}
