/*
 * Shows a tab bar above a swipeable pager and keeps the two in step. onCreateView checks that both
 * views exist, throwing an exception that names the missing one otherwise, and wraps the root,
 * tabs and pager in a TripleViewHolder. It attaches a MainPagerAdapter to the pager, then
 * registers BooksMainFragmentHolder for tab selection and TabSyncCallback for page changes.
 * Together these keep the selected tab and the shown page in sync in both directions.
 */
package com.ralrenor.medicinebooks.fragment.books;

import util.ViewBindingUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.quiz.ui.MainPagerAdapter;
import app.ui.books.BooksMainFragmentHolder;

import com.ralrenor.medicinebooks.R;
import com.google.android.material.tabs.TabLayout;

import holders.TripleViewHolder;

import pagers.TabSyncCallback;

public class BooksMainFragment extends Fragment {

    /**
     * Replaced on each onCreateView; the listeners registered there work with this fragment.
     */
    public TripleViewHolder binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View bind = layoutInflater.inflate(R.layout.fragment_books_parent, viewGroup, false);
        // viewId names the view being checked, so the exception at the end reports the first
        // missing one.
        int viewId = R.id.bookTabsView;
        TabLayout tabLayout = (TabLayout) ViewBindingUtils.findChildViewById(bind, R.id.bookTabsView);
        if (tabLayout != null) {
            viewId = R.id.pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindingUtils.findChildViewById(bind, R.id.pager);
            if (viewPager2 != null) {
                binding = new TripleViewHolder((RelativeLayout) bind, tabLayout, viewPager2, 19);

                Context context = viewGroup.getContext();

                // The pages belong to this screen, so they rebuild their views when it comes back.
                MainPagerAdapter adapter = new MainPagerAdapter(this);
                ((ViewPager2) binding.pager).setAdapter(adapter);

                // Tab taps go through BooksMainFragmentHolder, which receives this fragment.
                TabLayout tabs = (TabLayout) binding.tabs;
                BooksMainFragmentHolder tabSelectedListener = new BooksMainFragmentHolder(this);
                // Register the tab listener only once
                tabs.addOnTabSelectedListener(tabSelectedListener);
                ViewPager2 pager = (ViewPager2) binding.pager;
                // Page swipes are reported to TabSyncCallback, which receives this fragment and
                // code 2.
                TabSyncCallback pageCallback = new TabSyncCallback(this, 2);
                pager.registerOnPageChangeCallback(pageCallback);

                // The returned root is the same view inflated above, taken from the holder.
                return (RelativeLayout) binding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(viewId)));
    }
}
