/*
 * Builds the book-category screen. It inflates the layout, looks up each required child view in
 * turn and wraps them in a FragmentBooksCategoryBinding. It then fills the category list with a
 * fixed set of BookCategory entries and hands them to a BookAdapter along with the title text and
 * the books list. Finally it attaches a touch listener and a ScrollListener in arrow mode. A
 * missing view aborts with a NullPointerException that names the first view not found.
 */
package app.ui.books;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.BookAdapter;
import com.ralrenor.medicinebooks.R;
import databinding.FragmentBooksCategoryBinding;
import model.BookCategory;
import util.ViewBindingUtils;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_books_category, viewGroup, false);
        // missingId is set to each ID just before its lookup. When a lookup returns null, the
        // nested ifs fall through to the final throw still holding the ID that failed.
        int missingId = R.id.arrowTop;
        ImageView topArrow = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.arrowTop);
        if (topArrow != null) {
            missingId = R.id.categoryRecycler;
            RecyclerView categoryRecycler = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.categoryRecycler);
            if (categoryRecycler != null) {
                missingId = R.id.categoryTopBooksRecycler;
                RecyclerView booksRecycler = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.categoryTopBooksRecycler);
                if (booksRecycler != null) {
                    missingId = R.id.categoryTv;
                    TextView title = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.categoryTv);
                    if (title != null) {
                        missingId = R.id.hiddenImageBottom;
                        ImageView bottomArrow = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.hiddenImageBottom);
                        if (bottomArrow != null) {
                            missingId = R.id.titleBar;
                            // titleBar is only checked for presence; it is not kept in the
                            // binding.
                            if (((RelativeLayout) ViewBindingUtils.findChildViewById(rootView, R.id.titleBar)) != null) {
                                // The cast assumes the inflated layout's root is a RelativeLayout.
                                RelativeLayout root = (RelativeLayout) rootView;
                                FragmentBooksCategoryBinding binding = new FragmentBooksCategoryBinding(root, topArrow, categoryRecycler, booksRecycler, title, bottomArrow);
                                Context context = layoutInflater.getContext();
                                // Entries are added in this order. Only the first passes true as
                                // its third argument; the other twenty pass false.
                                ArrayList<BookCategory> categories = new ArrayList<>();
                                categories.add(new BookCategory(2131165317, "Biologie", true));
                                categories.add(new BookCategory(2131165318, "Cardiologie", false));
                                categories.add(new BookCategory(2131165319, "Dermatologie", false));
                                categories.add(new BookCategory(2131165320, "Endocrinologie", false));
                                categories.add(new BookCategory(2131165321, "Gastrologie", false));
                                categories.add(new BookCategory(2131165322, "Genetique et Syndrome", false));
                                categories.add(new BookCategory(2131165323, "Gynécologie", false));
                                categories.add(new BookCategory(2131165324, "Hematologie", false));
                                categories.add(new BookCategory(2131165325, "Infectiologie", false));
                                categories.add(new BookCategory(2131165326, "Maladies De Système", false));
                                categories.add(new BookCategory(2131165327, "Medecine Interne", false));
                                categories.add(new BookCategory(2131165328, "Neuro Psychiatrie", false));
                                categories.add(new BookCategory(2131165329, "Ophtalmologie", false));
                                categories.add(new BookCategory(2131165330, "ORL", false));
                                categories.add(new BookCategory(2131165331, "Orthopedie", false));
                                categories.add(new BookCategory(2131165332, "Pediatrie", false));
                                categories.add(new BookCategory(2131165333, "Pneumologie", false));
                                categories.add(new BookCategory(2131165334, "Psychiatrie", false));
                                categories.add(new BookCategory(2131165335, "Sociale", false));
                                categories.add(new BookCategory(2131165336, "Therapeutique", false));
                                categories.add(new BookCategory(2131165337, "Urologie Nephrologie", false));
                                // Besides the categories, the adapter receives the title view and
                                // the second recycler.
                                categoryRecycler.setAdapter(new BookAdapter(context, categories, title, booksRecycler));
                                // On each move event this asks the list's parent not to intercept,
                                // so an enclosing scrollable container does not take over a drag
                                // that starts on the category list.
                                DisallowInterceptListener disallowInterceptListener = new DisallowInterceptListener();
                                categoryRecycler.addOnItemTouchListener(disallowInterceptListener);
                                // Mode 0 selects the arrow branch, which casts target to
                                // FragmentBooksCategoryBinding, so the binding must be passed, not
                                // the fragment.
                                categoryRecycler.addOnScrollListener(new ScrollListener(binding, 0));
                                // The root view is returned, not the binding; the binding stays
                                // reachable only through the scroll listener.
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
