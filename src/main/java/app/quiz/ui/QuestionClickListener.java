/*
 * Opens the answer screen for a tapped quiz question and counts question opens in a static
 * MainActivity field. On each click it bundles the 1-based position with the question and
 * navigates to quizAnswerFragment. It then increments MainActivity.adClickCount, and on every
 * fifth click it starts an interstitial load whose result goes to an InterstitialCallback built
 * with the adapter and 4.
 */
package app.quiz.ui;

import com.google.android.gms.ads.AdRequest;

import android.os.Bundle;
import android.view.View;


import androidx.navigation.Navigation;

import ads.InterstitialCallback;

import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import model.QuizQuestion;

public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionViewHolder holder;
    public final QuizAdapter adapter;
    public final QuizQuestion question;

    public QuestionClickListener(QuizAdapter adapter, QuestionViewHolder holder, QuizQuestion question) {
        this.adapter = adapter;
        this.holder = holder;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getClass();
        Bundle args = new Bundle();
        // The position is read at click time, not bind time. For example, absolute position 0 is
        // sent as question 1. If the holder is no longer attached, NO_POSITION (-1) yields 0.
        int position = this.holder.getAbsoluteAdapterPosition();
        args.putInt("questionNbr_key", position + 1);
        // putSerializable requires QuizQuestion to be Serializable.
        args.putSerializable("questionObject_key", this.question);
        Navigation.findNavController(view).navigate(R.id.quizAnswerFragment, args, null);

        // Load an interstitial ad on every fifth opened question
        if (++MainActivity.adClickCount % 5 == 0) {
            // Reached when the pre-incremented counter lands on a multiple of 5, such as 5, 10 or
            // 15. The counter is static in MainActivity, so every listener instance advances the
            // same count.
            AdRequest adRequest = MainActivity.adRequest;
            InterstitialCallback adListener = new InterstitialCallback(this.adapter, 4);
            // The load uses the adapter's context and completes asynchronously, reporting to
            // adListener rather than returning an ad here.
            InterstitialAd.load(this.adapter.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, adListener);
        }
    }
}
