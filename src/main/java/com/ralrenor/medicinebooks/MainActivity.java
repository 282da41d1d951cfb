/*
 * Sets up the app's main screen and the shared state other screens read. onCreate inflates the
 * main layout and checks that the bottom navigation bar and the navigation host container exist;
 * if either is missing it throws an exception naming the missing view. It then loads every book's
 * title and favorite flag from BOOK_LIST into the static bookList, keeps the app's default
 * preferences in a static field, and links the bottom bar to the navigation controller. Last, it
 * starts StartupTask on a new thread, builds the shared AdRequest that BooksReadFragment later
 * uses for its banner, and starts loading an app-open ad.
 */
package com.ralrenor.medicinebooks;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.appopen.AppOpenAd;

import util.ViewBindingUtils;

import callbacks.OpenAdCallback;

import androidx.navigation.NavController;

import androidx.navigation.ui.NavigationUI;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import database.DatabaseHelper;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import model.Book;

import preferences.PreferenceController;

import tasks.StartupTask;

public class MainActivity extends AppCompatActivity {

    /**
     * One Book per BOOK_LIST row, in the order the query returns them; the whole list is replaced
     * on each onCreate.
     */
    public static ArrayList<Book> bookList;
    public static int adClickCount;
    public static int selectedTabIndex;

    public static int answerCheckCount;
    /**
     * Built in onCreate and read by BooksReadFragment for its banner, so it stays null until this
     * activity has been created.
     */
    public static AdRequest adRequest;
    public MainActivity activity;
    /**
     * Opened from the same default preferences name that SettingsFragment and BooksReadFragment
     * use to read NIGHT_PREF_KEY.
     */
    public static SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because setContentView at the next step only
        // runs once both required children are confirmed.
        View bind = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // viewId is set to the id about to be checked, so the exception at the end names the first
        // view that is missing.
        int viewId = R.id.nav_view;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindingUtils.findChildViewById(bind, R.id.nav_view);
        if (bottomNavigationView != null) {
            viewId = R.id.nav_host_fragment_activity_main;
            if (((FragmentContainerView) ViewBindingUtils.findChildViewById(bind, R.id.nav_host_fragment_activity_main)) != null) {
                setContentView((RelativeLayout) bind);

                preferences = getSharedPreferences(PreferenceController.getDefaultPreferencesName(this), MODE_PRIVATE);

                DatabaseHelper helper = new DatabaseHelper(this);
                // The list is filled locally and published to the static field only after the
                // loop, so the static field never holds a half-filled list.
                ArrayList<Book> bookList = new ArrayList<>();
                SQLiteDatabase db = helper.getReadableDatabase();

                // If no database is returned, the query is skipped and an empty list is published.
                if (db != null) {
                    Cursor bookListResultCursor = db.rawQuery("SELECT ID,TITLE,FAVORITE FROM BOOK_LIST", null);
                    while (bookListResultCursor.moveToNext()) {
                        bookListResultCursor.getInt(0);
                        String title = bookListResultCursor.getString(1);
                        int fav = bookListResultCursor.getInt(2);
                        // The favorite value is kept as an int; BooksReadFragment treats any
                        // non-zero value as a favorite.
                        bookList.add(new Book(title, fav));
                    }

                    bookListResultCursor.close();
                }
                MainActivity.bookList = bookList;
                // The helper is closed only after the cursor has been fully read and closed.
                helper.close();
                activity = this;

                // The cast relies on the container checked earlier holding a NavHostFragment.
                NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)).getNavController();

                Intrinsics.checkNotNull(navController, "navController");

                // After this call, taps on the bottom bar switch destinations through
                // navController.
                NavigationUI.setupWithNavController(bottomNavigationView, navController);

                // StartupTask runs on its own thread, so onCreate continues without waiting for
                // it.
                new Thread(new StartupTask(this, 16)).start();

                AdRequest.Builder requestBuilder = new AdRequest.Builder();

                adRequest = requestBuilder.build();

                // The load result is delivered to OpenAdCallback, which receives this activity.
                AppOpenAd.load(activity, "ca-app-pub-0000000000000000/0000000000", adRequest, new OpenAdCallback(this, 0));
                return;
            }
        }
        // Reached only when one of the two required children is missing; getResourceName turns
        // viewId into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(viewId)));
    }
}
