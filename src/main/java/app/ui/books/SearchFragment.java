/*
 * Builds the book search screen. It finds the result list and the search box, shows
 * MainActivity.bookList through a QuizAdapter, and registers a SearchQueryListener built with this
 * fragment. The adapter and context are stored in fields, set here during view creation, before
 * any query text arrives.
 */
package app.ui.books;

import listeners.SearchQueryListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.QuizAdapter;
import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.R;
import util.ViewBindingUtils;

public class SearchFragment extends Fragment {
    /**
     * Set in onCreateView; null until the view has been created.
     */
    public QuizAdapter adapter;
    public Context context;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_books_search, viewGroup, false);
        // missingId names the view being looked up when the chain breaks, so the final throw
        // reports it.
        int missingId = R.id.searchRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.searchRecycler);
        if (recyclerView != null) {
            missingId = R.id.searchView;
            SearchView searchView = (SearchView) ViewBindingUtils.findChildViewById(rootView, R.id.searchView);
            if (searchView != null) {
                RelativeLayout root = (RelativeLayout) rootView;
                Context inflaterContext = layoutInflater.getContext();
                this.context = inflaterContext;
                // The adapter is handed the shared MainActivity.bookList itself; no copy is made
                // here.
                this.adapter = new QuizAdapter(inflaterContext, MainActivity.bookList, 0);
                recyclerView.setAdapter(this.adapter);
                // Clearing focus keeps the search box from holding focus when the screen opens.
                searchView.clearFocus();
                searchView.setOnQueryTextListener(new SearchQueryListener(this, 19));
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
