/*
 * View click listener that finds the NavController for the clicked view and navigates by variant:
 * 0 opens the about screen, 1 opens settings and any other value opens help.
 */
package app.ui.listeners;

import android.view.View;

import com.ralrenor.medicinebooks.R;

import androidx.navigation.Navigation;

public final class NavigateOnClickListener implements View.OnClickListener {
    public final int variant;

    public NavigateOnClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0 -> Navigation.findNavController(view).navigate(R.id.fragmentAboutApp, null, null);
            case 1 -> Navigation.findNavController(view).navigate(R.id.fragmentSetting, null, null);
            // Every value other than 0 or 1, negatives included, ends up here.
            default -> Navigation.findNavController(view).navigate(R.id.fragmentHelp, null, null);
        }
    }
}
