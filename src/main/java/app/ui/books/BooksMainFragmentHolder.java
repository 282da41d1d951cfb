/*
 * Tab listener that keeps a fragment's pager in step with its tab bar. It relies on tab positions
 * matching pager page indices one to one. Unselect and reselect events are ignored, so tapping the
 * current tab leaves the pager where it is.
 */
package app.ui.books;

import androidx.viewpager2.widget.ViewPager2;

import com.ralrenor.medicinebooks.fragment.books.BooksMainFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager of the fragment to the chosen tab.
 */
public final class BooksMainFragmentHolder implements TabLayout.OnTabSelectedListener {
    /**
     * Its binding must be set before any tab is selected, because onTabSelected reads
     * binding.pager.
     */
    public final BooksMainFragment fragment;

    public BooksMainFragmentHolder(BooksMainFragment booksMainFragment) {
        this.fragment = booksMainFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) fragment.binding.pager).setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
