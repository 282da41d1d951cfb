/*
 * Scroll callback with two uses, chosen by mode. One keeps the category screen's edge arrows in
 * step with the list position. The other recomputes a FastScrollBar's visibility flags and its
 * thumb sizes and positions from the scroll ranges. target's runtime type must match the mode,
 * since each branch casts it without a check.
 */
package app.ui.books;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentBooksCategoryBinding;
import recycler.FastScrollBar;

/**
 * Mode 0 toggles the category list's top and bottom arrows. Any other mode treats target as a
 * FastScrollBar and updates its thumbs.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final Object target;

    public ScrollListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.mode) {
            case 0:
                // Assumes the list uses a LinearLayoutManager; any other manager fails this cast.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = linearLayoutManager.getItemCount();
                // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible,
                // so the top arrow then stays shown.
                boolean atTop = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                FragmentBooksCategoryBinding binding = (FragmentBooksCategoryBinding) this.target;
                // 8 is GONE and 0 is VISIBLE: the top arrow hides only when the list has items and
                // the first one is fully in view.
                if (itemCount > 0 && atTop) {
                    ((ImageView) binding.topArrow).setVisibility(8);
                } else {
                    ((ImageView) binding.topArrow).setVisibility(0);
                }
                // With 21 items and item 20 fully visible, 20 + 1 >= 21, so the bottom arrow
                // hides. When nothing is fully visible, -1 + 1 is 0, which is below any positive
                // count.
                boolean atBottom = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 >= itemCount;
                if (itemCount > 0 && atBottom) {
                    ((ImageView) binding.bottomArrow).setVisibility(8);
                } else {
                    ((ImageView) binding.bottomArrow).setVisibility(0);
                }
                return;
            default:
                // Offsets come from the scrolled view, ranges from the bar's own recyclerView
                // field; they match only when the bar is attached to this list.
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                FastScrollBar scrollBar = (FastScrollBar) this.target;
                int computeVerticalScrollRange = scrollBar.recyclerView.computeVerticalScrollRange();
                int scrollBarHeight = scrollBar.recyclerViewHeight;
                // A vertical bar is needed only when the content is taller than the view and the
                // view is at least scrollbarMinimumRange tall.
                scrollBar.needVerticalScrollbar = (computeVerticalScrollRange - scrollBarHeight) > 0 && scrollBarHeight >= scrollBar.scrollbarMinimumRange;
                int computeHorizontalScrollRange = scrollBar.recyclerView.computeHorizontalScrollRange();
                int scrollBarWidth = scrollBar.recyclerViewWidth;
                scrollBar.needHorizontalScrollbar = (computeHorizontalScrollRange - scrollBarWidth) > 0 && scrollBarWidth >= scrollBar.scrollbarMinimumRange;
                boolean needVertical = scrollBar.needVerticalScrollbar;
                // When neither bar is needed, the state is reset to 0 unless it already is 0, and
                // no thumb is recomputed.
                if (!needVertical && !scrollBar.needHorizontalScrollbar) {
                    if (scrollBar.state != 0) {
                        scrollBar.setState(0);
                        return;
                    }
                    return;
                }
                if (needVertical) {
                    float height = scrollBarHeight;
                    // The thumb center maps the middle of the visible window onto the track.
                    // Height 1000, range 4000 and offset 1000 give (500 + 1000) * 1000 / 4000 =
                    // 375.
                    scrollBar.verticalThumbCenterY = (int) (((height / 2.0f) + computeVerticalScrollOffset) * height / computeVerticalScrollRange);
                    // The thumb length is height squared over range, capped at the height: 1000 *
                    // 1000 / 4000 = 250.
                    scrollBar.verticalThumbHeight = Math.min(scrollBarHeight, (scrollBarHeight * scrollBarHeight) / computeVerticalScrollRange);
                }
                if (scrollBar.needHorizontalScrollbar) {
                    float width = scrollBarWidth;
                    // Same center and length formulas along the horizontal axis, using width.
                    scrollBar.horizontalThumbCenterX = (int) (((width / 2.0f) + computeHorizontalScrollOffset) * width / computeHorizontalScrollRange);
                    scrollBar.horizontalThumbWidth = Math.min(scrollBarWidth, (scrollBarWidth * scrollBarWidth) / computeHorizontalScrollRange);
                }
                int currentState = scrollBar.state;
                // Only states 0 and 1 are moved to 1; any other state is left as it is.
                if (currentState == 0 || currentState == 1) {
                    scrollBar.setState(1);
                    return;
                }
                return;
        }
    }
}
