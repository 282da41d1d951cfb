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
import databinding.QuizOptionBinding;
import model.QuizCategory;
import util.ViewBindingUtils;

import java.util.ArrayList;

/**
 * Builds the category screen from a fixed list of categories, with an arrow-toggling scroll
 * listener and a touch listener on the category list.
 */
public class CategoryFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131427379, viewGroup, false);
        // missingId is advanced before each lookup, so the exception at the end names the first
        // view that was absent.
        int missingId = R.id.arrowTop;
        ImageView imageView = (ImageView) ViewBindingUtils.findChildViewById(inflate, R.id.arrowTop);
        if (imageView != null) {
            missingId = R.id.categoryRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(inflate, R.id.categoryRecycler);
            if (recyclerView != null) {
                missingId = R.id.categoryTopBooksRecycler;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindingUtils.findChildViewById(inflate, R.id.categoryTopBooksRecycler);
                if (recyclerView2 != null) {
                    missingId = R.id.categoryTv;
                    TextView textView = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.categoryTv);
                    if (textView != null) {
                        missingId = R.id.hiddenImageBottom;
                        ImageView imageView2 = (ImageView) ViewBindingUtils.findChildViewById(inflate, R.id.hiddenImageBottom);
                        if (imageView2 != null) {
                            missingId = R.id.titleBar;
                            // titleBar is only checked for presence; the binding does not keep it.
                            if (((RelativeLayout) ViewBindingUtils.findChildViewById(inflate, R.id.titleBar)) != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                // Constructor arguments follow the binding's field order. The same
                                // binding is the target of ScrollListener mode 0, which reads
                                // topArrow and bottomArrow from it.
                                QuizOptionBinding quizOptionBinding = new QuizOptionBinding(relativeLayout, imageView, recyclerView, recyclerView2, textView, imageView2);
                                Context context = layoutInflater.getContext();
                                // Categories are fixed here, and this order is the order handed to
                                // the adapter. Only the first entry is built with true.
                                ArrayList<QuizCategory> arrayList = new ArrayList<>();
                                arrayList.add(new QuizCategory(2131165317, "Biologie", true));
                                arrayList.add(new QuizCategory(2131165318, "Cardiologie", false));
                                arrayList.add(new QuizCategory(2131165319, "Dermatologie", false));
                                arrayList.add(new QuizCategory(2131165320, "Endocrinologie", false));
                                arrayList.add(new QuizCategory(2131165321, "Gastrologie", false));
                                arrayList.add(new QuizCategory(2131165322, "Genetique et Syndrome", false));
                                arrayList.add(new QuizCategory(2131165323, "Gynécologie", false));
                                arrayList.add(new QuizCategory(2131165324, "Hematologie", false));
                                arrayList.add(new QuizCategory(2131165325, "Infectiologie", false));
                                arrayList.add(new QuizCategory(2131165326, "Maladies De Système", false));
                                arrayList.add(new QuizCategory(2131165327, "Medecine Interne", false));
                                arrayList.add(new QuizCategory(2131165328, "Neuro Psychiatrie", false));
                                arrayList.add(new QuizCategory(2131165329, "Ophtalmologie", false));
                                arrayList.add(new QuizCategory(2131165330, "ORL", false));
                                arrayList.add(new QuizCategory(2131165331, "Orthopedie", false));
                                arrayList.add(new QuizCategory(2131165332, "Pediatrie", false));
                                arrayList.add(new QuizCategory(2131165333, "Pneumologie", false));
                                arrayList.add(new QuizCategory(2131165334, "Psychiatrie", false));
                                arrayList.add(new QuizCategory(2131165335, "Sociale", false));
                                arrayList.add(new QuizCategory(2131165336, "Therapeutique", false));
                                arrayList.add(new QuizCategory(2131165337, "Urologie Nephrologie", false));
                                // Besides the list, the adapter receives the title text view and
                                // the second recycler.
                                recyclerView.setAdapter(new BookAdapter(context, arrayList, textView, recyclerView2));
                                DisallowInterceptListener disallowInterceptListener = new DisallowInterceptListener();
                                recyclerView.addOnItemTouchListener(disallowInterceptListener);
                                // Mode 0 selects the arrow branch, which casts target to
                                // QuizOptionBinding, so the binding must be passed, not the
                                // fragment.
                                recyclerView.addOnScrollListener(new ScrollListener(quizOptionBinding, 0));
                                return relativeLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns missingId into a readable resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
