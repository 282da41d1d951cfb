/*
 * Robolectric tests of the settings screen. Each test starts MainActivity, navigates to the
 * settings destination and clicks a preference. It then checks the stored preference, the night
 * mode, the QUESTIONS rows or the intent that was started. The main looper is idled after every
 * click or navigation so that posted work runs before the assertions. The night-mode test changes
 * a process-wide default, so the @After method puts it back.
 */
package app.ui.listeners;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.SwitchPreference;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.R;
import com.ralrenor.medicinebooks.fragment.SettingsFragment;

import database.DatabaseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.ViewBindingUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set anew by each openSettings call; answered reads the database through it, so openSettings
     * must run first.
     */
    private MainActivity activity;

    @After
    public void dayMode() {
        // The default night mode is static in AppCompatDelegate and would leak into later tests in
        // the same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void idle() {
        // Runs every task queued on the main looper so far, such as navigation transactions and
        // click handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a new activity on every call, so a second call shows the screen as freshly read from
     * stored state.
     */
    private SettingsFragment openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.fragmentSetting);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The primary navigation fragment of the host's child manager is the fragment of the
        // current destination.
        return (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns the next intent the activity started, or null when the click started none. Because
     * it opens a fresh screen, intents from earlier clicks stay on the old activity.
     */
    private Intent click(String key) {
        openSettings().findPreference(key).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private int answered() {
        // The count reads 1 for each row marked answered.
        Cursor cursor = new DatabaseHelper(activity).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM QUESTIONS WHERE CHECKED = 1", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void nightModeSwitchShowsStoresAndAppliesTheSetting() {
        SettingsFragment settings = openSettings();
        SwitchPreference night = settings.findPreference("NIGHT_PREF_KEY");
        assertFalse(night.isChecked());
        night.performClick();
        idle();
        assertTrue(MainActivity.preferences.getBoolean("NIGHT_PREF_KEY", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Reopening proves that the switch reads the stored value and is not just the old
        // fragment's state.
        SwitchPreference shown = openSettings().findPreference("NIGHT_PREF_KEY");
        assertTrue(shown.isChecked());
        // Opens the first top book so the reader's PDFView shows whether the night setting reached
        // it.
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_books);
        idle();
        ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.categoryTopBooksRecycler))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(((PDFView) activity.findViewById(R.id.pdfView)).isNightMode());

        // Clicking again turns the setting off, and the mode goes back to MODE_NIGHT_NO.
        shown = openSettings().findPreference("NIGHT_PREF_KEY");
        shown.performClick();
        idle();
        assertFalse(MainActivity.preferences.getBoolean("NIGHT_PREF_KEY", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void resetAnswersAsksFirstAndClearsEveryAnsweredQuestion() {
        SettingsFragment settings = openSettings();
        // Marks questions 1 and 5, so the count starts at 2.
        new DatabaseHelper(activity).getWritableDatabase().execSQL("UPDATE QUESTIONS SET CHECKED = 1 WHERE ID IN (?, ?)", new Object[]{1, 5});
        settings.findPreference("REST_ANSWERS_PREF_KEY").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(activity.getString(R.string.dialog_reset_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling must close the dialog and leave both rows marked (count still 2).
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, answered());

        // A second click with the positive button clears every mark, so the count drops to 0.
        settings.findPreference("REST_ANSWERS_PREF_KEY").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, answered());
    }

    @Test
    public void shareRateMoreAndFeedbackStartTheirIntents() {
        Intent share = click("SHARE_PREF_KEY");
        // The share text is wrapped in a chooser; the actual send intent is its EXTRA_INTENT
        // extra.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Check This App https://play.google.com/store/apps/details?id=com.ralrenor.medicinebooks", send.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = click("RATE_PREF_KEY");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.ralrenor.medicinebooks", rate.getDataString());
        // With the flag from ViewBindingUtils.getFlag set, clicking rate starts no activity at
        // all.
        ViewBindingUtils.getFlag(activity).set(true);
        assertNull(click("RATE_PREF_KEY"));

        Intent more = click("MORE_PREF_KEY");
        assertEquals("https://play.google.com/store/search?q=pub:Sample Studio", more.getDataString());

        Intent mail = click("MAIL_PREF_KEY");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
