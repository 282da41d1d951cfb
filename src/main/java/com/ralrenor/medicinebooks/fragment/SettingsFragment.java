/*
 * Builds the settings screen from the root_preferences resource and attaches click handling to six
 * preferences. The night-mode switch is set from the NIGHT_PREF_KEY value stored in the app's
 * default preferences, the same value MainActivity and BooksReadFragment read. Each preference
 * gets its own SettingsPreferenceListener, which receives this fragment and a code from 0 to 5
 * that tells the preferences apart: 0 night mode, 1 reset answers, 2 share, 3 rate, 4 more apps, 5
 * mail.
 */
package com.ralrenor.medicinebooks.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import app.ui.listeners.SettingsPreferenceListener;

import com.ralrenor.medicinebooks.R;

import java.util.Objects;

import preferences.PreferenceController;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Set in each onCreatePreferences call and kept on the fragment after it returns.
     */
    public SwitchPreference nightModePreference;
    public AppCompatActivity context;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        // The host activity must be an AppCompatActivity, or this cast fails.
        context = (AppCompatActivity) getActivity();

        nightModePreference = (SwitchPreference) findPreference("NIGHT_PREF_KEY");

        SharedPreferences preferences = context.getSharedPreferences(PreferenceController.getDefaultPreferencesName(context), Context.MODE_PRIVATE);
        // Defaults to false when the key has never been written, so the switch starts unchecked.
        boolean nightMode = preferences.getBoolean("NIGHT_PREF_KEY", false);

        nightModePreference.setChecked(nightMode);
        nightModePreference.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 0));

        // Each remaining key must be defined in root_preferences; requireNonNull throws at once if
        // one is missing.
        Preference resetAnswersPreference = findPreference("REST_ANSWERS_PREF_KEY");
        Objects.requireNonNull(resetAnswersPreference);
        resetAnswersPreference.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 1));

        Preference sharePreference = findPreference("SHARE_PREF_KEY");
        Objects.requireNonNull(sharePreference);
        sharePreference.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 2));

        Preference ratePreference = findPreference("RATE_PREF_KEY");
        Objects.requireNonNull(ratePreference);
        ratePreference.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 3));

        Preference moreAppsPreference = findPreference("MORE_PREF_KEY");
        Objects.requireNonNull(moreAppsPreference);
        moreAppsPreference.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 4));

        Preference feedbackPreference = findPreference("MAIL_PREF_KEY");
        Objects.requireNonNull(feedbackPreference);
        feedbackPreference.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 5));
    }
}
