/*
 * Handles taps for category cards, book items, quiz category items, a companion-app shortcut and
 * the answer check of a quiz question, running one fixed branch per instance. Branches 0 to 2
 * increment the static MainActivity.adClickCount and load an interstitial at each multiple of 5.
 * The answer check uses its own static MainActivity.answerCheckCount and loads one at each
 * multiple of 20. Owners create a new listener per bound item (BookAdapter passes itself, 0 and
 * the category), so owner and payload always match the view that was tapped.
 */
package app.quiz.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ads.InterstitialCallback;

import items.QuizOptionBinding;

import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.R;
import com.ralrenor.medicinebooks.fragment.HomeFragment;
import com.ralrenor.medicinebooks.fragment.quiz.QuizQuestionFragment;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import database.DatabaseHelper;

import java.util.ArrayList;

import model.Book;
import model.BookCategory;
import model.QuizQuestion;

/**
 * One listener serves several screens. kind selects the branch and fixes the types of owner and
 * payload: 0 is BookAdapter with BookCategory, 1 is QuizAdapter with Book, 2 is QuizAdapter with a
 * String category, 3 is HomeFragment with Context, and any other value is QuizQuestionFragment
 * with QuizQuestion. A mismatch fails with ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Every branch ends in a return inside the switch, so no case falls through into the next.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BookAdapter adapter = (BookAdapter) owner;
                int i = 0;
                // Sets selected on every item whose title equals the tapped one and clears it on
                // all others, so duplicate titles would all be highlighted.
                while (true) {
                    if (i < adapter.items.size()) {
                        ((BookCategory) adapter.items.get(i)).selected =
                                ((BookCategory) adapter.items.get(i)).title.equals(((BookCategory) payload).title);
                        i++;
                    } else {
                        // The rebind recolours every card from the new flags. It does not reload
                        // questions, because the question list already has an adapter; that is why
                        // this branch sets a new QuizAdapter below.
                        adapter.notifyDataSetChanged();
                        // The counter is shared with branches 1 and 2, so loads happen on every
                        // fifth tap across all three. For example, going from 9 to 10 loads an ad,
                        // while 10 to 11 does not.
                        MainActivity.adClickCount++;
                        if (MainActivity.adClickCount % 5 == 0) {
                            // Only the load starts here; what happens once the ad arrives is left
                            // to InterstitialCallback, which this branch passes the owner and 1.
                            InterstitialAd.load(adapter.context, "ca-app-pub-0000000000000000/0000000001", MainActivity.adRequest,
                                    new InterstitialCallback(adapter, 1));
                        }
                        adapter.titleView.setText(((BookCategory) payload).title);
                        // The helper is used for one query and closed after the new QuizAdapter is
                        // installed. Mode 0 matches what BookAdapter uses for the same list.
                        DatabaseHelper databaseHelper = new DatabaseHelper(adapter.context);
                        ArrayList books = databaseHelper.getByCategory(
                                ((BookCategory) payload).title);
                        QuizAdapter quizAdapter = new QuizAdapter(adapter.context, books, 0);
                        adapter.recyclerView.setAdapter(quizAdapter);
                        databaseHelper.close();
                        return;
                    }
                }
            // A book tap counts toward the shared ad counter, then opens the reading screen with
            // the book's title and favorite value as arguments.
            case 1:
                QuizAdapter quizAdapter = (QuizAdapter) owner;
                int clicks = MainActivity.adClickCount + 1;
                MainActivity.adClickCount = clicks;
                if (clicks % 5 == 0) {
                    InterstitialAd.load(quizAdapter.context, "ca-app-pub-0000000000000000/0000000002", MainActivity.adRequest,
                            new InterstitialCallback(quizAdapter, 2));
                }
                Bundle bundle = new Bundle();
                bundle.putString("book_title_key", ((Book) payload).title);
                bundle.putInt("book_fav_key", ((Book) payload).favorite);
                // findNavController walks up from the tapped view, so v must sit inside a
                // navigation host. A null third argument means no extra navigation options.
                Navigation.findNavController(v).navigate(R.id.readingFragment, bundle, null);
                return;
            // A quiz category tap navigates first and counts afterwards. The prefix ++ tests the
            // already incremented value, so the fifth, tenth and later taps load an ad.
            case 2:
                QuizAdapter categoriesAdapter = (QuizAdapter) owner;
                Bundle categoryBundle = new Bundle();
                categoryBundle.putString("quiz_category_key", (String) payload);
                Navigation.findNavController(v).navigate(R.id.quizQuestionFragment, categoryBundle, null);
                if (++MainActivity.adClickCount % 5 == 0) {
                    InterstitialAd.load(categoriesAdapter.context, "ca-app-pub-0000000000000000/0000000003",
                            MainActivity.adRequest,
                            new InterstitialCallback(categoriesAdapter, 3));
                    return;
                }
                return;
            // The payload Context is used only for its PackageManager.
            case 3:
                HomeFragment homeFragment = (HomeFragment) owner;
                PackageManager packageManager = ((Context) payload).getPackageManager();
                // Launch the companion app when installed, otherwise open its store page.
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent. That
                    // exception, not a return value, selects the store fallback.
                    packageManager.getPackageInfo("com.example.medecineresumeplus", 0);
                    // The explicit component opens the named splash activity directly. An
                    // exception from this startActivity is not caught by the catch below.
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.setComponent(new ComponentName("com.example.medecineresumeplus",
                            "com.example.medecineresumeplus.SplashActivity"));
                    homeFragment.startActivity(intent);
                    return;
                } catch (PackageManager.NameNotFoundException notInstalled) {
                    try {
                        // Any exception here, such as no activity able to view the link, is shown
                        // as a toast. Duration 1 is Toast.LENGTH_LONG.
                        homeFragment.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.medecineresumeplus")));
                        return;
                    } catch (Exception e) {
                        Toast.makeText(homeFragment.getActivity(),
                                e.toString(), 1).show();
                        return;
                    }
                }
            // The owner is the question fragment and the payload is the shown question. Every 20th
            // check across questions loads an ad, for example when the count goes from 19 to 20.
            default:
                QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) owner;
                int answerClicks = MainActivity.answerCheckCount + 1;
                MainActivity.answerCheckCount = answerClicks;
                if (answerClicks % 20 == 0) {
                    InterstitialAd.load(quizQuestionFragment.context, "ca-app-pub-0000000000000000/0000000004",
                            MainActivity.adRequest,
                            new InterstitialCallback(quizQuestionFragment, 5));
                }
                QuizQuestion quizQuestion = (QuizQuestion) payload;
                // correctAnswers holds option letters. Each of A to E sets its flag, other
                // characters are skipped, and a repeated letter sets the same flag again. For
                // example, "AC" sets hasA and hasC.
                char[] charArray = quizQuestion.correctAnswers.toCharArray();
                int index = 0;
                boolean hasA = false;
                boolean hasB = false;
                boolean hasC = false;
                boolean hasD = false;
                boolean hasE = false;
                while (index < quizQuestion.correctAnswers.length()) {
                    char potentialAnswer = charArray[index];
                    if (potentialAnswer == 'A') {
                        hasA = true;
                    } else if (potentialAnswer == 'B') {
                        hasB = true;
                    } else if (potentialAnswer == 'C') {
                        hasC = true;
                    } else if (potentialAnswer == 'D') {
                        hasD = true;
                    } else if (potentialAnswer == 'E') {
                        hasE = true;
                    }
                    index++;
                }
                // option1 to option5 correspond to A to E in that order.
                boolean checkedA =
                        ((CheckBox) ((QuizOptionBinding) quizQuestionFragment.binding.option1).checkBox).isChecked();
                boolean checkedB =
                        ((CheckBox) ((QuizOptionBinding) quizQuestionFragment.binding.option2).checkBox).isChecked();
                boolean checkedC =
                        ((CheckBox) ((QuizOptionBinding) quizQuestionFragment.binding.option3).checkBox).isChecked();
                boolean checkedD =
                        ((CheckBox) ((QuizOptionBinding) quizQuestionFragment.binding.option4).checkBox).isChecked();
                boolean checkedE =
                        ((CheckBox) ((QuizOptionBinding) quizQuestionFragment.binding.option5).checkBox).isChecked();
                // Any box that differs from its flag means the answer is not exact. Only when all
                // five match does control skip to the success path below.
                if (checkedA != hasA || checkedB != hasB || checkedC != hasC || checkedD != hasD
                        || checkedE != hasE) {
                    // Count correctly checked options and wrongly checked ones.
                    int trueCounter = 0;
                    int falseCounter = 0;
                    // Options that are both correct and checked go to trueCounter, and checked
                    // options that are not correct go to falseCounter. Unchecked options add to
                    // neither. For example, answer "AC" with A and B checked gives trueCounter 1
                    // and falseCounter 1.
                    if (checkedA == hasA) {
                        if (hasA) {
                            trueCounter = 1;
                        }
                    } else if (checkedA) {
                        falseCounter = 1;
                    }
                    if (checkedB == hasB) {
                        if (hasB) {
                            trueCounter++;
                        }
                    } else if (checkedB) {
                        falseCounter++;
                    }
                    if (checkedC == hasC) {
                        if (hasC) {
                            trueCounter++;
                        }
                    } else if (checkedC) {
                        falseCounter++;
                    }
                    if (checkedD == hasD) {
                        if (hasD) {
                            trueCounter++;
                        }
                    } else if (checkedD) {
                        falseCounter++;
                    }
                    if (checkedE == hasE) {
                        if (hasE) {
                            trueCounter++;
                        }
                    } else if (checkedE) {
                        falseCounter++;
                    }
                    // With no wrong box checked, the string length is the bar for trueCounter. For
                    // example, "AC" with only A checked gives 1 < 2, so the blue correct_answer
                    // message shows as a partial hit after a 150 ms one-shot vibration. With
                    // nothing checked, 0 < length also leads here.
                    if (trueCounter < quizQuestion.correctAnswers.length() && falseCounter == 0) {
                        ((Vibrator) quizQuestionFragment.context
                                .getSystemService(Context.VIBRATOR_SERVICE))
                                .vibrate(VibrationEffect.createOneShot(150L, VibrationEffect.DEFAULT_AMPLITUDE));
                        // Snackbar's view is a SnackbarLayout whose first child is the
                        // SnackbarContentLayout. The casts rely on that structure to tint the
                        // background and turn the message text white.
                        Snackbar snackbar = Snackbar.make(
                                (RelativeLayout) quizQuestionFragment.binding.root,
                                quizQuestionFragment.getResources().getString(R.string.correct_answer), Snackbar.LENGTH_SHORT);
                        ColorStateList backgroundColor =
                                ColorStateList.valueOf(quizQuestionFragment.context.getColor(R.color.md_blue_200));
                        Snackbar.SnackbarLayout snackbarBaseLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                        snackbarBaseLayout.setBackgroundTintList(backgroundColor);
                        ((SnackbarContentLayout) snackbarBaseLayout.getChildAt(0)).
                                getMessageView().setTextColor(quizQuestionFragment.context.getColor(R.color.md_white_1000));
                        snackbar.show();
                        return;
                    }
                    // Any wrongly checked box gives the red wrong_answer message, with the same
                    // vibration and styling as the partial hit.
                    if (falseCounter > 0) {
                        ((Vibrator) quizQuestionFragment.context
                                .getSystemService(Context.VIBRATOR_SERVICE))
                                .vibrate(VibrationEffect.createOneShot(150L, VibrationEffect.DEFAULT_AMPLITUDE));
                        Snackbar wrongSnackbar = Snackbar.make(
                                (RelativeLayout) quizQuestionFragment.binding.root,
                                quizQuestionFragment.getResources().getString(R.string.wrong_answer), Snackbar.LENGTH_SHORT);
                        ColorStateList wrongColor  =
                                ColorStateList.valueOf(quizQuestionFragment.context.getColor(R.color.md_red_800));
                        Snackbar.SnackbarLayout wrongSnackbarLayout = (Snackbar.SnackbarLayout) wrongSnackbar.getView();
                        wrongSnackbarLayout.setBackgroundTintList(wrongColor);
                        ((SnackbarContentLayout) wrongSnackbarLayout.getChildAt(0)).getMessageView().
                                setTextColor(quizQuestionFragment.context.getColor(R.color.md_white_1000));
                        wrongSnackbar.show();
                        return;
                    }
                    return;
                }
                // On an exact match, the checked cards are exactly the correct ones, so each is
                // highlighted. An empty correctAnswers with no box checked also lands here and
                // highlights nothing.
                if (checkedA) {
                    quizQuestionFragment.highlightCorrectCard((QuizOptionBinding) quizQuestionFragment.binding.option1);
                }
                if (checkedB) {
                    quizQuestionFragment.highlightCorrectCard((QuizOptionBinding) quizQuestionFragment.binding.option2);
                }
                if (checkedC) {
                    quizQuestionFragment.highlightCorrectCard((QuizOptionBinding) quizQuestionFragment.binding.option3);
                }
                if (checkedD) {
                    quizQuestionFragment.highlightCorrectCard((QuizOptionBinding) quizQuestionFragment.binding.option4);
                }
                if (checkedE) {
                    quizQuestionFragment.highlightCorrectCard((QuizOptionBinding) quizQuestionFragment.binding.option5);
                }
                ((ImageView) quizQuestionFragment.binding.showAnswerButton).setVisibility(View.INVISIBLE);
                // Before this, the show-answer button is made INVISIBLE, which keeps its layout
                // space. The CHECKED column is written as 1 only while the loaded question still
                // reads 0, so an already marked question causes no database write.
                if (quizQuestion.checked == 0) {
                    DatabaseHelper dbHelper = quizQuestionFragment.dbHelper;
                    dbHelper.getWritableDatabase().
                            execSQL("UPDATE QUESTIONS SET CHECKED= 1 WHERE ID =" + quizQuestion.id);
                    return;
                }
                return;
        }
    }
}
