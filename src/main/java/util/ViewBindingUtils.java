package util;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Static helpers shared by the view bindings and the collection helpers.
 */
public abstract class ViewBindingUtils {

    /**
     * Looks for the view with this id among the root's direct children first, then deeper, so a
     * binding finds its own child before a nested view that reuses the id.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }
}
