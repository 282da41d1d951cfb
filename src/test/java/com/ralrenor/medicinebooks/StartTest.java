/*
 * Checks the first start: home is selected both in the bottom bar and in the navigation
 * controller, 26 books are in the static list, and the app-open ad is requested and answered with
 * no ad.
 */
package com.ralrenor.medicinebooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdsStandIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensOnHomeWithTheBooksLoaded() {
        // The ad records are static and shared by all tests in the process. Clearing them keeps
        // earlier tests' requests out. Since fillNext is not called, the app-open load gets no ad.
        AdsStandIn.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_home, bar.getSelectedItemId());
        assertEquals(R.id.navigation_home, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).getCurrentDestination().getId());
        assertEquals(26, MainActivity.bookList.size());
        assertTrue(AdsStandIn.requests.contains("app-open ca-app-pub-0000000000000000/0000000000"));
        // An exact list, so any other ad event during start would fail the test.
        assertEquals(java.util.List.of("no ad: app-open"), AdsStandIn.events);
    }
}
