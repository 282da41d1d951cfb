/*
 * Stand-in for the Google Mobile Ads service (an ad service is not rebuilt here). It records
 * every request and answers "no ad", unless a test's own call to fillNext lets a load fill.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdsStandIn {
    /** What was asked, in order: "initialize", or the ad format and its unit id. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** What the ads did: "no ad: FORMAT", "shown: FORMAT", "dismissed: FORMAT", "reward: N". */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static int fills;
    private static int rewardAmount;

    private AdsStandIn() {
    }

    /** Lets the next load fill; a rewarded ad then earns this amount. For tests only. */
    public static synchronized void fillNext(int reward) {
        fills++;
        rewardAmount = reward;
    }

    public static synchronized void reset() {
        requests.clear();
        events.clear();
        fills = 0;
        rewardAmount = 0;
    }

    public static synchronized int rewardAmount() {
        return rewardAmount;
    }

    /** Records the request and tells whether it fills. */
    public static synchronized boolean answer(String format, String adUnitId) {
        requests.add(format + " " + adUnitId);
        if (fills > 0) {
            fills--;
            return true;
        }
        events.add("no ad: " + format);
        return false;
    }

    /** Delivers a load's answer on the main thread, as the service does. */
    public static <T> void deliver(String format, String adUnitId, AdLoadCallback<T> callback, T ad) {
        boolean filled = answer(format, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public static void show(String format) {
        events.add("shown: " + format);
        events.add("dismissed: " + format);
    }
}
