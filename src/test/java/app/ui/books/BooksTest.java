/*
 * Drives the books tab of MainActivity under Robolectric: tabs and pager, the category list with
 * its books and scroll arrows, the PDF reader with its favourite button, the favourites page and
 * the title search. openBooks resets the ad test double and MainActivity.adClickCount, builds a
 * fresh activity and navigates to the books destination, and every test starts there. Favourite
 * flags are read back from BOOK_LIST through DatabaseHelper. They outlive the activity, so a
 * rebuilt activity within a test sees earlier toggles. idle drains the main looper after each
 * action.
 */
package app.ui.books;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.quiz.ui.BookAdapter;
import app.quiz.ui.QuizAdapter;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.R;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import model.Book;
import model.BookCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    private MainActivity activity;

    /**
     * The counter is reset before the activity is built, so the interstitial after repeated
     * category clicks counts only this test's clicks.
     */
    private void openBooks() {
        AdsStandIn.reset();
        MainActivity.adClickCount = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_books);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void showPage(int page) {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
        idle();
    }

    private static List<String> titles(RecyclerView recyclerView) {
        List<String> titles = new ArrayList<>();
        // Both book lists use a QuizAdapter whose items are Book objects, so each item is cast and
        // its title collected.
        for (Object item : ((QuizAdapter) recyclerView.getAdapter()).items) {
            titles.add(((Book) item).title);
        }
        return titles;
    }

    /**
     * Reads the FAVORITE flag of the book with that title. moveToFirst assumes such a row exists.
     */
    private int favorite(String title) {
        Cursor cursor = new DatabaseHelper(activity).getReadableDatabase().rawQuery(
                "SELECT FAVORITE FROM BOOK_LIST WHERE TITLE = ?", new String[]{title});
        cursor.moveToFirst();
        int favorite = cursor.getInt(0);
        cursor.close();
        return favorite;
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        openBooks();
        TabLayout tabs = activity.findViewById(R.id.bookTabsView);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Selecting tab 2 moves the pager to page 2, and paging to 1 selects tab 1, so the two
        // stay in step both ways.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void categoriesSelectOneAndListItsBooks() {
        openBooks();
        RecyclerView categories = activity.findViewById(R.id.categoryRecycler);
        RecyclerView books = activity.findViewById(R.id.categoryTopBooksRecycler);
        TextView title = activity.findViewById(R.id.categoryTv);
        BookAdapter adapter = (BookAdapter) categories.getAdapter();
        // 21 categories are listed. The first, Biologie, starts selected with its two books, and
        // its title has been laid out with a positive width.
        assertEquals(21, adapter.getItemCount());
        assertEquals("Biologie", title.getText().toString());
        assertTrue(title.getWidth() > 0);
        assertEquals(List.of("Biologie clinique", "Biochimie m\u00e9dicale"), titles(books));

        for (int click = 1; click <= 5; click++) {
            // Odd clicks hit position 1 and even ones hit position 2, so the fifth and last leaves
            // Cardiologie at position 1 selected. Only it has selected true, and the five clicks
            // produce the category interstitial request.
            categories.findViewHolderForAdapterPosition(click % 2 == 1 ? 1 : 2).itemView.performClick();
            idle();
        }
        assertEquals("Cardiologie", title.getText().toString());
        assertEquals(List.of("Cardiologie pratique", "Electrocardiogramme facile"), titles(books));
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals(i == 1, ((BookCategory) adapter.items.get(i)).selected);
        }
        assertTrue(AdsStandIn.requests.contains("interstitial ca-app-pub-0000000000000000/0000000001"));
    }

    @Test
    public void arrowsHideAtTheEndsOfTheCategoryList() {
        openBooks();
        RecyclerView categories = activity.findViewById(R.id.categoryRecycler);
        View top = activity.findViewById(R.id.arrowTop);
        View bottom = activity.findViewById(R.id.hiddenImageBottom);
        // A one-pixel scroll down and back fires the scroll listener while at the top: the top
        // arrow is gone and the bottom one shows. Scrolling far past the end reverses both.
        categories.scrollBy(0, 1);
        categories.scrollBy(0, -1);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        categories.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
    }

    @Test
    public void aBookOpensInTheReaderAndTogglesItsFavourite() {
        openBooks();
        RecyclerView books = activity.findViewById(R.id.categoryTopBooksRecycler);
        // Position 1 of the Biologie list is Biochimie médicale. The reader loads a three-page PDF
        // whose content holds that page-1 text, swipe enabled, spacing 2 and night mode off, and a
        // banner request is recorded.
        books.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(R.id.readingFragment, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).getCurrentDestination().getId());
        PDFView pdf = activity.findViewById(R.id.pdfView);
        assertEquals(3, pdf.getPageCount());
        assertTrue(new String(pdf.getDocument()).contains("(Biochimie medicale - page 1)"));
        assertTrue(pdf.isSwipeEnabled());
        assertEquals(2, pdf.getSpacing());
        assertFalse(pdf.isNightMode());
        assertTrue(AdsStandIn.requests.contains("banner "));

        FloatingActionButton fab = activity.findViewById(R.id.favoriteButton);
        assertNull(fab.getImageTintList());
        // The book starts as not a favourite, with the empty icon and no tint. One click stores
        // FAVORITE 1 and shows the full icon.
        assertEquals(R.drawable.fav_empty_vector, shadowOf(fab.getDrawable()).getCreatedFromResId());
        fab.performClick();
        assertEquals(1, favorite("Biochimie m\u00e9dicale"));
        assertEquals(R.drawable.fav_full_vector, shadowOf(fab.getDrawable()).getCreatedFromResId());

        // A fresh activity reads the stored flag, so the button starts full. Two more clicks store
        // 0 and then 1, with the icon following each time.
        openBooks();
        books = activity.findViewById(R.id.categoryTopBooksRecycler);
        books.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        fab = activity.findViewById(R.id.favoriteButton);
        assertEquals(R.drawable.fav_full_vector, shadowOf(fab.getDrawable()).getCreatedFromResId());
        fab.performClick();
        assertEquals(0, favorite("Biochimie m\u00e9dicale"));
        assertEquals(R.drawable.fav_empty_vector, shadowOf(fab.getDrawable()).getCreatedFromResId());
        fab.performClick();
        assertEquals(1, favorite("Biochimie m\u00e9dicale"));
        assertEquals(R.drawable.fav_full_vector, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouritesPageListsFavouritesOrSaysThereAreNone() {
        openBooks();
        showPage(2);
        // With no favourites, the error text is visible and the list is invisible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noBookErrorTxt).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.quizRecycler).getVisibility());

        showPage(0);
        ((RecyclerView) activity.findViewById(R.id.categoryTopBooksRecycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        activity.findViewById(R.id.favoriteButton).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        showPage(2);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.noBookErrorTxt).getVisibility());
        assertEquals(List.of("Biologie clinique"), titles(activity.findViewById(R.id.quizRecycler)));
    }

    @Test
    public void searchKeepsTheBooksWhoseTitleHasTheText() {
        openBooks();
        showPage(1);
        RecyclerView results = activity.findViewById(R.id.searchRecycler);
        // An empty query lists all 26 books. CARDIO matches case-insensitively anywhere in the
        // title, so Electrocardiogramme facile is kept along with Cardiologie pratique. Clearing
        // the query restores all 26.
        assertEquals(26, titles(results).size());
        SearchView search = activity.findViewById(R.id.searchView);
        search.setQuery("CARDIO", false);
        assertArrayEquals(new String[]{"Cardiologie pratique", "Electrocardiogramme facile"}, titles(results).toArray());
        search.setQuery("", false);
        assertEquals(26, titles(results).size());
    }
}
