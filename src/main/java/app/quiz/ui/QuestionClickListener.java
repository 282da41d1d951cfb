package app.quiz.ui;

import admob.AdRequestConfig;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ipc2.NavHelper;

import callback.AdCallback;

import com.ralrenor.medicinebooks.MainActivity;

import interstitial.InterstitialLoader;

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
        RecyclerView recyclerView = this.holder.ownerRecyclerView;
        // Computed the same way as the number on the card, so the destination receives the
        // one-based number the user saw, or 0 when the holder is detached.
        int position = recyclerView == null ? -1 : recyclerView.G(this.holder);
        args.putInt("questionNbr_key", position + 1);
        // putSerializable requires QuizQuestion to implement Serializable.
        args.putSerializable("questionObject_key", this.question);
        NavHelper.findNavController(view).navigate(2131230793, args, null);

        // Load an interstitial ad on every fifth opened question
        if (++MainActivity.selectedBookId % 5 == 0) {
            AdRequestConfig adRequest = MainActivity.adRequest;
            AdCallback adListener = new AdCallback(this.adapter, 4);
            InterstitialLoader.load(this.adapter.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, adListener);
        }
    }
}
