package app.quiz.ui;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import t0.Q_2;

import viewbinding.CardBinding;

/**
 * Same binding shape as BookViewHolder, but here the content view must be a TextView.
 */
public final class TextCardViewHolder extends Q_2 {
    public final MaterialCardView card;
    public final TextView label;

    public TextCardViewHolder(CardBinding binding) {
        super((MaterialCardView) binding.root);
        card = (MaterialCardView) binding.card;
        label = (TextView) binding.content;
    }
}
