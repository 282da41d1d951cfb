package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.quiz.ui.BookAdapter;
import app.quiz.ui.QuizAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralrenor.medicinebooks.fragment.quiz.QuizQuestionFragment;

/**
 * Shows a loaded interstitial over the owner's activity. Kind 1 is a BookAdapter, 2 to 4 a
 * QuizAdapter and any other kind a QuizQuestionFragment.
 */
public class InterstitialCallback extends InterstitialAdLoadCallback {
    public final Object owner;
    public final int kind;

    public InterstitialCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        Activity activity = switch (kind) {
            case 1 -> (Activity) ((BookAdapter) owner).context;
            case 2, 3, 4 -> (Activity) ((QuizAdapter) owner).context;
            default -> ((QuizQuestionFragment) owner).getActivity();
        };
        interstitialAd.show(activity);
    }
}
