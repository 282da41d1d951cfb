/*
 * Preference click listener for a SettingsFragment whose mode picks one action: apply night mode,
 * confirm a reset through a dialog, share the store link, open the store page, open the publisher
 * search, or compose a feedback email. Mode 1 wires the dialog buttons to ConfirmDialogListener(0)
 * and DismissDialogListener(0), so a confirmed reset clears the quiz questions' checked flags.
 * Exceptions from the share and publisher intents are shown as a Toast. Mode 1 returns false;
 * every other path returns true.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.ralrenor.medicinebooks.R;
import com.ralrenor.medicinebooks.fragment.SettingsFragment;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AlertDialog;

import util.ViewBindingUtils;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {
    // Selects which settings action this listener performs
    public final int mode;
    public final SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (mode) {
            // Mode 0 picks night mode 2 when the preference is checked, otherwise 1.
            case 0 ->
                    AppCompatDelegate.setDefaultNightMode(fragment.nightModePreference.isChecked() ? 2 : 1);
            case 1 -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                builder.setTitle(fragment.context.getString(R.string.dialog_reset_title));
                builder.setMessage(fragment.context.getString(R.string.dialog_reset_message));
                builder.setCancelable(false);
                builder.setPositiveButton(fragment.context.getString(R.string.button_okay), new ConfirmDialogListener(0, fragment));
                builder.setNegativeButton(fragment.context.getString(R.string.button_cancel), new DismissDialogListener(0));
                builder.create();
                // setCancelable(false) stops the back key from cancelling the shown dialog, so one
                // of its two buttons has to close it.
                builder.create().show();
                // This is the only path that returns false; every other mode reaches the final
                // return true.
                return false;
            }
            case 2 -> {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", "Check This App ");
                    // Reads back the text extra and replaces it with that text followed by the
                    // store details address ending in this app's package name.
                    intent.putExtra("android.intent.extra.TEXT", intent.getStringExtra("android.intent.extra.TEXT") + "https://play.google.com/store/apps/details?id=" + fragment.context.getPackageName());
                    fragment.startActivity(Intent.createChooser(intent, "Share This App"));
                } catch (Exception e) {
                    // Duration 1 is Toast.LENGTH_LONG, and the message is the exception's
                    // toString, which gives its class name and message.
                    Toast.makeText(fragment.getActivity(), e.toString(), 1).show();
                }
            }
            case 3 -> {
                ViewBindingUtils.getFlag(fragment.getActivity());
                // When the flag obtained for the context is set, break leaves the switch without
                // opening the store page, and the method still returns true.
                if (ViewBindingUtils.getFlag(fragment.context).get()) break;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.context.getPackageName()));
                fragment.startActivity(intent);
            }
            case 4 -> {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio"));
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(fragment.getActivity(), e.toString(), 1).show();
                }
            }
            default -> {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", fragment.getResources().getString(R.string.feedback_subject));
                intent.setType("message/rfc822");
                // This call has no try block, unlike modes 2 and 4, so any exception from
                // startActivity reaches the caller.
                fragment.startActivity(intent);
            }
        }

        return true;
    }
}
