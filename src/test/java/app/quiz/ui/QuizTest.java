/*
 * Drives the quiz screens of MainActivity end to end under Robolectric: the category list,
 * question tiles, answer checking, next and previous, and rewarded reveals with their ad dialog.
 * Each test first calls start, which resets the ad test double and the static counters on
 * MainActivity before building a fresh activity, so click counts and recorded ad requests begin at
 * zero. Helpers find views by id, read the QUESTIONS table through DatabaseHelper and use the
 * navigation controller. idle runs after each action so posted work finishes before the
 * assertions.
 */
package app.quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdsStandIn;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.R;

import database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Card ids of the five answer options, indexed 0 to 4 by option and cardColor. Each card holds
     * a checkbox with id option_checkbox.
     */
    private static final int[] OPTIONS = {R.id.quiz_option_1, R.id.quiz_option_2, R.id.quiz_option_3,
            R.id.quiz_option_4, R.id.quiz_option_5};

    private MainActivity activity;

    /**
     * Runs every task queued on the main looper. Navigation, adapter binding and snackbars post
     * work, so asserting without it could see stale views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    private void start() {
        // Reset before the activity is built, so interstitials that depend on click counts, such
        // as after the fifth category open, count only this test's clicks.
        AdsStandIn.reset();
        MainActivity.adClickCount = 0;
        MainActivity.answerCheckCount = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private RecyclerView.ViewHolder row(int recycler, int position) {
        return ((RecyclerView) activity.findViewById(recycler)).findViewHolderForAdapterPosition(position);
    }

    /** From the quiz tab: the Cardiologie category (position 5), then its question tile. */
    private void openQuestion(int tile) {
        nav().navigate(R.id.navigation_quiz);
        idle();
        ((RecyclerView) activity.findViewById(R.id.quiz_categories_recycler)).scrollToPosition(5);
        idle();
        row(R.id.quiz_categories_recycler, 5).itemView.performClick();
        idle();
        // tile is the adapter position in the category's question list, so 0 opens question N° 1.
        row(R.id.quiz_questions_recycler, tile).itemView.performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CheckBox option(int index) {
        return activity.findViewById(OPTIONS[index]).findViewById(R.id.option_checkbox);
    }

    private int cardColor(int index) {
        return ((MaterialCardView) activity.findViewById(OPTIONS[index])).getCardBackgroundColor().getDefaultColor();
    }

    /**
     * Reads the CHECKED flag of one question straight from the database, showing whether a check
     * was saved. moveToFirst assumes a row with that id exists.
     */
    private int checked(int id) {
        Cursor cursor = new DatabaseHelper(activity).getReadableDatabase().rawQuery(
                "SELECT CHECKED FROM QUESTIONS WHERE ID = ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        int checked = cursor.getInt(0);
        cursor.close();
        return checked;
    }

    /**
     * Depth-first search of the view tree for the first SnackbarLayout, because the snackbar is
     * attached somewhere under the decor view rather than at a known id. Returns null when none is
     * showing.
     */
    private Snackbar.SnackbarLayout snackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            return (Snackbar.SnackbarLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Snackbar.SnackbarLayout found = snackbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Idles first so a snackbar shown by the last click is attached. Null means no snackbar
     * appeared.
     */
    private String snackbarText() {
        idle();
        Snackbar.SnackbarLayout layout = snackbar(activity.getWindow().getDecorView());
        return layout == null ? null : ((TextView) layout.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void categoriesShowTheirColourAndCountsAndOpenTheirQuestions() {
        start();
        // Question 2 is marked answered before the list is built, so Anatomie Normale at position
        // 0 shows 1/3.
        new DatabaseHelper(activity).getWritableDatabase().execSQL("UPDATE QUESTIONS SET CHECKED = 1 WHERE ID = ?", new Object[]{2});
        nav().navigate(R.id.navigation_quiz);
        idle();
        QuizAdapter adapter = (QuizAdapter) ((RecyclerView) activity.findViewById(R.id.quiz_categories_recycler)).getAdapter();
        // 31 categories end with Virologie. Position 0 uses category_color_1 and position 2 uses
        // category_color_3, with a count of 0/0 when a category has no questions.
        assertEquals(31, adapter.getItemCount());
        assertEquals("Virologie", adapter.items.get(30));
        CategoryViewHolder anatomy = (CategoryViewHolder) row(R.id.quiz_categories_recycler, 0);
        assertEquals("Anatomie Normale", anatomy.title.getText().toString());
        assertEquals("1/3", anatomy.count.getText().toString());
        assertEquals(activity.getColor(R.color.category_color_1), ((ColorDrawable) anatomy.icon.getBackground()).getColor());
        CategoryViewHolder bacterio = (CategoryViewHolder) row(R.id.quiz_categories_recycler, 2);
        assertEquals("0/0", bacterio.count.getText().toString());
        assertEquals(activity.getColor(R.color.category_color_3), ((ColorDrawable) bacterio.icon.getBackground()).getColor());

        // Five opens of the same category each reach the question list, and popping returns to the
        // categories. Only after the fifth open is the category interstitial request recorded.
        for (int click = 1; click <= 5; click++) {
            row(R.id.quiz_categories_recycler, 0).itemView.performClick();
            idle();
            assertEquals(R.id.quizQuestionFragment, nav().getCurrentDestination().getId());
            assertEquals(click == 5, AdsStandIn.requests.contains("interstitial ca-app-pub-0000000000000000/0000000003"));
            nav().popBackStack();
            idle();
        }
    }

    @Test
    public void questionListShowsNumberedTilesAndOpensTheQuestion() {
        start();
        // Question 5 is the second in Cardiologie, so later only tile 1 shows answered_color and
        // the others show unanswered_color.
        new DatabaseHelper(activity).getWritableDatabase().execSQL("UPDATE QUESTIONS SET CHECKED = 1 WHERE ID = ?", new Object[]{5});
        openQuestion(1);
        assertEquals(R.id.quizAnswerFragment, nav().getCurrentDestination().getId());
        assertEquals("Question N\u00b0 2", text(R.id.quiz_question_title));
        assertEquals("Quel est le premier examen devant une douleur thoracique ?", text(R.id.quiz_question_text));
        assertEquals("ECG", option(1).getText().toString());

        nav().popBackStack();
        idle();
        // After popping back, the question list's title names the category and shows three tiles
        // numbered 1 to 3.
        assertEquals("Cardiologie", text(R.id.quiz_questions_title));
        QuizAdapter adapter = (QuizAdapter) ((RecyclerView) activity.findViewById(R.id.quiz_questions_recycler)).getAdapter();
        assertEquals(3, adapter.getItemCount());
        for (int i = 0; i < 3; i++) {
            QuestionViewHolder tile = (QuestionViewHolder) row(R.id.quiz_questions_recycler, i);
            assertEquals(String.valueOf(i + 1), tile.number.getText().toString());
            int colour = activity.getColor(i == 1 ? R.color.answered_color : R.color.unanswered_color);
            assertEquals(colour, ((ColorDrawable) tile.icon.getBackground()).getColor());
        }
    }

    @Test
    public void checkingTheAnswerJudgesTheTickedOptions() {
        start();
        openQuestion(0);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        View check = activity.findViewById(R.id.check_answer_button);

        // Ticking only option 0 gets the correct_answer snackbar and a 150 ms vibration, yet
        // CHECKED for question 4 stays 0. It only becomes 1 on the third check below, when options
        // 0, 1 and 3 are ticked.
        option(0).setChecked(true);
        check.performClick();
        assertEquals(activity.getString(R.string.correct_answer), snackbarText());
        assertEquals(150L, shadowOf(vibrator).getMilliseconds());
        assertEquals(0, checked(4));

        // Adding option 2 to option 0 turns the verdict to wrong_answer.
        option(2).setChecked(true);
        check.performClick();
        assertEquals(activity.getString(R.string.wrong_answer), snackbarText());

        option(2).setChecked(false);
        option(1).setChecked(true);
        option(3).setChecked(true);
        // With options 0, 1 and 3 ticked, cards 0 and 3 take correctAnswerBgrndColor through the
        // card background rather than a tint, while card 2 does not. The check button goes
        // invisible and the question is saved.
        check.performClick();
        int correct = activity.getColor(R.color.correctAnswerBgrndColor);
        assertNull(activity.findViewById(OPTIONS[0]).getBackgroundTintList());
        assertEquals(correct, cardColor(0));
        assertEquals(correct, cardColor(3));
        assertFalse(correct == cardColor(2));
        assertEquals(View.INVISIBLE, check.getVisibility());
        assertEquals(1, checked(4));

        // performClick still fires on the hidden button. Seventeen more clicks make twenty checks
        // in all, after which the answer interstitial request is recorded.
        for (int i = 3; i < 20; i++) {
            check.performClick();
        }
        assertTrue(AdsStandIn.requests.contains("interstitial ca-app-pub-0000000000000000/0000000004"));
    }

    @Test
    public void nextAndPreviousMoveWithinTheCategory() {
        start();
        openQuestion(0);
        View previous = activity.findViewById(R.id.previous_question_button);
        View next = activity.findViewById(R.id.next_question_button);
        assertEquals(R.drawable.ic_previous, shadowOf(((ImageView) previous).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_next, shadowOf(((ImageView) next).getDrawable()).getCreatedFromResId());
        // On the first question, previous is invisible. Moving on clears the ticks. On the third
        // and last question, next is hidden and previous is shown.
        assertEquals(View.INVISIBLE, previous.getVisibility());
        option(0).setChecked(true);
        next.performClick();
        assertEquals("Question N\u00b0 2", text(R.id.quiz_question_title));
        assertEquals("ECG", option(1).getText().toString());
        assertFalse(option(0).isChecked());
        next.performClick();
        assertEquals("Question N\u00b0 3", text(R.id.quiz_question_title));
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
        previous.performClick();
        assertEquals("Question N\u00b0 2", text(R.id.quiz_question_title));
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void rewardedAnswersShowTheAnswerAndARewardedAdRefillsThem() {
        start();
        openQuestion(1);
        TextView count = activity.findViewById(R.id.quiz_rewarded_count);
        // The count shows 5 before any preference is written. One tap paints option 1 of question
        // 2 in the correct colour, lowers the count to 4 and stores 4 under NBR_REWARDED_PREF_KEY.
        assertEquals("5", count.getText().toString());
        count.performClick();
        assertEquals(activity.getColor(R.color.correctAnswerBgrndColor), cardColor(1));
        assertEquals("4", count.getText().toString());
        assertEquals(4, MainActivity.preferences.getInt("NBR_REWARDED_PREF_KEY", 5));

        // Zero is stored and a fresh activity is built, so the count reads 0 and a tap opens a
        // confirmation dialog instead of revealing.
        MainActivity.preferences.edit().putInt("NBR_REWARDED_PREF_KEY", 0).apply();
        start();
        openQuestion(1);
        count = activity.findViewById(R.id.quiz_rewarded_count);
        count.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and shows no snackbar.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(snackbarText());

        count.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting while no rewarded ad is available records "no ad: rewarded" and leaves the
        // count at 0.
        idle();
        assertTrue(AdsStandIn.events.contains("no ad: rewarded"));
        assertEquals("0", count.getText().toString());

        // After fillNext(3), accepting the dialog leaves both the shown count and the stored
        // preference at 3.
        AdsStandIn.fillNext(3);
        count.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("3", count.getText().toString());
        assertEquals(3, MainActivity.preferences.getInt("NBR_REWARDED_PREF_KEY", 0));
    }
}
