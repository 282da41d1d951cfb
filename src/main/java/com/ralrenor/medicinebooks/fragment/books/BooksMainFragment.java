package com.ralrenor.medicinebooks.fragment.books;

import bindings.ViewBindingUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.t_2;
import androidx.viewpager2.widget.ViewPager2;

import app.quiz.ui.MainPagerAdapter;
import app.ui.books.BooksMainFragmentHolder;

import com.ralrenor.medicinebooks.R;
import com.google.android.material.tabs.TabLayout;

import compat.BaseCompatActivity;

import holders.TripleViewHolder;

import java.util.ArrayList;

import pagers.TabSyncCallback;

/**
 * Book tabs screen: a TabLayout above a ViewPager2 that is filled by MainPagerAdapter.
 */
public class BooksMainFragment extends t_2 {

    public TripleViewHolder binding;

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View bind = layoutInflater.inflate(R.layout.fragment_books_parent, viewGroup, false);
        int viewId = R.id.bookTabsView;
        TabLayout tabLayout = (TabLayout) ViewBindingUtils.findChildViewById(bind, R.id.bookTabsView);
        if (tabLayout != null) {
            viewId = R.id.pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindingUtils.findChildViewById(bind, R.id.pager);
            if (viewPager2 != null) {
                // binding keeps the root, tabs and pager; the code below reads the tabs as second
                // and the pager as third.
                binding = new TripleViewHolder((RelativeLayout) bind, tabLayout, viewPager2, 19);

                Context context = viewGroup.getContext();

                // The container's context must be a BaseCompatActivity, or this cast throws
                // ClassCastException.
                MainPagerAdapter adapter = new MainPagerAdapter((BaseCompatActivity) context);
                ((ViewPager2) binding.third).setAdapter(adapter);

                TabLayout tabs = (TabLayout) binding.second;
                // The tab listener and the page callback are both registered on every view
                // creation.
                BooksMainFragmentHolder tabSelectedListener = new BooksMainFragmentHolder(this);
                ArrayList selectedListeners = tabs.P;
                // Register the tab listener only once
                if (!selectedListeners.contains(tabSelectedListener)) {
                    selectedListeners.add(tabSelectedListener);
                }
                ViewPager2 pager = (ViewPager2) binding.third;
                TabSyncCallback pageCallback = new TabSyncCallback(this, 2);
                ((ArrayList) pager.g.b).add(pageCallback);

                // Reached only after both the tabs and the pager were found.
                return (RelativeLayout) binding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(viewId)));
    }
}
