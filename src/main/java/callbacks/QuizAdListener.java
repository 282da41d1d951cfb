/*
 * Shows the rewarded ad over the fragment's activity as soon as it loads.
 */
package callbacks;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.fragment.quiz.QuizQuestionFragment;

/**
 * Shows a loaded rewarded ad; the earned reward adds to the question screen's rewarded count,
 * which is stored under NBR_REWARDED_PREF_KEY.
 */
public final class QuizAdListener extends RewardedAdLoadCallback {
    public final QuizQuestionFragment fragment;

    public QuizAdListener(QuizQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        rewardedAd.show(fragment.getActivity(), rewardItem -> {
            // The reward amount is added to the count the fragment holds, so the count and the
            // label stay in step.
            fragment.rewardedCount += rewardItem.getAmount();
            // apply writes in the background; QuizNavigationClickListener decrements the same key
            // when a reward is spent.
            MainActivity.preferences.edit().putInt("NBR_REWARDED_PREF_KEY", fragment.rewardedCount).apply();
            ((TextView) fragment.binding.rewardedCountView).setText(String.valueOf(fragment.rewardedCount));
        });
    }
}
