/*
 * Displays one quiz question taken from the fragment's arguments and fills its five option cards.
 * The previous and next arrows stay visible only when the database holds a neighbouring question
 * in the same category. onCreateView must run first: it validates every required view, gathers
 * them into a QuizQuestionBinding, and sets the public fields that bindQuestion, resetOptions,
 * highlightCorrectCard and the click listeners read later. Navigation and the reward counter get
 * QuizNavigationClickListener instances holding this fragment. The show-answer button gets an
 * ActionClickListener holding the question, and bindQuestion replaces it on each call.
 */
package com.ralrenor.medicinebooks.fragment.quiz;

import util.ViewBindingUtils;

import bindings.QuizQuestionBinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.quiz.ui.ActionClickListener;

import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.R;
import com.google.android.material.card.MaterialCardView;

import items.QuizOptionBinding;

import database.DatabaseHelper;

import listeners.QuizNavigationClickListener;

import model.QuizQuestion;

/**
 * Shows one question with its five options and its previous, next and show-answer controls; the
 * fields set in onCreateView are used later by bindQuestion, resetOptions and the click listeners, which
 * receive this fragment.
 */
public class QuizQuestionFragment extends Fragment
{
    /**
     * Set from the container in onCreateView and used for the theme and color lookups in
     * resetOptions and highlightCorrectCard.
     */
    public Context context;
    public QuizQuestionBinding binding;
    /**
     * Created in onCreateView and queried by bindQuestion for the neighbouring questions;
     * onCreateView closes it right after the first bindQuestion call.
     */
    public DatabaseHelper dbHelper;
    /**
     * Question currently shown; bindQuestion takes the category for its neighbour lookups from
     * this field, not from its parameter, so it must be set before that call.
     */
    public QuizQuestion question;
    /**
     * Position read from the arguments under questionNbr_key; it only labels the title and is not
     * taken from question.number.
     */
    public int questionNbr;
    /**
     * Reward count shown in the counter view, read from preferences with 5 as the fallback.
     */
    public int rewardedCount;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false so the fragment manager attaches the view; the root must be a
        // RelativeLayout for the later cast.
        View rootView = inflater.inflate(R.layout.fragment_quiz_question, container, false);
        // Id of the required view being looked up, reported if it is missing
        int missingId = 2131230850;
        // Labeled block: any failed lookup breaks out to the throw after it, with missingId
        // already set to the id looked up last.
        findViews:
        {
            // Some views are only checked for presence and are not stored in the binding.
            if ((RelativeLayout) ViewBindingUtils.findChildViewById(rootView, 2131230850) == null) break findViews;
            missingId = 2131230865;
            ImageView showAnswerButton = (ImageView) ViewBindingUtils.findChildViewById(rootView, 2131230865);
            if (showAnswerButton == null) break findViews;
            missingId = 2131231109;
            ImageView nextButton = (ImageView) ViewBindingUtils.findChildViewById(rootView, 2131231109);
            if (nextButton == null) break findViews;
            missingId = 2131231156;
            ImageView previousButton = (ImageView) ViewBindingUtils.findChildViewById(rootView, 2131231156);
            if (previousButton == null) break findViews;
            missingId = 2131231167;
            if ((MaterialCardView) ViewBindingUtils.findChildViewById(rootView, 2131231167) == null) break findViews;
            missingId = 2131231171;
            TextView rewardedCountView = (TextView) ViewBindingUtils.findChildViewById(rootView, 2131231171);
            if (rewardedCountView == null) break findViews;
            missingId = 2131231172;
            View option5View = ViewBindingUtils.findChildViewById(rootView, 2131231172);
            if (option5View == null) break findViews;
            // Each option is an included layout wrapped by QuizOptionBinding so that its checkbox
            // and card can be reached later.
            QuizOptionBinding option5 = QuizOptionBinding.bind(option5View);
            missingId = 2131231173;
            View option4View = ViewBindingUtils.findChildViewById(rootView, 2131231173);
            if (option4View == null) break findViews;
            QuizOptionBinding option4 = QuizOptionBinding.bind(option4View);
            missingId = 2131231174;
            View option1View = ViewBindingUtils.findChildViewById(rootView, 2131231174);
            if (option1View == null) break findViews;
            QuizOptionBinding option1 = QuizOptionBinding.bind(option1View);
            missingId = 2131231175;
            View option3View = ViewBindingUtils.findChildViewById(rootView, 2131231175);
            if (option3View == null) break findViews;
            QuizOptionBinding option3 = QuizOptionBinding.bind(option3View);
            missingId = 2131231176;
            if ((TextView) ViewBindingUtils.findChildViewById(rootView, 2131231176) == null) break findViews;
            missingId = 2131231177;
            View option2View = ViewBindingUtils.findChildViewById(rootView, 2131231177);
            if (option2View == null) break findViews;
            QuizOptionBinding option2 = QuizOptionBinding.bind(option2View);
            missingId = 2131231168;
            TextView questionText = (TextView) ViewBindingUtils.findChildViewById(rootView, 2131231168);
            if (questionText == null) break findViews;
            missingId = 2131231178;
            TextView questionTitle = (TextView) ViewBindingUtils.findChildViewById(rootView, 2131231178);
            if (questionTitle == null) break findViews;
            missingId = 2131231179;
            if ((RelativeLayout) ViewBindingUtils.findChildViewById(rootView, 2131231179) == null) break findViews;

            RelativeLayout root = (RelativeLayout) rootView;
            // The binding is built with the argument 0 and then filled field by field with the
            // views found above.
            QuizQuestionBinding questionBinding = new QuizQuestionBinding(0);
            questionBinding.root = root;
            questionBinding.showAnswerButton = showAnswerButton;
            questionBinding.nextButton = nextButton;
            questionBinding.previousButton = previousButton;
            questionBinding.rewardedCountView = rewardedCountView;
            questionBinding.option5 = option5;
            questionBinding.option4 = option4;
            questionBinding.option1 = option1;
            questionBinding.option3 = option3;
            questionBinding.option2 = option2;
            questionBinding.questionText = questionText;
            questionBinding.questionTitle = questionTitle;
            binding = questionBinding;

            // container must be non-null here, since the context is taken from it.
            context   = container.getContext();
            dbHelper  = new DatabaseHelper(context);
            // getArguments() must not be null; if questionNbr_key is absent, getInt returns 0.
            questionNbr = getArguments().getInt("questionNbr_key");
            // This title is overwritten two steps later by bindQuestion with the "Question N° "
            // form.
            String txtToSet = "Question " + questionNbr;
            ((TextView) binding.questionTitle).setText(txtToSet);
            // The question arrives as a Serializable under questionObject_key and is stored in the
            // field before bindQuestion, which reads this.question.category.
            QuizQuestion curQuestion = (QuizQuestion) getArguments().getSerializable("questionObject_key");
            question = curQuestion;
            bindQuestion(question);
            ((ImageView) binding.nextButton).setOnClickListener(new QuizNavigationClickListener(this, 0));
            ((ImageView) binding.previousButton).setOnClickListener(new QuizNavigationClickListener(this, 1));
            // MainActivity.preferences is a static field that must already be set when this runs;
            // 5 is used when NBR_REWARDED_PREF_KEY is unset.
            rewardedCount = MainActivity.preferences.getInt("NBR_REWARDED_PREF_KEY", 5);
            ((TextView) binding.rewardedCountView).setText(String.valueOf(rewardedCount));
            ((TextView) binding.rewardedCountView).setOnClickListener(new QuizNavigationClickListener(this, 2));
            // The helper is closed once the first bind has queried the neighbours; later
            // bindQuestion calls from the listeners still go through this same dbHelper.
            dbHelper.close();
            return (RelativeLayout) binding.root;
        }
        // Reached only through a break; getResourceName turns missingId into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Fills the title, the question text and the five option labels from the given question, then
     * looks up its neighbours by number to decide which arrows to show. It also attaches a fresh
     * show-answer listener bound to this question.
     */
    public final void bindQuestion(QuizQuestion question)
    {
        String questionLabel = "Question N\u00b0 " + questionNbr;
        ((TextView) binding.questionTitle).setText(questionLabel);
        ((TextView) binding.questionText).setText(question.text);
        ((CheckBox) ((QuizOptionBinding) binding.option1).checkBox).setText(question.option1);
        ((CheckBox) ((QuizOptionBinding) binding.option2).checkBox).setText(question.option2);
        ((CheckBox) ((QuizOptionBinding) binding.option3).checkBox).setText(question.option3);
        ((CheckBox) ((QuizOptionBinding) binding.option4).checkBox).setText(question.option4);
        ((CheckBox) ((QuizOptionBinding) binding.option5).checkBox).setText(question.option5);

        // For example, question.number 1 looks up 0 and 2; if no question 0 exists, the previous
        // arrow becomes INVISIBLE, which keeps its layout space, unlike GONE.
        int previousQuestionNbr = question.number - 1;
        int nextQuestionNbr = question.number + 1;
        // Both lookups use this.question.category, so a question of another category passed
        // without updating the field is searched for in the old category.
        QuizQuestion previousQuestion = dbHelper.getQuestion(this.question.category, previousQuestionNbr);
        QuizQuestion nextQuestion = dbHelper.getQuestion(this.question.category, nextQuestionNbr);

        if (previousQuestion == null)
        {
            ((ImageView) binding.previousButton).setVisibility(View.INVISIBLE);
        } else
        {
            ((ImageView) binding.previousButton).setVisibility(View.VISIBLE);
        }
        if (nextQuestion == null)
        {
            ((ImageView) binding.nextButton).setVisibility(View.INVISIBLE);
        } else
        {
            ((ImageView) binding.nextButton).setVisibility(View.VISIBLE);
        }

        ((ImageView) binding.showAnswerButton).setOnClickListener(new ActionClickListener(this, 4, question));
    }

    /**
     * Returns the screen to its unanswered state: the show-answer button is visible again and
     * every option is unchecked and given the theme's unchecked background.
     */
    public final void resetOptions()
    {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, a reference is followed to its final value so that
        // typedValue.data holds the color itself; the attribute must be defined in the current
        // theme.
        theme.resolveAttribute(R.attr.checkBoxUncheckedBgrndColor, typedValue, true);
        int defaultCardColor = typedValue.data;
        ((ImageView) binding.showAnswerButton).setVisibility(View.VISIBLE);
        ((CheckBox) ((QuizOptionBinding) binding.option1).checkBox).setChecked(false);
        ((MaterialCardView) ((QuizOptionBinding) binding.option1).card).setCardBackgroundColor(defaultCardColor);
        ((CheckBox) ((QuizOptionBinding) binding.option2).checkBox).setChecked(false);
        ((MaterialCardView) ((QuizOptionBinding) binding.option2).card).setCardBackgroundColor(defaultCardColor);
        ((CheckBox) ((QuizOptionBinding) binding.option3).checkBox).setChecked(false);
        ((MaterialCardView) ((QuizOptionBinding) binding.option3).card).setCardBackgroundColor(defaultCardColor);
        ((CheckBox) ((QuizOptionBinding) binding.option4).checkBox).setChecked(false);
        ((MaterialCardView) ((QuizOptionBinding) binding.option4).card).setCardBackgroundColor(defaultCardColor);
        ((CheckBox) ((QuizOptionBinding) binding.option5).checkBox).setChecked(false);
        ((MaterialCardView) ((QuizOptionBinding) binding.option5).card).setCardBackgroundColor(defaultCardColor);
    }

    /**
     * Paints the given option's card with the correct-answer color; the caller chooses which
     * option, and resetOptions restores the default color.
     */
    public final void highlightCorrectCard(QuizOptionBinding option)
    {
        MaterialCardView cardView = (MaterialCardView) option.card;
        cardView.setCardBackgroundColor(context.getColor(R.color.correctAnswerBgrndColor));
    }
}
