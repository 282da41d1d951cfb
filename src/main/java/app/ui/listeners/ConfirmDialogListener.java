/*
 * Dialog click listener whose which value, set at construction, picks the action. Value 0 clears
 * the CHECKED column of QUESTIONS through a DatabaseHelper built on the SettingsFragment's
 * context. Any other value starts loading a rewarded ad for a QuizQuestionFragment. Each branch
 * casts owner, so owner must be the fragment type that matches which.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.fragment.SettingsFragment;
import com.ralrenor.medicinebooks.fragment.quiz.QuizQuestionFragment;
import com.google.android.gms.ads.rewarded.RewardedAd;

import callbacks.QuizAdListener;

import database.DatabaseHelper;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Fragment owner;

    public ConfirmDialogListener(int which, Fragment owner) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (which) {
            case 0 -> {
                // Clears the checked state of every quiz question
                SQLiteDatabase db;
                DatabaseHelper helper = new DatabaseHelper(((SettingsFragment) owner).context);
                // When no database comes back, the update is skipped, but the helper is still
                // closed afterwards.
                if ((db = helper.getReadableDatabase()) != null) {
                    db.execSQL("UPDATE QUESTIONS SET CHECKED=0");
                }
                helper.close();
            }
            // Passes the quiz fragment's context, the shared ad request and a QuizAdListener to
            // RewardedAd.load.
            default ->
                    RewardedAd.load(((QuizQuestionFragment) owner).context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", MainActivity.adRequest, new QuizAdListener((QuizQuestionFragment) owner));
        }
    }
}
