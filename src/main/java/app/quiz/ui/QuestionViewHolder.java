/*
 * Holds the views of one question tile, taken from a QuizItemQuestionBinding. The root becomes the
 * item view, and the card, icon and number view are kept as final fields. QuizAdapter's
 * bindQuestion colours, numbers and wires these for clicks.
 */
package app.quiz.ui;

import android.widget.ImageView;
import android.widget.TextView;

import databinding.QuizItemQuestionBinding;
import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView number;

    public QuestionViewHolder(QuizItemQuestionBinding binding) {
        // Each cast throws ClassCastException if the binding field holds another view type.
        super((MaterialCardView) binding.root);
        card = (MaterialCardView) binding.card;
        icon = (ImageView) binding.icon;
        number = (TextView) binding.number;
    }
}
