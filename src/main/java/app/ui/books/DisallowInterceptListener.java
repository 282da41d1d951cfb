/*
 * Item touch listener that, on each move event a RecyclerView sees, asks that view's parent not to
 * intercept later touch events. It never claims the events itself, and its other two callbacks do
 * nothing.
 */
package app.ui.books;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;

public final class DisallowInterceptListener implements OnItemTouchListener {
    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // 2 is ACTION_MOVE: keep the parent from stealing the drag.
        if (motionEvent.getAction() == 2) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            // Returning false leaves the event to the RecyclerView's normal handling; only the
            // parent's interception changes.
            return false;
        }
        return false;
    }
}
