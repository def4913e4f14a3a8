/*
 * Launches the app with a saved access token, opens the Schedule tab and checks its list against
 * the bookings in host.server.store. Tests edit that store, before start() or while a screen is
 * open, to choose the path the app takes. An in-process entry opens ChargingDCController with the
 * booking in its bundle, and a finished one opens ReportFMController. Coming back from a charge
 * that ended reloads both the list and the badge. A user with no bookings is bounced back to Home.
 * The helpers scroll before they read or tap, because only laid-out rows have view holders.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportFMController;
import evcl.energyabsolute.co.th.evcl.center.menu.home.Home;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingDCController;
import standin.Host;

/** The Schedule tab: the user's bookings by day, opening a live charge or a finished one's report. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTabTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Saves the token before launchMain so the app starts logged in, and returns the
     * CenterController so a test can inspect its fragments.
     */
    private CenterController start(String token) {
        new Config(host.context()).setConfig("access_token", token);
        host.launchMain(null);
        CenterController center = host.waitForActivity(CenterController.class, 10000);
        assertNotNull(center);
        return center;
    }

    private RecyclerView openTab() {
        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        navigation.findViewById(R.id.schedule).performClick();
        host.run(300);
        RecyclerView list = host.view(R.id.listSchedule);
        // Waits up to 3 s for the adapter to be set and at least one row laid out; tap() and
        // text() rely on rows existing.
        assertTrue(host.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0, 3000));
        return list;
    }

    /** Taps the entry at the adapter position. */
    private void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // scrolls to it and the loop runs for 100 ms first.
        list.scrollToPosition(position);
        host.run(100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selected).performClick();
        host.run(300);
    }

    private String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        host.run(100);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private boolean badgeShown() {
        // The badge counts as shown only while a view with that id is in the current screen; its
        // text is never read.
        View badge = host.view(R.id.badge);
        return badge != null;
    }

    @Test
    public void bookingsAreListedUnderStickyDayHeaders() {
        start("seed-token-somchai");
        RecyclerView list = openTab();
        // There are five rows: the Sunday 12 May header at 0 and its booking at 1, the Friday 10
        // May header at 2, then two bookings at 3 and 4. One item decoration is expected for the
        // day headers.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(1, list.getItemDecorationCount());
        assertEquals("Sunday 12 May 2024", text(list, 0, R.id.dateTime));
        assertEquals("Charging", text(list, 1, R.id.timeStamp));
        assertEquals("Friday 10 May 2024", text(list, 2, R.id.dateTime));
        assertEquals("17:30", text(list, 3, R.id.timeStamp));
        assertEquals("Riverside Mall", text(list, 4, R.id.stationName));
    }

    @Test
    public void entryInProcessOpensItsChargingScreen() {
        // Clearing check_in and plug before launch makes the app treat this in-process booking as
        // not yet plugged, so its charging screen begins at the plug step.
        JsonObject booking = host.server.store.bookings.get("B240512001");
        booking.addProperty("check_in", false);
        booking.addProperty("plug", false);
        start("seed-token-somchai");
        tap(openTab(), 1);
        ChargingDCController charging = host.waitForActivity(ChargingDCController.class, 3000);
        assertNotNull(charging);
        Bundle data = charging.getIntent().getBundleExtra("data");
        assertEquals("B240512001", data.getString("booking_no"));
        assertEquals("Central Station", data.getString("station_name"));
        assertEquals("A3", data.getString("parking_lot"));
        assertTrue(data.getBoolean("isDC"));
        assertTrue(data.getBoolean("isHaveCharging"));
        // Not plugged in yet: the plug step shows the picture of this booking's charger.
        assertTrue(host.waitFor(() -> host.server.log().contains("plug picture for charger 12"), 5000));
    }

    @Test
    public void finishedEntryOpensItsReport() {
        start("seed-token-somchai");
        tap(openTab(), 3);
        ReportFMController report = host.waitForActivity(ReportFMController.class, 3000);
        assertNotNull(report);
        // The data extra is a JSON string, and the booking number is read from
        // data.header.ref_number inside it.
        assertEquals(ReportFMController.NEW_REPORT, report.getIntent().getIntExtra("action", 0));
        JsonObject header = JsonParser.parseString(report.getIntent().getStringExtra("data")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("header");
        assertEquals("B240510007", header.get("ref_number").getAsString());
        assertTrue(host.waitFor(() -> host.shows("CS-02-B") && host.shows("138.00 THB"), 3000));
    }

    @Test
    public void backFromAChargeThatEndedRefreshesTheListAndTheBadge() {
        start("seed-token-somchai");
        // The badge is present at launch because the seed user has an in-process booking.
        assertTrue(host.waitFor(this::badgeShown, 3000));
        tap(openTab(), 1);
        ChargingDCController charging = host.waitForActivity(ChargingDCController.class, 3000);
        // The store changes while the charging screen is open, so only a reload on return can show
        // it: the badge goes away and row 1 shows its time instead of Charging.
        host.server.store.bookings.get("B240512001").addProperty("status", "finished");
        charging.finish();
        assertNotNull(host.waitForActivity(CenterController.class, 3000));
        assertTrue(host.waitFor(() -> !badgeShown(), 3000));
        RecyclerView list = host.view(R.id.listSchedule);
        assertEquals("09:15", text(list, 1, R.id.timeStamp));
    }

    @Test
    public void userWithoutBookingsIsSentBackHome() {
        JsonObject user = new JsonObject();
        user.addProperty("phone", "0899999999");
        user.addProperty("firstname", "Nid");
        user.addProperty("is_verify", "Y");
        user.addProperty("allow_pdpa", "Y");
        host.server.store.users.add(user);
        // store.login returns a token for the new user, which becomes the saved access token.
        CenterController center = start(host.server.store.login(user));
        assertFalse(badgeShown());
        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        navigation.findViewById(R.id.schedule).performClick();
        // Tapping Schedule with no bookings ends with Home selected again and the Home fragment as
        // the primary navigation fragment.
        assertTrue(host.waitFor(() -> navigation.getSelectedItemId() == R.id.homePage, 3000));
        assertTrue(center.getSupportFragmentManager().getPrimaryNavigationFragment() instanceof Home);
    }
}
