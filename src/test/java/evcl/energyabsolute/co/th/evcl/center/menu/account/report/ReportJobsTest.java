/*
 * Checks the charge reports that the app builds from data held by Host's server, reached either
 * through the Account tab's reports menu or from a finished booking in the Schedule tab. start
 * logs in by saved token and waits for the center screen, and openReportsMenu builds on it to
 * reach the report list. post sends charging calls straight to the server over HTTP, so a
 * booking's state can be changed before the app is launched. Each test has its own Host, which is
 * stopped after every test.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import standin.Host;

/**
 * Reports of the user's charges: the used-service and payment reports of the reports menu (the
 * Account tab's Report entry), and the report of a finished charge from the Schedule tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private void start() {
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
    }

    private void openReportsMenu() {
        start();
        // The Account tab is reached by clicking the item view inside the BottomNavigationView.
        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        navigation.findViewById(R.id.account).performClick();
        host.run(300);
        // The menu entry is matched through the string resource, so the test follows the app's
        // current locale rather than a literal label.
        host.click(host.context().getString(R.string.report));
        assertNotNull(host.waitForActivity(ReportController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows(host.context().getString(R.string.reportUsedService)), 3000));
    }

    /** Posts a charging call of the booking to the stand-in as the app would. */
    private void post(String call, String bookingNo, String more) throws IOException {
        // The URL is the server origin plus /v3/charging/<call>, with booking_no as the query;
        // more is appended as it is, so it must start with & (as in the access-code call) or be
        // empty.
        URL url = new URL(host.server.origin() + "/v3/charging/" + call + "?booking_no=" + bookingNo + more);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer seed-token-somchai");
        // Any response other than 200 fails the test at this point.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void usedServiceReportShowsTheSummaryOfACharge() {
        openReportsMenu();
        host.click(host.context().getString(R.string.reportUsedService));
        assertNotNull(host.waitForActivity(ReportFMController.class, 3000));
        // The used-service list shows the seeded charge as a row labeled 17:30; tapping that row
        // opens the charge's summary.
        assertTrue(host.waitFor(() -> host.shows("17:30"), 3000));
        host.click("17:30");
        assertTrue(host.waitFor(() -> host.shows("18.40 kWh"), 3000));
        assertTrue(host.shows("138.00 THB"));
        assertTrue(host.shows("17:32"));
        assertTrue(host.shows("18:42"));
        assertTrue(host.shows("B1"));
    }

    @Test
    public void paymentReportShowsTheBillingOfACharge() {
        openReportsMenu();
        host.click(host.context().getString(R.string.reportPayment));
        assertNotNull(host.waitForActivity(ReportFMController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Riverside Mall"), 3000));
        host.click("17:30");
        // For the same charge, the payment report shows the 138.00 THB as a service fee, together
        // with the energy and a billing number.
        assertTrue(host.waitFor(() -> host.shows("Service fee") && host.shows("138.00 THB"), 3000));
        assertTrue(host.shows("18.40 kWh"));
        assertTrue(host.shows("TB240510007"));
    }

    @Test
    public void chargeEndedAtTheChargerHasItsReportInTheSchedule() throws IOException {
        // The seeded live charge on the DC charger stops with 12.5 kWh charged and is checked out
        // there with the charger's access code.
        post("get_charging", "B240512001", "");
        // Edits the store's booking between the calls, dropping charging_since and setting energy
        // to 12.5, which the report later shows as 12.50 kWh.
        JsonObject booking = host.server.store.bookings.get("B240512001");
        booking.remove("charging_since");
        booking.addProperty("energy", 12.5);
        post("check_out", "B240512001", "");
        post("access_check_out", "B240512001", "&access_code=120012");

        // The app is launched only after the booking is checked out, so the Schedule list loads it
        // in its finished state.
        start();
        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        navigation.findViewById(R.id.schedule).performClick();
        host.run(300);
        RecyclerView list = host.view(R.id.listSchedule);
        // Position 1 is read next; findViewHolderForAdapterPosition returns null for a row that is
        // not laid out, so the wait requires more than one child.
        assertTrue(host.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1, 3000));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selected).performClick();
        assertNotNull(host.waitForActivity(ReportFMController.class, 3000));
        // 12.5 kWh at 7.50 THB per kWh gives 12.5 × 7.5 = 93.75 THB, the total checked on the next
        // line.
        assertTrue(host.waitFor(() -> host.shows("12.50 kWh x 7.50 THB"), 3000));
        assertTrue(host.shows("93.75 THB"));
        assertTrue(host.shows("GM1-DC-01"));
        // The check-out time is read back from the booking after the calls, so the test needn't
        // know the exact time the server wrote.
        assertTrue(host.shows(booking.get("check_out_time").getAsString()));
    }
}
