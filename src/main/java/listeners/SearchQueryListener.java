package listeners;

import androidx.appcompat.widget.SearchView;

import app.ui.books.SearchFragment;

import com.ralrenor.medicinebooks.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

import model.Book;

/**
 * The search field's query listener: the list keeps the books whose title contains the typed
 * text, ignoring case; an empty text brings every book back.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String text = newText.toLowerCase(Locale.ROOT);
        ArrayList<Book> books = new ArrayList<>();
        for (Book book : MainActivity.bookList) {
            if (book.title.toLowerCase(Locale.ROOT).contains(text)) {
                books.add(book);
            }
        }
        fragment.adapter.items = books;
        fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
