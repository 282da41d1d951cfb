/*
 * Builds the quiz category screen. It inflates the layout and checks that the recycler and the
 * title view are present. It then fills a fixed list of 31 category names and hands them to a
 * QuizAdapter set on the recycler. If either view is absent, it throws an exception naming the
 * view that failed instead of returning a partial screen.
 */
package com.ralrenor.medicinebooks.fragment.quiz;

import util.ViewBindingUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.QuizAdapter;

import com.ralrenor.medicinebooks.R;

import java.util.ArrayList;

public class QuizCategoryFragment extends Fragment
{

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false so the fragment manager, not the inflater, adds the view to the
        // container; the inflated root must be a RelativeLayout for the cast below.
        View rootView = inflater.inflate(R.layout.fragment_quiz_category, container, false);
        // Id of the required view being looked up, reported if it is missing
        int missingId = R.id.quiz_categories_recycler;

        // Categories Recycler View
        RecyclerView categoriesRecyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.quiz_categories_recycler);
        if (categoriesRecyclerView != null)
        {
            // missingId is advanced before each lookup so that, if this one fails, the exception
            // names the title view rather than the recycler.
            missingId = R.id.quiz_categories_title;
            if (ViewBindingUtils.findChildViewById(rootView, R.id.quiz_categories_title) != null)
            {
                // The root view is returned as is; the title view is only checked for presence
                // here.
                RelativeLayout layout = (RelativeLayout) rootView;

                // Initialize Categories
                ArrayList<String> quizCategories = new ArrayList<>();
                quizCategories.add("Anatomie Normale");
                quizCategories.add("Anatomie pathologique");
                quizCategories.add("Bact\u00e9rio");
                quizCategories.add("Biochimie");
                quizCategories.add("Biophysique radiologie");
                quizCategories.add("Cardiologie");
                quizCategories.add("Chirurgie g\u00e9n\u00e9rale");
                quizCategories.add("Chirurgie p\u00e9diatrique");
                quizCategories.add("Dermatologie");
                quizCategories.add("Endocrinologie");
                quizCategories.add("Epid\u00e9miologie");
                quizCategories.add("Gyn\u00e9cologie Obst\u00e9trique");
                quizCategories.add("H\u00e9matologie");
                quizCategories.add("Histo-Embryo-G\u00e9n\u00e9tique");
                quizCategories.add("immunologie- h\u00e9mobiologie");
                quizCategories.add("Infectiologie");
                quizCategories.add("M\u00e9decine du travail");
                quizCategories.add("M\u00e9decine l\u00e9gale");
                quizCategories.add("N\u00e9phrologie");
                quizCategories.add("Neurochirurgie");
                quizCategories.add("Neurologie");
                quizCategories.add("Ophtalmologie");
                quizCategories.add("ORL");
                quizCategories.add("Orthop\u00e9die Traumatologie");
                quizCategories.add("Parasitologie");
                quizCategories.add("P\u00e9diatrie");
                quizCategories.add("Physiologie");
                quizCategories.add("Psychiatrie");
                quizCategories.add("Rhumatologie");
                quizCategories.add("Urologie");
                quizCategories.add("Virologie");

                // Set Recycler View Adapter
                QuizAdapter categoriesAdapter = new QuizAdapter(container.getContext(), quizCategories, 1);
                // The adapter receives the container's context, the 31 names and the value 1,
                // which is passed through unchanged.
                categoriesRecyclerView.setAdapter(categoriesAdapter);

                // Return
                return layout;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
