/*
 * Drives the charging screens through a Robolectric host that runs the app against an in-memory
 * server, then checks both the UI text and the server's stored booking, user and wallet records.
 * Each test logs in, launches Home, opens the latest-activity card and follows one charging path.
 * The shared helpers chain in a fixed order: open the charge, stop it, then check out at the
 * charger. The wallet tests then pay or top up from the summary, and the check-in tests seed a
 * newer booking that has not been checked in yet.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.library.scan.ScanActivityResult;
import evcl.energyabsolute.co.th.evcl.center.library.scan.UpdateResults;
import evcl.energyabsolute.co.th.evcl.center.wallet.TopUpController;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.StepStoreWire;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import standin.Host;

/**
 * Charging a booking from Home's latest card: the live charge, stopping and starting it again,
 * checking in and out at the charger, the summary, and paying the fee from the wallet.
 *
 * The camera can't see a QR code here: a QR scan is handed to the scan screen as its barcode
 * detector would hand it on (ScanActivityResult.onResult with QR_CODE); access codes are typed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own host and
     * server store; nothing carries over between tests.
     */
    private final Host host = new Host();

    /**
     * Grants the camera before every test so the scan screen can open. The camera test denies it
     * again inside its own body, which runs after this.
     */
    @Before
    public void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Reads the booking straight from the server's store, so assertions see what the app's
     * requests left there rather than what the screen shows.
     */
    private JsonObject booking(String number) {
        return host.server.store.bookings.get(number);
    }

    /**
     * Looks up the same token that openLatestCharge writes into the config, so this is the user
     * the app is logged in as.
     */
    private JsonObject user() {
        return host.server.store.userByToken("seed-token-somchai");
    }

    private String string(int id) {
        return host.context().getString(id);
    }

    private String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale is, so for example
     * 37.5 becomes "37.50 THB" to match the screen text.
     */
    private static String baht(double amount) {
        return String.format(Locale.US, "%.2f THB", amount);
    }

    /** From the app's start, logged in, taps Home's latest card when it shows the station. */
    private <T extends Activity> void openLatestCharge(String station, Class<T> screen) {
        // Writing the access token before launch makes Home start logged in as the seeded user
        // instead of on a login path.
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        View card = host.view(R.id.itemLatestActivity);
        TextView name = card.findViewById(R.id.stationName);
        // The card can be laid out before its data arrives, so the test waits until it is both
        // visible and names the expected station; the tap then opens the intended booking.
        assertTrue(host.waitFor(() -> card.isShown() && name.getText().toString().equals(station), 5000));
        host.run(300);
        card.findViewById(R.id.selected).performClick();
        assertNotNull(host.waitForActivity(screen, 5000));
    }

    /**
     * Stop asks for confirmation, so the positive dialog button must be clicked before the
     * "Charging stopped" message can appear.
     */
    private void stopCharging() {
        host.click(string(R.string.stop));
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> host.shows("Charging stopped"), 3000));
    }

    /** Checks out, stores the cable behind the door and scans the charger; ends on the summary. */
    private void checkOutAtTheCharger(java.util.function.Consumer<ScanActivityResult> scan) {
        host.click(string(R.string.checkOut));
        host.click(R.id.btnPositive);
        assertNotNull(host.waitForActivity(StepStoreWire.class, 3000));
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(StepScanController.class, 3000));
        host.click(R.id.btnNext);
        ScanActivityResult scanner = host.waitForActivity(ScanActivityResult.class, 3000);
        assertNotNull(scanner);
        scan.accept(scanner);
        assertNotNull(host.waitForActivity(ChargingDCController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Still to pay"), 5000));
    }

    /**
     * Switches the scan screen to manual entry and submits the code with the next button instead
     * of a camera result.
     */
    private void typeAccessCode(String code) {
        host.click(string(R.string.accessCode));
        host.type(R.id.edtAccessCode, code);
        host.click(R.id.btnNext);
    }

    /** A booking by time on the AC wall box (QR GM1-AC-01), not yet checked in, newest of the user's. */
    private JsonObject parkingBooking() {
        // deepCopy leaves the seeded booking B240512001 untouched; the copy gets its own number, a
        // newer timestamp so Home lists it as latest, and check_in false so the screen asks to
        // check in.
        JsonObject booking = booking("B240512001").deepCopy();
        booking.addProperty("booking_no", "B240601001");
        booking.addProperty("station_name", "Green Mall Rama 1");
        booking.addProperty("connector_id", "111");
        booking.addProperty("charger_type_id", "1");
        booking.addProperty("process_mode_id", "3");
        booking.addProperty("parking_lot", "C01");
        booking.addProperty("check_in", false);
        booking.addProperty("is_have_charging", false);
        booking.addProperty("is_first_charging", true);
        booking.addProperty("timestamp", "2024-06-01 10:00:00");
        host.server.store.bookings.put("B240601001", booking);
        return booking;
    }

    @Test
    public void liveChargeStopsStartsAgainAndChecksOutAtTheCharger() {
        openLatestCharge("Central Station", ChargingDCController.class);
        assertTrue(host.waitFor(() -> host.shows("Charging at 120 kW"), 5000));
        String first = text(R.id.txtProgress);
        // Progress is parsed as a number and must rise above its first reading, showing the live
        // charge keeps updating while the screen is open.
        assertTrue(host.waitFor(() -> Double.parseDouble(text(R.id.txtProgress)) > Double.parseDouble(first), 7000));

        stopCharging();
        // Stopping clears charging_since on the server, and charging again sets it back, which is
        // how these lines tell a running charge from a stopped one.
        assertFalse(booking("B240512001").has("charging_since"));
        // The screen keeps asking whether the booking's time is over; while it is not, it offers
        // to charge again.
        assertTrue(host.waitFor(() -> host.shows(string(R.string.reCharging)), 7000));
        host.click(string(R.string.reCharging));
        assertTrue(host.waitFor(() -> host.shows("Charging at 120 kW"), 3000));
        assertTrue(booking("B240512001").has("charging_since"));

        stopCharging();
        checkOutAtTheCharger(scanner -> typeAccessCode("120012"));
        JsonObject booking = booking("B240512001");
        double cost = booking.get("cost").getAsDouble();
        assertEquals("finished", booking.get("status").getAsString());
        // The fee is the stored energy times 7.5, so 4.0 kWh gives 30.00; the same cost is shown
        // formatted by baht and recorded as the user's outstanding amount.
        assertEquals(booking.get("energy").getAsDouble() * 7.5, cost, 0.01);
        assertTrue(cost > 0);
        assertTrue(host.shows(String.format(Locale.US, "%.2f kWh", booking.get("energy").getAsDouble())));
        assertTrue(host.shows(baht(cost)));
        assertEquals(cost, user().get("outstanding").getAsDouble(), 0.001);
    }

    @Test
    public void checkOutAsksForTheCameraAndStillHasTheCableStoredFirst() {
        // The camera starts out denied, and host.allowPermissions comes before the flow;
        // checkOutAtTheCharger must still pass the store-cable step and reach the summary.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        host.allowPermissions();
        openLatestCharge("Central Station", ChargingDCController.class);
        assertTrue(host.waitFor(() -> host.shows("Charging at 120 kW"), 5000));
        stopCharging();
        checkOutAtTheCharger(scanner -> typeAccessCode("120012"));
    }

    @Test
    public void checkOutWithoutTheNetworkWarnsAndStaysOnTheCharge() {
        openLatestCharge("Central Station", ChargingDCController.class);
        assertTrue(host.waitFor(() -> host.shows("Charging at 120 kW"), 5000));
        stopCharging();
        // Requests are dropped only after the charge has stopped, so it is the check-out request
        // that fails; the app must warn and stay on the charging screen.
        host.dropRequests();
        host.click(string(R.string.checkOut));
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> host.shows("Please try again"), 5000));
        assertTrue(host.current() instanceof ChargingDCController);
    }

    @Test
    public void feeIsPaidFromTheWalletAndTheAppGoesBackHome() {
        openLatestCharge("Central Station", ChargingDCController.class);
        assertTrue(host.waitFor(() -> host.shows("Charging at 120 kW"), 5000));
        // Runs the host a further 1000 before stopping, so the summary has a charged cost to pay.
        host.run(1000);
        stopCharging();
        checkOutAtTheCharger(scanner -> scanner.onResult(UpdateResults.QR_CODE, "GM1-DC-01"));
        double cost = booking("B240512001").get("cost").getAsDouble();

        host.click(R.id.button);
        assertTrue(host.waitFor(() -> host.shows("Paid from your wallet (balance 250.00 THB)"), 3000));
        host.click(R.id.btnNext);
        assertTrue(host.waitFor(() -> host.shows("Paid " + baht(cost) + " from your wallet."), 3000));
        host.click(R.id.btnPositive);
        assertNotNull(host.waitForActivity(CenterController.class, 3000));
        // With 250 in the wallet and a cost of 30.00, the balance ends at 220.00, while
        // outstanding and the booking's extra both drop to zero.
        assertEquals(250 - cost, host.server.store.wallet(user()).get("balance").getAsDouble(), 0.001);
        assertEquals(0, user().get("outstanding").getAsDouble(), 0.001);
        assertEquals(0, booking("B240512001").get("extra").getAsDouble(), 0.001);
    }

    @Test
    public void walletShortOfTheFeeOffersATopUpAndTheFeeStaysOwed() {
        // An empty wallet makes payment fail after confirmation, so the screen asks for a top-up
        // of at least the fee.
        host.server.store.wallet(user()).addProperty("balance", 0);
        openLatestCharge("Central Station", ChargingDCController.class);
        assertTrue(host.waitFor(() -> host.shows("Charging at 120 kW"), 5000));
        host.run(1000);
        stopCharging();
        checkOutAtTheCharger(scanner -> scanner.onResult(UpdateResults.QR_CODE, "GM1-DC-01"));
        double cost = booking("B240512001").get("cost").getAsDouble();

        host.click(R.id.button);
        assertTrue(host.waitFor(() -> host.shows("Paid from your wallet (balance 0.00 THB)"), 3000));
        host.click(R.id.btnNext);
        assertTrue(host.waitFor(() -> host.shows("Please top up at least " + baht(cost)), 3000));
        host.click(R.id.btnPositive);
        TopUpController topUp = host.waitForActivity(TopUpController.class, 3000);
        assertNotNull(topUp);
        // The top-up screen gets the fee as bare text with two decimals and no currency, for
        // example "30.00", while the debt stays outstanding.
        assertEquals(String.format(Locale.US, "%.2f", cost), topUp.getIntent().getStringExtra("extra"));
        assertEquals(cost, user().get("outstanding").getAsDouble(), 0.001);
    }

    @Test
    public void checkInByScanningTheChargerStartsACharge() {
        JsonObject booking = parkingBooking();
        openLatestCharge("Green Mall Rama 1", ChargingController.class);
        assertTrue(host.waitFor(() -> host.shows("Please check in at the charger"), 5000));
        host.click(string(R.string.checkIn));
        StepScanController scan = host.waitForActivity(StepScanController.class, 3000);
        assertNotNull(scan);
        // The check-in button opens the shared scan steps with the check-in action, which marks
        // what the scan result is used for.
        assertEquals(StepScanController.SCAN_CHECK_IN, scan.getIntent().getStringExtra("action"));
        host.click(R.id.btnNext);
        // The QR value matches the AC charger of the seeded booking, so check-in succeeds,
        // charging starts at 22 kW, and both check_in and charging_since are set on the stored
        // copy.
        host.<ScanActivityResult>waitForActivity(ScanActivityResult.class, 3000).onResult(UpdateResults.QR_CODE, "GM1-AC-01");
        assertNotNull(host.waitForActivity(ChargingController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Charging at 22 kW"), 3000));
        assertTrue(booking.get("check_in").getAsBoolean());
        assertTrue(booking.has("charging_since"));
    }

    @Test
    public void checkInWithTheCodeOfAnotherChargerIsRefused() {
        JsonObject booking = parkingBooking();
        openLatestCharge("Green Mall Rama 1", ChargingController.class);
        assertTrue(host.waitFor(() -> host.shows("Please check in at the charger"), 5000));
        host.click(string(R.string.checkIn));
        assertNotNull(host.waitForActivity(StepScanController.class, 3000));
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(ScanActivityResult.class, 3000));
        // 120012 is the code used above at the DC charger, not this booking's AC charger. The
        // refusal names the booking's parking lot C01, and the booking stays not checked in with
        // no charge started.
        typeAccessCode("120012");
        assertNotNull(host.waitForActivity(ChargingController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("This is not the charger of your booking. Please scan the charger at parking lot C01."), 3000));
        assertFalse(booking.get("check_in").getAsBoolean());
        assertFalse(booking.has("charging_since"));
    }
}
