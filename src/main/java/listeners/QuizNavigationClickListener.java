/*
 * One listener class serves three buttons, selected by kind. Navigation asks the database for the
 * question whose number differs by one in the same category. Only if that question exists does it
 * replace the fragment's question, step its counter, reset the options and rebind the text. The
 * rewarded count lives in the fragment and is copied to the preferences and the label after every
 * change.
 */
package listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.listeners.ConfirmDialogListener;
import app.ui.listeners.DismissDialogListener;

import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.R;
import com.ralrenor.medicinebooks.fragment.quiz.QuizQuestionFragment;

import items.QuizOptionBinding;

import model.QuizQuestion;

/**
 * Kind 0 goes to the next question of the category, 1 to the previous one, and 2 spends a
 * rewarded answer: while the count is above 0 it shows the correct options and takes one off;
 * at 0 it offers a rewarded ad that adds to the count.
 */
public final class QuizNavigationClickListener implements View.OnClickListener {
    public final QuizQuestionFragment fragment;
    public final int kind;

    public QuizNavigationClickListener(QuizQuestionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Steps are +1 and -1, added both to the question number and to questionNbr.
            case 0 -> move(1);
            case 1 -> move(-1);
            default -> {
                // A stored reward is spent here, so no ad is needed while the count is above 0.
                if (fragment.rewardedCount > 0) {
                    showCorrectOptions();
                    fragment.rewardedCount--;
                    // Saved under the same key that QuizAdListener writes, so the count survives a
                    // restart.
                    MainActivity.preferences.edit().putInt("NBR_REWARDED_PREF_KEY", fragment.rewardedCount).apply();
                    ((TextView) fragment.binding.rewardedCountView).setText(String.valueOf(fragment.rewardedCount));
                    return;
                }
                // At 0 a dialog opens; its positive button hands the fragment to
                // ConfirmDialogListener with kind 1.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                builder.setTitle(fragment.context.getString(R.string.dialog_reward_title));
                builder.setMessage(fragment.context.getString(R.string.dialog_reward_message));
                builder.setPositiveButton(fragment.context.getString(R.string.button_okay), new ConfirmDialogListener(1, fragment));
                builder.setNegativeButton(fragment.context.getString(R.string.button_cancel), new DismissDialogListener(0));
                builder.create().show();
            }
        }
    }

    private void move(int step) {
        QuizQuestion question = fragment.dbHelper.getQuestion(fragment.question.category, fragment.question.number + step);
        // At either end of a category the query finds no row, and the screen stays as it was.
        if (question == null) {
            return;
        }
        fragment.question = question;
        // Kept in step with question.number, so both move by the same step.
        fragment.questionNbr += step;
        fragment.resetOptions();
        fragment.bindQuestion(question);
    }

    private void showCorrectOptions() {
        Object[] options = {fragment.binding.option1, fragment.binding.option2, fragment.binding.option3,
                fragment.binding.option4, fragment.binding.option5};
        // Each letter picks an option: "AC" gives indices 0 and 2, which are option1 and option3.
        // Any other character, lower case included, is skipped, so the index stays within 0 to 4.
        for (char letter : fragment.question.correctAnswers.toCharArray()) {
            if (letter >= 'A' && letter <= 'E') {
                fragment.highlightCorrectCard((QuizOptionBinding) options[letter - 'A']);
            }
        }
    }
}
