/*
 * Passes the about layout to Fragment's constructor, which inflates it as the screen's view.
 */
package com.ralrenor.medicinebooks.fragment;

import androidx.fragment.app.Fragment;

import com.ralrenor.medicinebooks.R;

/**
 * The about screen: plain text.
 */
public class AboutFragment extends Fragment {

    public AboutFragment() {
        super(R.layout.fragment_about);
    }
}
