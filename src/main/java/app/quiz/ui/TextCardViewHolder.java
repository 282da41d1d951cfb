/*
 * Holds a card and its text label from a CardBinding, casting the binding's content to TextView.
 * The binding must therefore carry a TextView there.
 */
package app.quiz.ui;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CardBinding;

public final class TextCardViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final TextView label;

    public TextCardViewHolder(CardBinding binding) {
        super((MaterialCardView) binding.root);
        card = (MaterialCardView) binding.card;
        label = (TextView) binding.content;
    }
}
