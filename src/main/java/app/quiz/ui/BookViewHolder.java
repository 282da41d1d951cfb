/*
 * Holds the card and image of one category row from a CardBinding, reading its content as an
 * AppCompatImageView. BookAdapter builds that binding with the card as both root and card.
 */
package app.quiz.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CardBinding;

public final class BookViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final AppCompatImageView image;

    public BookViewHolder(CardBinding binding) {
        super((MaterialCardView) binding.root);
        card = (MaterialCardView) binding.card;
        image = (AppCompatImageView) binding.content;
    }
}
