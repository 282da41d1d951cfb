/*
 * One RecyclerView adapter that renders three kinds of list, chosen once through the constructor's
 * viewType rather than per item: 0 for book rows, 1 for category rows, and any other value for
 * question tiles. onCreateViewHolder inflates the matching layout, checks each required child view
 * and builds the holder. onBindViewHolder then casts both the holder and the list element to that
 * same mode's types. Category rows also query the QUESTIONS table on every bind to show how many
 * questions are checked out of the total.
 */
package app.quiz.ui;

import binding.CategoryCardBinding;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.QuizItemQuestionBinding;
import com.google.android.material.card.MaterialCardView;
import com.ralrenor.medicinebooks.R;

import database.DatabaseHelper;

import java.util.ArrayList;

import viewbinding.CardBinding;
import model.Book;
import model.QuizQuestion;
import util.ViewBindingUtils;

public final class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, colours, animations and DatabaseHelper, and by QuestionClickListener to
     * load ads.
     */
    public final Context context;
    /**
     * Fixed for the adapter's lifetime. All rows share the layout it selects, because
     * getItemViewType is not overridden.
     */
    public final int viewType;
    /**
     * The element type depends on viewType: Book for 0, String category names for 1, and
     * QuizQuestion otherwise. A mismatch throws ClassCastException when the row is bound.
     */
    public ArrayList items;

    public QuizAdapter(Context context, ArrayList items, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the parameter, so the per-item viewType passed in has no
        // effect.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.quiz_item_text, parent, false);
                MaterialCardView card = (MaterialCardView) view;
                // missingId always names the view being checked, so the exception below reports
                // the first one absent. For example, if the icon exists but the arrow does not, it
                // reports book_row_arrow.
                int missingId = R.id.book_row_icon;
                // The icon and arrow are only checked for presence; the binding keeps just the
                // card and title.
                if (ViewBindingUtils.findChildViewById(view, R.id.book_row_icon) != null) {
                    missingId = R.id.book_row_arrow;
                    if (ViewBindingUtils.findChildViewById(view, R.id.book_row_arrow) != null) {
                        missingId = R.id.book_row_title;
                        TextView label = (TextView) ViewBindingUtils.findChildViewById(view, R.id.book_row_title);
                        if (label != null) {
                            CardBinding binding = new CardBinding(card, card, label, 21);
                            return new TextCardViewHolder(binding);
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName gives the full
                // resource name for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.quiz_item_category, parent, false);
                MaterialCardView card = (MaterialCardView) view;
                // Uses the same presence chain as case 0, here for icon, title and count, all
                // three of which the binding keeps.
                int missingId = R.id.category_row_icon;
                ImageView icon = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.category_row_icon);
                if (icon != null) {
                    missingId = R.id.category_row_title;
                    TextView firstText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.category_row_title);
                    if (firstText != null) {
                        missingId = R.id.category_row_count;
                        TextView secondText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.category_row_count);
                        if (secondText != null) {
                            CategoryCardBinding binding =
                                    new CategoryCardBinding(card, card, icon, firstText, secondText, 21);
                            return new CategoryViewHolder(binding);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.quiz_item_question, parent, false);
                MaterialCardView card = (MaterialCardView) view;
                int missingId = R.id.question_tile_icon;
                ImageView icon = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.question_tile_icon);
                if (icon != null) {
                    missingId = R.id.question_tile_check;
                    // The check view must exist, but it is not stored in the binding.
                    if (ViewBindingUtils.findChildViewById(view, R.id.question_tile_check) != null) {
                        missingId = R.id.question_tile_number;
                        TextView number = (TextView) ViewBindingUtils.findChildViewById(view, R.id.question_tile_number);
                        if (number != null) {
                            QuizItemQuestionBinding binding = new QuizItemQuestionBinding(card, card, icon, number, 22, false);
                            return new QuestionViewHolder(binding);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each cast relies on onCreateViewHolder having built the holder from the same viewType
        // field, so the two switches must stay in step.
        switch (viewType) {
            case 0: {
                bindTextCard((TextCardViewHolder) viewHolder, position);
                break;
            }
            case 1: {
                bindCategory((CategoryViewHolder) viewHolder, position);
                break;
            }
            default: {
                bindQuestion((QuestionViewHolder) viewHolder, position);
                break;
            }
        }
    }

    /**
     * Shows the book's title and makes the card clickable with an ActionClickListener carrying the
     * Book.
     */
    private void bindTextCard(TextCardViewHolder holder, int position) {
        // With viewType 0 every element must be a Book. Any other type throws
        // ClassCastException here.
        Book item = (Book) items.get(position);
        String listText = item.title;
        holder.label.setText(listText);

        // ActionClickListener gets 1 and the Book here, but 2 and the category name in
        // bindCategory.
        View.OnClickListener listener = new ActionClickListener(this, 1, item);
        holder.card.setOnClickListener(listener);

        // Animation
        Animation cardAnimation = AnimationUtils.loadAnimation(context, R.anim.book_card);
        // The animation restarts on every bind, including rebinds of recycled holders while
        // scrolling.
        holder.card.startAnimation(cardAnimation);
    }

    /**
     * Colours the icon by row, shows the category name, fills in the checked/total count from the
     * database, and attaches a click listener and animation.
     */
    private void bindCategory(CategoryViewHolder holder, int position) {
        String category = (String) items.get(position);
        // Positions are non-negative, so the index is 0 to 5 and one case below always matches.
        // For example, position 7 gives 7 % 6 = 1, the answered colour.
        int colorIndex = position % 6;

        switch (colorIndex) {
            case 0:
                holder.icon.setBackgroundColor(context.getColor(R.color.category_color_1));
                break;
            case 1:
                holder.icon.setBackgroundColor(context.getColor(R.color.answered_color));
                break;
            case 2:
                holder.icon.setBackgroundColor(context.getColor(R.color.category_color_3));
                break;
            case 3:
                holder.icon.setBackgroundColor(context.getColor(R.color.unanswered_color));
                break;
            case 4:
                holder.icon.setBackgroundColor(context.getColor(R.color.category_color_5));
                break;
            case 5:
                holder.icon.setBackgroundColor(context.getColor(R.color.category_color_6));
                break;
        }

        holder.title.setText(category);
        // A fresh helper is opened on each bind and closed once both counts are read.
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        // Total question count
        Cursor totalCursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM QUESTIONS WHERE CATEGORY = ?", new String[]{String.valueOf(category)});
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds and column 0 holds the
        // count, which is 0 for a category with no questions.
        totalCursor.moveToFirst();
        int totalCount = totalCursor.getInt(0);
        totalCursor.close();

        // Checked (marked) question count
        Cursor checkedCursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM QUESTIONS WHERE CHECKED=1 AND CATEGORY = ?",
                new String[]{String.valueOf(category)});
        // This gives the numerator of the label. For example, 3 checked out of 10 total shows
        // "3/10".
        checkedCursor.moveToFirst();
        int checkedCount = checkedCursor.getInt(0);
        checkedCursor.close();

        // Set combined text
        holder.count.setText(checkedCount + "/" + totalCount);
        // Both cursors are already closed at this point, so closing the helper here releases the
        // last open database resource from this bind.
        dbHelper.close();

        // Set click listener
        View.OnClickListener listener = new ActionClickListener(this, 2, category);
        // Passes the category string rather than the position, so the listener still refers to the
        // right category after the list changes.
        holder.card.setOnClickListener(listener);

        // Card animation
        Animation cardAnimation = AnimationUtils.loadAnimation(context, R.anim.category_card);
        holder.card.startAnimation(cardAnimation);
    }

    /**
     * Colours the tile by its checked state, numbers it, and attaches a QuestionClickListener and
     * an animation.
     */
    private void bindQuestion(QuestionViewHolder holder, int position) {
        QuizQuestion question = (QuizQuestion) items.get(position);

        // Only checked == 1 counts as answered; any other value shows the unanswered colour.
        if (question.checked == 1) {
            holder.icon.setBackgroundColor(context.getColor(R.color.answered_color));
        } else {
            holder.icon.setBackgroundColor(context.getColor(R.color.unanswered_color));
        }

        // Shows the 1-based absolute position, for example 4 shows "5". QuestionClickListener
        // recomputes the same value at click time for navigation.
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        String questionNumber = String.valueOf(adapterPosition + 1);
        holder.number.setText(questionNumber);

        // A new listener is created on every bind and captures this holder and question.
        View.OnClickListener listener = new QuestionClickListener(this, holder, question);
        holder.card.setOnClickListener(listener);

        // Card animation
        Animation cardAnimation = AnimationUtils.loadAnimation(context, R.anim.question_card);
        holder.card.startAnimation(cardAnimation);
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the count does not depend on viewType.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }
}
