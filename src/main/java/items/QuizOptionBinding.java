package items;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.ralrenor.medicinebooks.R;

import util.ViewBindingUtils;

/**
 * View binding of one answer option: the card and its check box.
 */
public final class QuizOptionBinding {
    public final Object card;
    public final Object checkBox;

    public QuizOptionBinding(Object card, Object checkBox) {
        this.card = card;
        this.checkBox = checkBox;
    }

    public static QuizOptionBinding bind(View view) {
        // The search covers the root's children and their descendants, not the root itself.
        View checkBox = ViewBindingUtils.findChildViewById(view, R.id.option_checkbox);
        if (checkBox == null) {
            // A layout without the check box fails at once, naming the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.option_checkbox)));
        }
        // The root itself is the card, and the cast throws if it is not a MaterialCardView.
        return new QuizOptionBinding((MaterialCardView) view, checkBox);
    }
}
