package evcl.energyabsolute.co.th.evcl.ferry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.SearchPierActivity;
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.FilterFerryActivity;
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.NearBoatFragment;
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.detail.DetailActivity;
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.detail.DetailPlaceNearByFerryActivity;
import standin.Host;
import standin.PlayServicesMap;

/**
 * The ferry section, from the app's start: Home → project "Ferry" → FerryActivity and its tabs,
 * against the stand-in ferry API.
 */
@RunWith(RobolectricTestRunner.class)
public class FerryJobsTest {
    private final Host host = new Host();
    private NearBoatFragment nearMe;

    @After
    public void stop() throws Exception {
        // The near-me screen polls on a Timer thread of its own that stops only with its view.
        if (nearMe != null) {
            java.lang.reflect.Field timer = NearBoatFragment.class.getDeclaredField("timerProcessUnit");
            timer.setAccessible(true);
            ((Timer) timer.get(nearMe)).cancel();
        }
        host.stop();
    }

    @Test
    public void timetableBetweenTwoPiers() {
        openFerryTab(R.id.navigation_home);
        choosePier(R.id.tvStart, null, "Sathorn");
        assertEquals("Sathorn", ((TextView) host.view(R.id.tvStart)).getText().toString());
        choosePier(R.id.tvEnd, "raj", "Rajinee");
        assertTrue(host.waitFor(() -> host.shows("Times are departures from Sathorn."), 3000));
        assertTrue(host.shows("City"));

        host.click("City");
        assertTrue(host.shows("Sathorn to Rajinee"));
        RecyclerView times = host.view(R.id.rv);
        // The City line leaves its first pier every 20 minutes from the start of service.
        assertEquals(weekend() ? "08:00" : "06:00", timeAt(times, 0));
        assertEquals(weekend() ? "08:20" : "06:20", timeAt(times, 1));
    }

    @Test
    public void pierSearchAndRefusedRoutes() {
        openFerryTab(R.id.navigation_home);
        host.click(R.id.tvStart);
        assertNotNull(host.waitForActivity(SearchPierActivity.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Sathorn"), 3000));
        host.type(R.id.actv, "wang");
        assertTrue(host.waitFor(() -> !host.shows("Sathorn"), 3000));
        assertTrue(host.shows("Wang Lang"));
        host.type(R.id.actv, "nowhere");
        assertTrue(host.waitFor(() -> !host.shows("Wang Lang"), 3000));
        // Clearing the keyword brings every pier back.
        host.type(R.id.actv, "");
        assertTrue(host.waitFor(() -> host.shows("Sathorn") && host.shows("Rajinee"), 3000));
        host.click("Klong San");
        assertTrue(host.waitFor(() -> host.current() instanceof FerryActivity, 3000));

        // The same pier at both ends is refused.
        choosePier(R.id.tvEnd, null, "Klong San");
        assertTrue(host.waitFor(() -> host.shows("Please choose two different piers."), 3000));
        host.click("OK");
        // No line joins Klong San and Tha Chang.
        choosePier(R.id.tvEnd, "chang", "Tha Chang");
        assertTrue(host.waitFor(() -> host.shows("No ferry line runs from Klong San to Tha Chang today."), 3000));
        host.click("OK");
        // Swapping the piers asks again for the other way round.
        host.click(R.id.imageButton);
        assertEquals("Tha Chang", ((TextView) host.view(R.id.tvStart)).getText().toString());
        assertTrue(host.waitFor(() -> host.shows("No ferry line runs from Tha Chang to Klong San today."), 3000));
    }

    @Test
    public void nearMeListsPiersAndIncomingFerries() {
        locate(13.7448, 100.4930);
        openNearMe();
        // The piers near the device, with each line's next ferry.
        assertTrue(host.waitFor(() -> host.shows("Fares are paid on board; keep your ticket until you land."), 3000));
        RecyclerView nearby = host.view(R.id.listNearby);
        assertEquals("Rajinee", ((TextView) nearby.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        assertTrue(host.shows("0 m") && host.shows("City") && host.shows("Rama VIII") && host.shows("15 THB"));
        assertTrue(nearby.getAdapter().getItemCount() > 1);
        // The ferries coming to the nearest pier, one page each, fetched again every 5 s.
        assertTrue(host.waitFor(() -> host.view(R.id.pager_boat_near_me) != null, 3000));
        ViewPager pager = host.view(R.id.pager_boat_near_me);
        PagerAdapter first = pager.getAdapter();
        assertEquals(4, first.getCount());
        assertTrue(host.shows("City to Rama VIII") || host.shows("City to Sathorn") || host.shows("Metro to Rama VIII") || host.shows("Metro to Sathorn"));
        // On the map: the piers, and the running ferries, which move between polls.
        PlayServicesMap.Engine map = PlayServicesMap.last();
        assertTrue(host.waitFor(() -> map.markers().contains(" at 13.74480,100.49300") && map.markers().size() > 9, 3000));
        List<String> ferries = new ArrayList<>(map.markers());
        host.run(5500);
        assertNotSame(first, pager.getAdapter());
        ferries.removeAll(map.markers());
        assertFalse(ferries.isEmpty());

        // Where to go from here: the piers near the device with a line to the chosen pier.
        host.click(R.id.selPier);
        assertNotNull(host.waitForActivity(SearchPierActivity.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Wang Lang"), 3000));
        host.click("Wang Lang");
        assertTrue(host.waitFor(() -> host.current() instanceof FerryActivity && !host.shows("15 THB"), 3000));
        assertTrue(host.shows("Rajinee") && host.shows("Metro") && host.shows("Wang Lang") && host.shows("20 THB"));

        host.click(R.id.filter);
        assertNotNull(host.waitForActivity(FilterFerryActivity.class, 3000));
        assertTrue(host.shows("City") && host.shows("Urban") && host.shows("Metro"));
    }

    @Test
    public void nearMeFarFromThePiers() {
        locate(18.7883, 98.9853);
        openNearMe();
        assertTrue(host.waitFor(() -> host.shows("No pier within 3 km of you."), 3000));
        // No ferry is coming to a pier near the device: the pager stays hidden.
        host.run(500);
        assertNull(host.view(R.id.pager_boat_near_me));
        // No pier near the device leads to the chosen one either.
        host.click(R.id.selPier);
        assertNotNull(host.waitForActivity(SearchPierActivity.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Rama VIII"), 3000));
        host.click("Rama VIII");
        assertTrue(host.waitFor(() -> host.shows("No ferry from a pier near you goes to Rama VIII."), 3000));
    }

    @Test
    public void nearMeWithoutAFixLeavesTheMapWhereItIs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openNearMe();
        host.click(R.id.myLocation);
        host.run(300);
        assertTrue(host.current() instanceof FerryActivity);
    }

    @Test
    public void paymentPageForTheLanguage() throws Exception {
        new Config(host.context()).setConfig("lang", "th");
        openFerryTab(R.id.navigation_payment);
        WebView web = host.view(R.id.web);
        assertEquals("https://boatlink.example//getpaymentview/mobile/th", shadowOf(web).getLastLoadedUrl());
        SwipeRefreshLayout swiper = host.view(R.id.swiper);
        assertTrue(swiper.isRefreshing());
        int reloads = shadowOf(web).getReloadInvocations();
        // A pull on the page ends in the layout's refresh listener.
        java.lang.reflect.Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(swiper)).onRefresh();
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void routesAndPlacesNearAPier() {
        openFerryTab(R.id.navigation_dashboard);
        assertTrue(host.waitFor(() -> host.shows("Rajinee"), 3000));
        TabLayout tabs = host.view(R.id.tabRoute);
        assertEquals(3, tabs.getTabCount());
        assertTrue(host.shows("Sathorn") && host.shows("Tha Chang") && !host.shows("Klong San"));

        tabs.getTabAt(1).select();
        assertTrue(host.waitFor(() -> host.shows("Klong San") && !host.shows("Rajinee"), 3000));
        tabs.getTabAt(0).select();
        assertTrue(host.waitFor(() -> host.shows("Rajinee"), 3000));

        // A pier with no places near it opens nothing.
        host.click("Sathorn");
        assertTrue(host.current() instanceof FerryActivity);
        host.click("Rajinee");
        assertNotNull(host.waitForActivity(DetailPlaceNearByFerryActivity.class, 3000));
        assertTrue(host.shows("Rajinee"));
        assertTrue(host.waitFor(() -> host.shows("Flower Market") && host.shows("Old Town Museum"), 2000));
        assertTrue(host.shows("Closed on Mondays"));

        // Without a location permission a place opens nothing; with one, and no fix, it opens.
        host.click("Flower Market");
        assertTrue(host.current() instanceof DetailPlaceNearByFerryActivity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        host.click("Flower Market");
        assertNotNull(host.waitForActivity(DetailActivity.class, 3000));
        assertTrue(host.shows("Flower Market") && host.shows("Stalls of cut flowers and garlands, busiest before dawn.") && host.shows("00:00-24:00 Open every day"));
        host.click(R.id.map);
        assertEquals("https://www.google.com/maps/search/?api=1&query=13.743, 100.4965", host.external().get(0).getData().toString());
    }

    @Test
    public void timetablesOfTheLines() {
        openFerryTab(R.id.navigation_time_ferry);
        assertTrue(host.waitFor(() -> host.shows("To Rama VIII"), 3000));
        assertTrue(host.shows("Weekday(Flat fare)") && host.shows("Weekend(Flat fare)"));
        assertTrue(host.shows("06:00 - 20:00"));
        assertTrue(host.shows("Every 20 min"));

        TabLayout tabs = host.view(R.id.tabLine);
        tabs.getTabAt(2).select();
        assertTrue(host.waitFor(() -> host.shows("Weekday(By distance)"), 3000));
        assertFalse(host.shows("Weekend(Flat fare)"));
        assertTrue(host.shows("Every 28 min"));
    }

    // ---- helpers

    /** The device's last GPS fix, which the user lets the app read. */
    private void locate(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.locate(latitude, longitude);
    }

    /** The near-me tab, its map loaded. */
    private void openNearMe() {
        FragmentActivity ferry = openFerryTab(R.id.navigation_near_me);
        nearMe = (NearBoatFragment) ferry.getSupportFragmentManager().findFragmentByTag("4");
        host.run(300);
    }

    /** Logged in, from the app's start: Home → the "Ferry" project, which opens on its Home tab → the given tab. */
    private FragmentActivity openFerryTab(int tab) {
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        assertTrue(host.waitFor(() -> host.text("Ferry") != null, 5000));
        host.clickItem("Ferry");
        FragmentActivity ferry = host.waitForActivity(FerryActivity.class, 3000);
        assertNotNull(ferry);
        if (tab != R.id.navigation_home) {
            host.click(tab);
            // The first tap swaps the Home tab out.
            assertNull(host.view(R.id.tvStart));
        }
        host.run(300);
        return ferry;
    }

    /** Opens the pier list from the field, searches when a keyword is given, picks the pier. */
    private void choosePier(int field, String keyword, String pier) {
        host.click(field);
        assertNotNull(host.waitForActivity(SearchPierActivity.class, 3000));
        if (keyword != null) {
            host.type(R.id.actv, keyword);
        }
        assertTrue(host.waitFor(() -> host.shows(pier), 3000));
        host.click(pier);
        assertTrue(host.waitFor(() -> host.current() instanceof FerryActivity && host.view(field) != null
                && pier.equals(((TextView) host.view(field)).getText().toString()), 3000));
    }

    private static String timeAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    private static boolean weekend() {
        DayOfWeek day = LocalDate.now(ZoneId.of("Asia/Bangkok")).getDayOfWeek();
        return day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY;
    }
}
