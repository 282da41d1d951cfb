/*
 * Supplies ViewPager2 with three fragment pages hosted by the given Fragment. FragmentStateAdapter
 * calls createFragment for a position whenever that page needs a fresh instance.
 */
package app.quiz.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.books.CategoryFragment;
import app.ui.books.FavoritesFragment;
import app.ui.books.SearchFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        // Must match the number of pages createFragment distinguishes, so only positions 0 to 2
        // are requested.
        return 3;
    }

    /**
     * The pages in tab order: categories, search, favourites.
     */
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new CategoryFragment();
            case 1:
                return new SearchFragment();
            // Position 2 lands here, as would any position other than 0 and 1.
            default:
                return new FavoritesFragment();
        }
    }
}
