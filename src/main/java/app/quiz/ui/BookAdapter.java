/*
 * Shows book categories as image cards and ties them to a second RecyclerView that lists the
 * selected category's questions. Each BookCategory's selected flag drives the card colour,
 * elevation and header title. Taps go to ActionClickListener kind 0, which rewrites those flags,
 * installs a fresh question adapter and calls notifyDataSetChanged here to recolour the cards.
 */
package app.quiz.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenor.medicinebooks.R;
import com.google.android.material.card.MaterialCardView;

import database.DatabaseHelper;

import java.util.ArrayList;

import model.BookCategory;

import util.ViewBindingUtils;

import viewbinding.CardBinding;

public final class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Holds BookCategory objects. They are read by position, and their selected flags are
     * rewritten in place by the click listener.
     */
    public final ArrayList items;
    /**
     * Both views belong to the screen. This adapter writes the header text and, when none is set
     * yet, the question list's adapter.
     */
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public BookAdapter(Context context, ArrayList items, TextView titleView,
                       RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookCategory item = (BookCategory) items.get(position);
        BookViewHolder holder = (BookViewHolder) viewHolder;

        holder.image.setImageResource(item.imageRes);

        // Resolving the theme attribute lets unselected cards follow the current theme. Passing
        // true resolves references down to the final colour value.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cardColor, typedValue, true);
        int cardColor = typedValue.data;

        // The first bind of the selected item loads its questions; later ones keep the question
        // adapter that it or ActionClickListener set, so a rebind does not reset the list.
        if (item.selected) {
            holder.card.setCardBackgroundColor(context.getColor(R.color.md_blue_400));
            holder.card.setCardElevation(6.0f);

            String categoryTitle = item.title;
            titleView.setText(categoryTitle);

            // Load quiz questions for the selected category
            if (recyclerView.getAdapter() == null) {
                DatabaseHelper dbHelper = new DatabaseHelper(context);
                ArrayList quizQuestions = dbHelper.getByCategory(categoryTitle);
                QuizAdapter quizAdapter = new QuizAdapter(context, quizQuestions, 0);
                recyclerView.setAdapter(quizAdapter);
                dbHelper.close();
            }
        } else {
            holder.card.setCardBackgroundColor(cardColor);
            holder.card.setCardElevation(0.0f);
        }

        // A new listener is created on every bind so that it carries the item now at this
        // position.
        holder.card.setOnClickListener(new ActionClickListener(this, 0, item));

        // The animation replays on every bind, including the rebinds that follow each category
        // tap.
        holder.card.startAnimation(AnimationUtils.loadAnimation(context, R.anim.list));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the view itself. The layout's root must be
        // a MaterialCardView for the cast below.
        View view = LayoutInflater.from(context).inflate(R.layout.quiz_item_book, parent, false);

        int imageId = R.id.book_image;
        AppCompatImageView bookImage = (AppCompatImageView) ViewBindingUtils.findChildViewById(view, imageId);
        // book_image is required. When it is missing, the NullPointerException names the resource
        // instead of failing later inside BookViewHolder.
        if (bookImage != null) {
            MaterialCardView card = (MaterialCardView) view;
            return new BookViewHolder(new CardBinding(card, card, bookImage, 20));
        } else {
            String resourceName = view.getResources().getResourceName(imageId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
