package com.ralrenor.medicinebooks.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import app.ui.listeners.SettingsPreferenceListener;

import compat.BaseCompatActivity;

import java.util.Objects;

import preferences.BasePreferenceFragment;
import preferences.PreferenceController;

import strings.StringConcat;

/**
 * Settings screen. It binds the night-mode switch to its stored value and gives each action
 * preference its own listener.
 */
public class SettingsFragment extends BasePreferenceFragment {

    public SwitchPreference nightModePreference;
    public BaseCompatActivity activity;

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceController preferenceManager = this.preferenceManager;
        // preferenceManager is assigned during super.onCreate, so an earlier call fails here.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = I();
        PreferenceScreen preferenceScreen = preferenceManager.inflateScreen(context);
        Preference preference = preferenceScreen;
        if (rootKey != null) {
            Preference x = preferenceScreen.x(rootKey);
            if (!(x instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(StringConcat.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
            }
            preference = x;
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen) preference;
        PreferenceController preferenceManager2 = this.preferenceManager;
        PreferenceGroup preferenceScreen3 = preferenceManager2.rootScreen;
        // The root changes only when a different screen is given; setting the same screen again
        // does nothing.
        if (preferenceScreen2 != preferenceScreen3) {
            if (preferenceScreen3 != null) {
                preferenceScreen3.n();
            }
            preferenceManager2.rootScreen = preferenceScreen2;
            if (preferenceScreen2 != null) {
                this.havePrefs = true;
                // Before initialization only havePrefs is set. Afterwards, the hasMessages check
                // keeps at most one message 1 pending.
                if (this.initialized) {
                    Handler handler = this.handler;
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }
        activity = g();

        nightModePreference = (SwitchPreference) findPreference("NIGHT_PREF_KEY");

        // This uses the same file and mode as MainActivity, so the switch shows the stored
        // NIGHT_PREF_KEY value. A missing key reads as false.
        SharedPreferences preferences = activity.getSharedPreferences(PreferenceController.getDefaultPreferencesName(activity), Context.MODE_PRIVATE);
        boolean nightMode = preferences.getBoolean("NIGHT_PREF_KEY", false);

        // If NIGHT_PREF_KEY is not in the screen, this call throws NullPointerException. If it is
        // not a SwitchPreference, the cast above throws ClassCastException.
        nightModePreference.x(nightMode);
        nightModePreference.i = new SettingsPreferenceListener(this, 0);

        Preference preference1 = findPreference("REST_ANSWERS_PREF_KEY");
        // Each action key must exist in the inflated screen, or requireNonNull throws here.
        Objects.requireNonNull(preference1);
        // Every preference gets a separate listener instance with a distinct int, 0 to 5 in this
        // order.
        preference1.i = new SettingsPreferenceListener(this, 1);

        Preference preference2 = findPreference("SHARE_PREF_KEY");
        Objects.requireNonNull(preference2);
        preference2.i = new SettingsPreferenceListener(this, 2);

        Preference preference3 = findPreference("RATE_PREF_KEY");
        Objects.requireNonNull(preference3);
        preference3.i = new SettingsPreferenceListener(this, 3);

        Preference preference4 = findPreference("MORE_PREF_KEY");
        Objects.requireNonNull(preference4);
        preference4.i = new SettingsPreferenceListener(this, 4);

        Preference preference5 = findPreference("MAIL_PREF_KEY");
        Objects.requireNonNull(preference5);
        preference5.i = new SettingsPreferenceListener(this, 5);
    }
}
