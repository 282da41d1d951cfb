/* Stand-in for the Google Mobile Ads app-open ad (see AdsStandIn). */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;

public class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        // Unlike the SDK, sends no network request; fills only after AdsStandIn.fillNext.
        AdsStandIn.deliver("app-open", adUnitId, loadCallback, new AppOpenAd());
    }

    public void show(Activity activity) {
        AdsStandIn.show("app-open");
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
