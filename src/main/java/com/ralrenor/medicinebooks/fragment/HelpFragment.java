/*
 * Passes the help layout to Fragment's constructor, which inflates it as the screen's view.
 */
package com.ralrenor.medicinebooks.fragment;

import androidx.fragment.app.Fragment;

import com.ralrenor.medicinebooks.R;

/**
 * The help screen: plain text.
 */
public class HelpFragment extends Fragment {

    public HelpFragment() {
        super(R.layout.fragment_help);
    }
}
