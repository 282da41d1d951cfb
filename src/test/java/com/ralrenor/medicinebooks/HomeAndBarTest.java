/*
 * Robolectric tests of the main navigation: the bottom bar, the home cards and the companion-app
 * card. start builds MainActivity and idles the looper. destination reads the id of the navigation
 * controller's current destination, and each test compares it with the expected id.
 */
package com.ralrenor.medicinebooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndBarTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int destination(MainActivity activity) {
        // getCurrentDestination can be null before the graph is set, so call this only after start
        // has idled.
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).getCurrentDestination().getId();
    }

    @Test
    public void eachBottomBarItemOpensItsScreenAndIsChecked() {
        MainActivity activity = start();
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        // Labels are shown for every item, not only the selected one.
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, bar.getLabelVisibilityMode());
        // The list ends on home, the start destination, so home is also reached through a real
        // change of selection.
        for (int item : new int[]{R.id.navigation_books, R.id.navigation_quiz, R.id.fragmentSetting, R.id.navigation_home}) {
            bar.setSelectedItemId(item);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(item, destination(activity));
            assertTrue(bar.getMenu().findItem(item).isChecked());
        }
    }

    @Test
    public void homeCardsOpenAboutSettingsAndHelp() {
        int[][] cards = {{R.id.home_card_1, R.id.fragmentAboutApp}, {R.id.home_card_4, R.id.fragmentSetting},
                {R.id.home_card_5, R.id.fragmentHelp}};
        for (int[] card : cards) {
            // A fresh activity for each card means every click starts from home rather than from
            // the previous card's screen.
            MainActivity activity = start();
            activity.findViewById(card[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(card[1], destination(activity));
        }
    }

    @Test
    public void companionCardStartsTheAppWhenInstalledAndElseItsStorePage() {
        MainActivity activity = start();
        // With no companion package installed, the click falls back to a view intent for its store
        // page.
        activity.findViewById(R.id.home_card_3).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.medecineresumeplus", store.getDataString());

        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.example.medecineresumeplus";
        // Registering the package in the shadow package manager makes the next click start the
        // app's splash activity instead.
        shadowOf(activity.getPackageManager()).installPackage(companion);
        activity.findViewById(R.id.home_card_3).performClick();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        assertEquals("com.example.medecineresumeplus.SplashActivity", launch.getComponent().getClassName());
    }
}
