/*
 * Click handler for a book row's favorite button. On each tap it writes the opposite of its
 * remembered flag to BOOK_LIST for rows with this title, swaps the button icon to match and flips
 * the remembered flag. It holds no link to the adapter's data, so its flag and the stored row
 * agree only while nothing else changes that row.
 */
package app.ui.books;

import views.QuadViewHolder;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrenor.medicinebooks.R;

import database.DatabaseHelper;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final DatabaseHelper database;
    public int favorite;
    public final String title;
    public final QuadViewHolder viewHolder;

    /**
     * favorite starts as the value read at construction; each click acts on it, not on the row's
     * current value, and then flips it, so a second tap undoes the first.
     */
    public FavoriteToggleListener(DatabaseHelper databaseHelper, String title, int favorite, QuadViewHolder viewHolder) {
        this.database = databaseHelper;
        this.title = title;
        this.favorite = favorite;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        String title = this.title;
        int currentFavorite = this.favorite;
        if (currentFavorite == 0) {
            // The update matches by TITLE, so every row sharing this title changes together.
            writableDatabase.execSQL("UPDATE BOOK_LIST SET FAVORITE= 1 WHERE TITLE =?", new Object[]{title});
        }
        // This is a separate if, not an else, so a stored value other than 0 or 1 issues no
        // update.
        if (currentFavorite == 1) {
            writableDatabase.execSQL("UPDATE BOOK_LIST SET FAVORITE= 0 WHERE TITLE =?", new Object[]{title});
        }
        QuadViewHolder viewHolder = this.viewHolder;
        // Only 0 selects the full icon; any other value shows the empty one.
        if (currentFavorite == 0) {
            ((FloatingActionButton) viewHolder.fab).setImageResource(R.drawable.fav_full_vector);
        } else {
            ((FloatingActionButton) viewHolder.fab).setImageResource(R.drawable.fav_empty_vector);
        }
        // Any value other than 0 becomes 0. Starting from 2, the first tap writes nothing and
        // shows the empty icon; the next tap writes 1.
        this.favorite = currentFavorite == 0 ? 1 : 0;
    }
}
