/*
 * Lists every stored question of one category. The category name comes from the arguments, is
 * shown as the title and is used to load matching rows from the QUESTIONS table into QuizQuestion
 * objects. The list goes to a QuizAdapter, with the value 2, laid out by a Flexbox layout manager.
 * A missing required view ends in an exception naming that view.
 */
package com.ralrenor.medicinebooks.fragment.quiz;

import util.ViewBindingUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.QuizAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralrenor.medicinebooks.R;

import java.util.ArrayList;

import database.DatabaseHelper;

import model.QuizQuestion;

public class QuizQuestionsListFragment extends Fragment
{

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Get views
        View rootView = inflater.inflate(R.layout.fragment_quiz_questions, container, false);
        // Id of the required view being looked up, reported if it is missing
        int missingId = R.id.quiz_questions_recycler;
        RecyclerView categoryQuestionsRecyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.quiz_questions_recycler);
        if (categoryQuestionsRecyclerView != null)
        {
            // missingId is moved to the title before its lookup so that a failure here names the
            // title, not the recycler.
            missingId = R.id.quiz_questions_title;
            TextView categoryTitle = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.quiz_questions_title);
            if (categoryTitle != null)
            {
                RelativeLayout layout = (RelativeLayout) rootView;

                // Get context
                Context context = container.getContext();

                // A null category shows as empty text, and String.valueOf below would turn it into
                // the literal text null for the query.
                String categoryStr = getArguments().getString("quiz_category_key");
                categoryTitle.setText(categoryStr);

                // Get questions
                DatabaseHelper dbHelper = new DatabaseHelper(context);
                ArrayList<QuizQuestion> quizQuestions = new ArrayList<>();
                SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
                if (sqLiteDatabase != null)
                {
                    // The category is bound to the ? placeholder rather than joined into the SQL,
                    // so quotes in a name cannot change the query.
                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM QUESTIONS WHERE CATEGORY = ?",
                            new String[]{String.valueOf(categoryStr)});
                    // Rows arrive in the order SQLite returns them, as the query has no ORDER BY;
                    // no matching rows leaves the list empty.
                    while (cursor.moveToNext())
                    {
                        // Columns are read by position, so the table must keep this order: id,
                        // category, text, five options, the correct answer as an int and the
                        // explanation.
                        int questionId = cursor.getInt(0);
                        String category = cursor.getString(1);
                        String questionTxt = cursor.getString(2);
                        String questionOption1 = cursor.getString(3);
                        String questionOption2 = cursor.getString(4);
                        String questionOption3 = cursor.getString(5);
                        String questionOption4 = cursor.getString(6);
                        String questionOption5 = cursor.getString(7);
                        int correctAnswer = cursor.getInt(8);
                        String explanation = cursor.getString(9);
                        QuizQuestion quizQuestion = new QuizQuestion(questionId, category, questionTxt, questionOption1, questionOption2, questionOption3,
                                questionOption4, questionOption5, correctAnswer, explanation);
                        quizQuestions.add(quizQuestion);
                    }
                    // Every row has been copied into objects, so the cursor and then the helper
                    // can be closed before the adapter is built.
                    cursor.close();
                }
                dbHelper.close();

                // Set Recycler View Adapter and Layout Manager
                QuizAdapter questionsAdapter = new QuizAdapter(context, quizQuestions, 2);
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
                // Configure the flexbox layout manager
                layoutManager.setFlexDirection(0);
                // In the Flexbox library, direction 0 lays items out in rows and justification 2
                // centres them; a new layout is requested only when the justification actually
                // changes.
                if (layoutManager.getJustifyContent() != 2)
                {
                    layoutManager.setJustifyContent(2);
                    layoutManager.requestLayout();
                }
                categoryQuestionsRecyclerView.setLayoutManager(layoutManager);
                categoryQuestionsRecyclerView.setAdapter(questionsAdapter);

                return layout;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
