/*
 * Holds the views of one category card. The constructor takes them from a CategoryCardBinding,
 * makes the binding's root the item view, and keeps the card, icon and two text views as final
 * fields. QuizAdapter's bindCategory then colours these views, fills in their text and attaches
 * click handling on each bind.
 */
package app.quiz.ui;

import binding.CategoryCardBinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView title;
    public final TextView count;

    public CategoryViewHolder(CategoryCardBinding binding) {
        // Each cast throws ClassCastException if the binding holds a view of a different type.
        super((MaterialCardView) binding.root);
        card = (MaterialCardView) binding.card;
        icon = (ImageView) binding.icon;
        title = (TextView) binding.title;
        count = (TextView) binding.count;
    }
}
