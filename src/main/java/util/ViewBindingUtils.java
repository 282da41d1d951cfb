package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static helpers shared by the view bindings and the collection helpers.
 */
public abstract class ViewBindingUtils {
    private static final Map<Context, AtomicBoolean> FLAGS = new WeakHashMap<>();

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

    /**
     * A flag kept for the application of this context; it starts false.
     */
    public static synchronized AtomicBoolean getFlag(Context context) {
        return FLAGS.computeIfAbsent(context.getApplicationContext(), key -> new AtomicBoolean());
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }
}
