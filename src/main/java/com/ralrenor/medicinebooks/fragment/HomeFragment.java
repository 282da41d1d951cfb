/*
 * Builds the home screen from its layout and makes four of its cards clickable. onCreateView
 * checks, one by one in a fixed order, that the card container, the cards, their images, the fifth
 * card's label and rate image, and the quiz section container all exist. At the first missing view
 * it throws an exception naming that view, so no listener is attached to a half-built layout. Once
 * every check passes, cards 1, 4 and 5 get NavigateOnClickListener with indexes 0, 1 and 2, and
 * card 3 gets ActionClickListener with this fragment, code 3 and the inflater's context.
 */
package com.ralrenor.medicinebooks.fragment;

import util.ViewBindingUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.quiz.ui.ActionClickListener;
import app.ui.listeners.NavigateOnClickListener;

import com.ralrenor.medicinebooks.R;
import com.google.android.material.card.MaterialCardView;

public class HomeFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated against the container without attaching it; the returned root is attached by
        // the fragment system.
        View bind = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // viewId is updated before each lookup, so, for example, if card_container exists but
        // home_card_1 does not, the exception names home_card_1.
        int viewId = R.id.card_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindingUtils.findChildViewById(bind, R.id.card_container);
        if (linearLayout != null) {
            viewId = R.id.home_card_1;
            View card1 = (MaterialCardView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_1);
            if (card1 != null) {
                viewId = R.id.home_card_1_img;
                // The image views are only checked for presence; no reference to them is kept.
                if (((ImageView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_1_img)) != null) {
                    viewId = R.id.home_card_2_img;
                    if (((ImageView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_2_img)) != null) {
                        viewId = R.id.home_card_3;
                        View card3 = (MaterialCardView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_3);
                        if (card3 != null) {
                            viewId = R.id.home_card_4;
                            View card4 = (MaterialCardView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_4);
                            if (card4 != null) {
                                viewId = R.id.home_card_4_img;
                                if (((ImageView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_4_img)) != null) {
                                    viewId = R.id.home_card_3_img;
                                    if (((ImageView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_3_img)) != null) {
                                        viewId = R.id.home_card_5;
                                        View card5 = (MaterialCardView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_5);
                                        if (card5 != null) {
                                            viewId = R.id.home_card_5_img;
                                            if (((ImageView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_5_img)) != null) {
                                                viewId = R.id.home_card_5_label;
                                                // The label and rate image are also checked for
                                                // presence only; the fifth card's click handling
                                                // comes from card5 below.
                                                if (((TextView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_5_label)) != null) {
                                                    viewId = R.id.home_card_5_rate_img;
                                                    if (((ImageView) ViewBindingUtils.findChildViewById(bind, R.id.home_card_5_rate_img)) != null) {
                                                        viewId = R.id.home_quiz_sec_container;
                                                        if (((LinearLayout) ViewBindingUtils.findChildViewById(bind, R.id.home_quiz_sec_container)) != null) {
                                                            // The layout root must be a RelativeLayout, or this
                                                            // cast fails.
                                                            RelativeLayout root = (RelativeLayout) bind;
                                                            Context context = layoutInflater.getContext();
                                                            // NavigateOnClickListener takes an integer that
                                                            // selects its target; card 1 gets 0.
                                                            card1.setOnClickListener(new NavigateOnClickListener(0));

                                                            // The indexes do not follow the card numbers: card 4
                                                            // gets 1 and card 5 gets 2.
                                                            card4.setOnClickListener(new NavigateOnClickListener(1));
                                                            // Card 3 uses a different listener type, which
                                                            // receives this fragment, code 3 and the inflater's
                                                            // context, unlike the other cards.
                                                            card3.setOnClickListener(new ActionClickListener(this, 3, context));
                                                            card5.setOnClickListener(new NavigateOnClickListener(2));
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup above returned null; viewId still holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(viewId)));
    }
}
