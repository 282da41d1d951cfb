package app.quiz.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ld;
import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView number;

    /**
     * Each cast throws ClassCastException if the binding's field holds a different view type.
     */
    public QuestionViewHolder(ld binding) {
        super((MaterialCardView) binding.f);
        card = (MaterialCardView) binding.g;
        icon = (ImageView) binding.h;
        number = (TextView) binding.i;
    }
}
