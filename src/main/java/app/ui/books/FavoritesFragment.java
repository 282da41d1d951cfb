/*
 * Builds the favorites screen. After finding the empty-state text and the list, it reads every
 * BOOK_LIST row whose FAVORITE is 1 into Book objects. It shows them through a QuizAdapter, or,
 * when there are none, hides the list and shows the text. The database helper is opened and closed
 * within this one call, so the screen reflects the data only as of view creation.
 */
package app.ui.books;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.QuizAdapter;
import com.ralrenor.medicinebooks.R;
import database.DatabaseHelper;
import model.Book;
import util.ViewBindingUtils;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_books_favorites, viewGroup, false);
        // Same pattern as the other screens: missingId names the view being looked up when the
        // chain breaks.
        int missingId = R.id.noBookErrorTxt;
        TextView noBookText = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.noBookErrorTxt);
        if (noBookText != null) {
            missingId = R.id.quizRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.quizRecycler);
            if (recyclerView != null) {
                RelativeLayout root = (RelativeLayout) rootView;
                DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
                ArrayList books = new ArrayList();
                SQLiteDatabase db = databaseHelper.getReadableDatabase();
                // If no readable database comes back, books stays empty and the empty-state text
                // is shown.
                if (db != null) {
                    Cursor cursor = db.rawQuery("SELECT ID,TITLE,FAVORITE FROM BOOK_LIST WHERE FAVORITE =1", null);
                    while (cursor.moveToNext()) {
                        // The ID column is read and discarded; each Book is built from title and
                        // flag alone.
                        cursor.getInt(0);
                        String title = cursor.getString(1);
                        int favorite = cursor.getInt(2);
                        books.add(new Book(title, favorite));
                    }
                    // The cursor is closed before the helper is closed below.
                    cursor.close();
                }
                if (books.isEmpty()) {
                    // 4 is INVISIBLE, so the list keeps its layout space; 0 is VISIBLE.
                    recyclerView.setVisibility(4);
                    noBookText.setVisibility(0);
                } else {
                    recyclerView.setVisibility(0);
                    noBookText.setVisibility(4);
                    // The adapter is attached only when at least one favorite was found.
                    recyclerView.setAdapter(new QuizAdapter(getContext(), books, 0));
                }
                databaseHelper.close();
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
