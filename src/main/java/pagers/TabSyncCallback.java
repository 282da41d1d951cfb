/*
 * Keeps the tab bar in step with swipes: when the pager settles on a page, the tab at the same
 * position is selected, so the tab order must match the page order.
 */
package pagers;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralrenor.medicinebooks.fragment.books.BooksMainFragment;

/**
 * Selects the tab of the page the pager shows.
 */
public final class TabSyncCallback extends ViewPager2.OnPageChangeCallback {
    public final BooksMainFragment fragment;

    public TabSyncCallback(BooksMainFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Read from the fragment on each page change, so the binding must still be set while the
        // pager is live.
        TabLayout tabs = (TabLayout) fragment.binding.tabs;
        tabs.selectTab(tabs.getTabAt(position));
    }
}
