/* Stand-in for the Google Mobile Ads rewarded ad (see AdsStandIn): shown, it earns the reward that the test's fillNext gave. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final int rewardAmount;

    RewardedAd(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        AdsStandIn.deliver("rewarded", adUnitId, loadCallback, new RewardedAd(AdsStandIn.rewardAmount()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        AdsStandIn.events.add("reward: " + rewardAmount);
        listener.onUserEarnedReward(new RewardItem(rewardAmount));
        AdsStandIn.show("rewarded");
    }
}
