/*
 * Walks the charger flows from launch to the charging screen: Home's EV Charger entry, the search
 * and the station page, then either the reserve wizard or a scan or access code. Those lead
 * through step fragments in the current screen's container and a wallet payment. Helpers near the
 * end read and change host.server.store, so a test can seed a car, a reservation or a balance
 * before openStation() launches the app, or change the store mid-flow to force a refusal. step()
 * and next() move through the wizard by waiting for each fragment and its enabled Next button.
 * Results are checked on both the screen and the store's bookings, wallet and log.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.library.scan.ScanActivityResult;
import evcl.energyabsolute.co.th.evcl.center.library.scan.UpdateResults;
import evcl.energyabsolute.co.th.evcl.center.wallet.TopUpController;
import evcl.energyabsolute.co.th.evcl.charger.ChargerController;
import evcl.energyabsolute.co.th.evcl.charger.booking.moreConnector.StepChargerDC;
import evcl.energyabsolute.co.th.evcl.charger.booking.reserve.StepCharger;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepCar;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepServiceDC;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepServiceParkingGroupCar;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepServiceUnit;
import evcl.energyabsolute.co.th.evcl.charger.booking.walkInNotPlug.PleaseLockCar;
import evcl.energyabsolute.co.th.evcl.charger.booking.walkInNotPlug.PleasePlugConnector;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingController;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingDCController;
import evcl.energyabsolute.co.th.evcl.charger.payment.StepPayment;
import evcl.energyabsolute.co.th.evcl.charger.services.car.CarAction;
import evcl.energyabsolute.co.th.evcl.charger.station.SearchStation;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetails;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import standin.Host;

/**
 * Reserving a charger and walking in, from the app's start (Home, the charger project, the map's
 * search, the station's page): the booking wizard, the scan or access code, plug and lock
 * guidance and the booking payment from the wallet. Station 1 has a wall box (A1, A2), a fast
 * charger (B1, where the seed user is charging) and a dual charger with cables A, B and sockets
 * C, D behind doors.
 *
 * The camera can't see a QR code here: the scanner page hands a detected code to its host
 * (ScanActivityResult.onResult), and the tests hand the code over at that point.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    private static final String USER_TOKEN = "seed-token-somchai";
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void reserveAChargerWithANewCarAndPayFromTheWallet() {
        openStation();
        host.click(R.id.btnGettingStart);
        assertNotNull(host.waitForActivity(GettingStart.class, 5000));
        // Reserve starts the wizard at its car step.
        host.click(host.context().getString(R.string.reserve));

        // No car yet: the add page, then the car form.
        StepCar cars = step(StepCar.class);
        host.click(R.id.add);
        assertNotNull(host.waitForActivity(CarAction.class, 5000));
        // Gives the car form time to load before the pickers are used.
        host.run(500);
        pick(R.id.selectCarBrand, "Volta");
        pick(R.id.selectCarModel, "Volta City");
        pick(R.id.selectCarProvince, "Bangkok");
        host.type(R.id.licensePlat, "1AB 234");
        host.click(R.id.btnSave);
        // After Save, the confirmation's positive button leads back to GettingStart, where the new
        // car is listed.
        assertTrue(host.waitFor(() -> host.shows("Your car is added"), 5000));
        host.click(R.id.btnPositive);
        assertNotNull(host.waitForActivity(GettingStart.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("1AB 234"), 5000));
        next(cars);

        // The connectors that fit a Volta City: socket D of the dual charger takes parking packages.
        StepCharger connectors = step(StepCharger.class);
        // Only connectors that fit the chosen model are offered, so D04 is listed and D01 is not.
        assertTrue(host.waitFor(() -> host.shows("D04"), 5000));
        assertFalse(host.shows("D01"));
        host.click("D04");
        next(connectors);

        StepServiceParkingGroupCar packages = step(StepServiceParkingGroupCar.class);
        assertTrue(host.waitFor(() -> host.shows("Short stay (22 kW): 1 hour - 150 THB"), 5000));
        TextView extra = host.text("100 THB / 15 min");
        // A nonzero width shows the extra-time rate is actually laid out, not merely present in
        // the view tree.
        assertTrue(extra.getWidth() > 0);
        host.click("Short stay (22 kW): 1 hour - 150 THB");
        next(packages);

        StepPayment payment = step(StepPayment.class);
        assertTrue(host.waitFor(() -> host.shows("150.00 THB"), 5000));
        assertTrue(host.shows("Dual charger D D"));
        next(payment);

        ChargingController charging = host.waitForActivity(ChargingController.class, 8000);
        assertNotNull(charging);
        // Connector 134 is the one behind D04 here, and booking() finds the user's in-process
        // booking on it.
        JsonObject booking = booking("134");
        assertNotNull(booking);
        assertEquals(booking.get("booking_no").getAsString(), charging.getIntent().getBundleExtra("data").getString("booking_no"));
        // Type 1 marks a reservation; the walk-in test expects 2.
        assertEquals("1", booking.get("booking_type_id").getAsString());
        assertEquals("in_process", booking.get("status").getAsString());
        // 250 less the 150 THB package leaves 100.
        assertEquals(100, balance(), 0.001);
        assertEquals(1, host.server.store.cars(user()).size());
        // The plug step shows the picture of the chosen connector's charger.
        assertTrue(host.waitFor(() -> host.server.log().contains("plug picture for charger " + booking.get("charger_id").getAsString()), 5000));
    }

    @Test
    public void walkInByQrCodePlugLockAndPay() {
        // Seeds a car of model 102 so the car step has one to choose.
        addCar("102", "2CD 345");
        openStation();
        // The QR code handed over here is the wall box's.
        scan();
        handOver(UpdateResults.QR_CODE, "GM1-AC-01");

        // The wall box isn't plugged in: the guidance asks for it first.
        PleasePlugConnector plug = step(PleasePlugConnector.class);
        next(plug);
        assertTrue(host.waitFor(() -> host.shows("is not plugged in yet"), 5000));
        host.click(R.id.btnPositive);
        // Setting plugged on the store's connector 111 is what lets the second Next pass.
        connector("111").addProperty("plugged", true);
        next(plug);

        next(step(PleaseLockCar.class));
        next(step(StepCar.class));
        StepServiceUnit service = step(StepServiceUnit.class);
        assertTrue(host.waitFor(() -> host.shows("100 THB"), 5000));
        // walletOne selects the 100 THB amount.
        service.getView().findViewById(R.id.walletOne).performClick();
        next(service);

        StepPayment payment = step(StepPayment.class);
        assertTrue(host.waitFor(() -> host.shows("100.00 THB"), 5000));
        next(payment);

        ChargingController charging = host.waitForActivity(ChargingController.class, 8000);
        assertNotNull(charging);
        JsonObject booking = booking("111");
        assertEquals(booking.get("booking_no").getAsString(), charging.getIntent().getBundleExtra("data").getString("booking_no"));
        assertEquals("2", booking.get("booking_type_id").getAsString());
        assertTrue(booking.get("check_in").getAsBoolean());
        assertTrue(booking.get("plug").getAsBoolean());
        // 250 less 100 leaves 150.
        assertEquals(150, balance(), 0.001);

        // The first charge is started on the charging screen, for the energy paid (100 THB at
        // 7.50 THB/kWh), and runs to its end, which bills nothing more: it was paid from the wallet,
        // and what it didn't use goes back there.
        assertTrue(host.waitFor(() -> host.shows("Ready to charge"), 8000));
        // 100 THB at 7.50 THB/kWh buys 100 / 7.5 = 13.33 kWh.
        assertTrue(host.shows("13.33"));
        host.click(host.context().getString(R.string.startCharging));
        assertTrue(host.waitFor(() -> host.shows("Charging at 22 kW"), 5000));
        // A progress value above 0 shows energy has started flowing.
        assertTrue(host.waitFor(() -> Double.parseDouble(((TextView) host.view(R.id.txtProgress)).getText().toString()) > 0, 7000));
        // Stop and then check-out each ask for confirmation; check-out leads to the scan guide.
        host.click(host.context().getString(R.string.stop));
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> host.shows("Charging stopped"), 3000));
        host.click(host.context().getString(R.string.checkOut));
        host.click(R.id.btnPositive);
        assertNotNull(host.waitForActivity(StepScanController.class, 3000));
        host.click(R.id.btnNext);
        // Check-out goes through the scanner page again, with the same charger's code handed
        // straight to it.
        host.<ScanActivityResult>waitForActivity(ScanActivityResult.class, 3000).onResult(UpdateResults.QR_CODE, "GM1-AC-01");
        assertTrue(host.waitFor(() -> host.shows("Paid at the reservation") && host.shows("100.00 THB"), 5000));
        assertTrue(host.shows("No additional payment"));
        assertEquals(0, booking.get("extra").getAsDouble(), 0.001);
        assertEquals(0, user().get("outstanding").getAsDouble(), 0.001);
        // The charge cost less than was paid, and the rest, 100 minus the cost, goes back to the
        // wallet.
        double unused = 100 - booking.get("cost").getAsDouble();
        assertTrue(unused > 0);
        assertEquals(150 + unused, balance(), 0.001);
        // The first history entry is the newest one, the refund.
        JsonObject back = host.server.store.wallet(user()).getAsJsonArray("history").get(0).getAsJsonObject();
        assertEquals(unused, back.get("amount").getAsDouble(), 0.001);
        assertEquals("Refund", back.get("wallet_status_name").getAsString());
    }

    @Test
    public void walkInByAccessCodeChoosingOneOfSeveralConnectors() {
        addCar("102", "2CD 345");
        openStation();
        scan();
        host.click(host.context().getString(R.string.accessCode));
        // An access code is used instead of a QR code; this one leads to the dual charger.
        host.type(R.id.edtAccessCode, "130013");
        host.click(R.id.btnNext);

        next(step(StepCar.class));
        StepChargerDC connectors = step(StepChargerDC.class);
        assertTrue(host.waitFor(() -> host.shows("Sockets C and D need your own charging cable."), 5000));
        // selectedB picks cable B of the dual charger.
        host.click(R.id.selectedB);
        next(connectors);

        StepServiceDC service = step(StepServiceDC.class);
        assertTrue(host.waitFor(() -> host.shows("200 THB"), 5000));
        // walletTwo selects the 200 THB amount.
        service.getView().findViewById(R.id.walletTwo).performClick();
        next(service);
        // Near the end of off-peak hours a warning comes first.
        host.waitFor(() -> container() instanceof StepPayment || host.shows("Off-peak hours end"), 5000);
        if (!(container() instanceof StepPayment)) {
            host.click(R.id.btnPositive);
        }

        StepPayment payment = step(StepPayment.class);
        assertTrue(host.waitFor(() -> host.shows("200.00 THB"), 5000));
        next(payment);

        ChargingDCController charging = host.waitForActivity(ChargingDCController.class, 8000);
        assertNotNull(charging);
        assertEquals(booking("132").get("booking_no").getAsString(), charging.getIntent().getBundleExtra("data").getString("booking_no"));
        // 250 less 200 leaves 50.
        assertEquals(50, balance(), 0.001);
    }

    @Test
    public void scanningTheChargerOfAReservationOpensItAndGuidesPlugAndLock() {
        // A reservation on socket C (connector 133), made before launch, with more_connector set
        // to true.
        JsonObject booking = reservation("133");
        openStation();
        scan();
        // Scanning the reserved charger opens the charging screen for that booking rather than the
        // wizard.
        handOver(UpdateResults.QR_CODE, "GM1-DUO-01");

        ChargingController charging = host.waitForActivity(ChargingController.class, 5000);
        assertNotNull(charging);
        assertEquals(booking.get("booking_no").getAsString(), charging.getIntent().getBundleExtra("data").getString("booking_no"));

        // Socket C sits behind a door: the charger opens it, then the user plugs in.
        PleasePlugConnector plug = step(PleasePlugConnector.class);
        assertTrue(host.waitFor(() -> host.view(R.id.btnOpenDoor) != null, 5000));
        host.click(R.id.btnOpenDoor);
        // The button goes away once the door is open, and the store marks the connector's door as
        // opened.
        assertTrue(host.waitFor(() -> host.view(R.id.btnOpenDoor) == null, 5000));
        assertTrue(connector("133").get("door_opened").getAsBoolean());
        connector("133").addProperty("plugged", true);
        next(plug);

        step(PleaseLockCar.class);
        assertTrue(host.waitFor(() -> host.view(R.id.timeToUse) != null, 5000));
        // Plugging in is recorded on the booking.
        assertTrue(booking.get("plug").getAsBoolean());
        // Both steps show the pictures of the booking's charger (the dual charger, 13).
        assertTrue(host.server.log().contains("plug picture for charger 13"));
        assertTrue(host.waitFor(() -> host.server.log().contains("lock picture for charger 13"), 5000));
    }

    @Test
    public void aWalletTooLowForTheBookingSendsTheUserToTopUp() {
        // With 30 against a 100 THB booking, 100 - 30 = 70 must be topped up.
        setBalance(30);
        toPayment("C01");
        next(step(StepPayment.class));

        assertTrue(host.waitFor(() -> host.shows("Top up at least 70.00 THB"), 5000));
        host.click(R.id.btnPositive);
        TopUpController topUp = host.waitForActivity(TopUpController.class, 5000);
        assertNotNull(topUp);
        // The shortfall reaches TopUpController as the string "70.0", and no booking was made.
        assertEquals("70.0", topUp.getIntent().getStringExtra("extra"));
        assertNull(booking("111"));
    }

    @Test
    public void aConnectorTakenWhileOnThePaymentIsRefused() {
        toPayment("C01");
        // Another user takes connector 111, the one that lot C01 books in these tests, while the
        // payment is open. The booking is refused back at GettingStart and the wallet keeps 250.
        reservation("111").addProperty("user", "0899999999");

        next(step(StepPayment.class));
        assertTrue(host.waitFor(() -> host.shows("has just been taken"), 5000));
        assertTrue(host.current() instanceof GettingStart);
        assertEquals(250, balance(), 0.001);
    }

    @Test
    public void leavingAFailedBookingPaymentWithBackCancelsIt() {
        toPayment("C01");
        StepPayment payment = step(StepPayment.class);
        assertTrue(host.waitFor(() -> host.shows("100.00 THB"), 5000));

        // The wallet is spent elsewhere while the check's answer is on its way.
        payment.getView().findViewById(R.id.btnNext).performClick();
        awaitWalletCheck();
        // Taking all 250 from the wallet after the check has passed makes the payment itself fail.
        host.server.store.credit(user(), -250, "Charging elsewhere", "Payment");
        assertTrue(host.waitFor(() -> host.shows("The payment of 100.00 THB failed"), 5000));
        // The failed payment leaves an unpaid booking on the user, and its number is the one Back
        // must cancel.
        String bookingNo = user().getAsJsonObject("unpaid_bookings").keySet().iterator().next();
        host.click(R.id.btnPositive);

        // Back from the payment cancels that booking on the server and returns to the amount step.
        host.current().onBackPressed();
        assertTrue(host.waitFor(() -> host.server.log().contains("booking " + bookingNo + " cancelled"), 5000));
        assertTrue(user().getAsJsonObject("unpaid_bookings").size() == 0);
        step(StepServiceUnit.class);
        // The header shows the step returned to as the current one again, with its number.
        assertNotNull(host.view(R.id.noStepThree));
    }

    @Test
    public void aReservationLostOnTheNetworkWarnsAndBooksNothing() {
        toPayment("C01");
        StepPayment payment = step(StepPayment.class);
        payment.getView().findViewById(R.id.btnNext).performClick();
        awaitWalletCheck();
        // Requests from here on are dropped, so the booking request after the wallet check never
        // arrives: nothing is booked and the balance stays 250.
        host.dropRequests();
        assertTrue(host.waitFor(() -> host.shows("Please try again"), 5000));
        assertNull(booking("111"));
        assertEquals(250, balance(), 0.001);
    }

    @Test
    public void anAccessCodeLostOnTheNetworkWarns() {
        openStation();
        scan();
        // Dropping requests before the code is sent leaves the lookup unanswered.
        host.dropRequests();
        host.click(host.context().getString(R.string.accessCode));
        host.type(R.id.edtAccessCode, "130013");
        host.click(R.id.btnNext);
        assertTrue(host.waitFor(() -> host.shows("Please try again"), 5000));
    }

    @Test
    public void scanningAChargerInUseOrAWrongAccessCodeIsRefused() {
        // Another user takes both wall box connectors, so the wall box's code is refused and the
        // scan guide stays.
        reservation("111").addProperty("user", "0899999999");
        reservation("112").addProperty("user", "0899999999");
        openStation();
        scan();
        handOver(UpdateResults.QR_CODE, "GM1-AC-01");
        assertTrue(host.waitFor(() -> host.shows("Wall box A is in use by another customer"), 5000));
        assertTrue(host.current() instanceof StepScanController);
        host.click(R.id.btnPositive);

        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(ScanActivityResult.class, 5000));
        host.click(host.context().getString(R.string.accessCode));
        // Next with no code sets an error on the field.
        host.click(R.id.btnNext);
        assertEquals(host.context().getString(R.string.enterAccessCode), ((TextView) host.view(R.id.edtAccessCode)).getError().toString());
        // An unknown code is refused by the server.
        host.type(R.id.edtAccessCode, "999999");
        host.click(R.id.btnNext);
        assertTrue(host.waitFor(() -> host.shows("Access code 999999 was not found"), 5000));
        assertTrue(host.current() instanceof StepScanController);
    }

    // ---- from the app's start to the station's page

    /** Home's charger project, the map's search, then station 1's page (logged in, location and camera allowed). */
    private void openStation() {
        // Granting location and camera on the shadow application avoids permission prompts along
        // the way.
        shadowOf((Application) host.context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        new Config(host.context()).setConfig("access_token", USER_TOKEN);
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        assertTrue(host.waitFor(() -> host.text("EV Charger") != null, 5000));
        host.clickItem("EV Charger");
        assertNotNull(host.waitForActivity(ChargerController.class, 5000));
        host.click(R.id.search);
        assertNotNull(host.waitForActivity(SearchStation.class, 5000));
        host.type(R.id.edtSearch, "green");
        host.click(R.id.btnSearch);
        // Waits for the results' adapter, then runs 200 ms so the rows are laid out before one is
        // tapped.
        assertTrue(host.waitFor(() -> ((RecyclerView) host.view(R.id.listItem)).getAdapter() != null, 5000));
        host.run(200);
        host.click("Green Mall Rama 1");
        assertNotNull(host.waitForActivity(StationDetails.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Service rate"), 5000));
    }

    /** The station page's scan button, then Next on the scan guide. */
    private void scan() {
        host.click(R.id.scan);
        assertNotNull(host.waitForActivity(StepScanController.class, 5000));
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(ScanActivityResult.class, 5000));
        host.run(300);
    }

    /** What the scanner page does with a code it detected: hands it to its host. */
    private void handOver(int type, String code) {
        ((UpdateResults) host.current()).onResult(type, code);
        host.run(300);
    }

    /** With a car, from the station's page through the reserve wizard to the payment of 100 THB for the parking lot's connector. */
    private void toPayment(String parkingLot) {
        // Seeds a car of model 101 for the car step.
        addCar("101", "1AB 234");
        openStation();
        host.click(R.id.btnGettingStart);
        assertNotNull(host.waitForActivity(GettingStart.class, 5000));
        host.click(host.context().getString(R.string.reserve));
        StepCar cars = step(StepCar.class);
        assertTrue(host.waitFor(() -> host.shows("1AB 234"), 5000));
        next(cars);
        StepCharger connectors = step(StepCharger.class);
        assertTrue(host.waitFor(() -> host.shows(parkingLot), 5000));
        host.click(parkingLot);
        next(connectors);
        StepServiceUnit service = step(StepServiceUnit.class);
        assertTrue(host.waitFor(() -> host.shows("100 THB"), 5000));
        // A typed amount too long to read as a number is over the maximum.
        host.type(R.id.edtAmount, "99999999999");
        next(service);
        assertTrue(host.waitFor(() -> host.shows("The largest amount is"), 5000));
        host.click(R.id.btnPositive);
        // After the warning is closed, walletOne selects the preset 100 THB.
        service.getView().findViewById(R.id.walletOne).performClick();
        next(service);
        step(StepPayment.class);
        assertTrue(host.waitFor(() -> host.shows("100.00 THB"), 5000));
        // The header has moved on to its fourth step, Payment.
        assertEquals(100, ((ProgressBar) host.view(R.id.progressThree)).getProgress());
    }

    // ---- the wizard's steps

    private Fragment container() {
        Activity activity = host.current();
        // Null when the current activity has no fragment manager, which step() treats as the step
        // not yet shown.
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container) : null;
    }

    /** Waits for the step to be the one shown. */
    private <T extends Fragment> T step(Class<T> type) {
        // Waits up to 8 s for the container to hold a resumed fragment of the type; on failure the
        // message lists the texts on screen.
        assertTrue(type.getSimpleName() + " not shown: " + host.texts(), host.waitFor(() -> type.isInstance(container()) && container().isResumed(), 8000));
        // Lets the step finish loading before it is used.
        host.run(300);
        return type.cast(container());
    }

    /** Taps the step's Next once it is enabled. */
    private void next(Fragment step) {
        View next = step.getView().findViewById(R.id.btnNext);
        // Waits up to 5 s for Next to be enabled; on failure the message names the step and lists
        // the texts on screen.
        assertTrue(step.getClass().getSimpleName() + " Next stays disabled: " + host.texts(), host.waitFor(next::isEnabled, 5000));
        next.performClick();
        host.run(300);
    }

    /** Taps the picker and, in the list it shows, the entry. */
    private void pick(int picker, String entry) {
        // Taps the picker up to ten times, waiting up to a second after each tap, until its list
        // shows the entry; the entry is then tapped even if it never appeared.
        for (int i = 0; i < 10 && host.text(entry) == null; i++) {
            host.click(picker);
            host.waitFor(() -> host.text(entry) != null, 1000);
        }
        host.click(entry);
        host.run(300);
    }

    // ---- the server's state

    private JsonObject user() {
        return host.server.store.userByToken(USER_TOKEN);
    }

    private double balance() {
        return host.server.store.wallet(user()).get("balance").getAsDouble();
    }

    private void setBalance(double balance) {
        host.server.store.wallet(user()).addProperty("balance", balance);
    }

    /** The user's booking not finished on the connector, or null. */
    private JsonObject booking(String connectorId) {
        // Returns the first booking that is in process, on the connector and held by the seed
        // user's phone. Finished bookings and other users' bookings give null.
        for (JsonObject booking : host.server.store.bookings.values()) {
            if (booking.get("connector_id").getAsString().equals(connectorId) && booking.get("user").getAsString().equals(user().get("phone").getAsString())
                    && booking.get("status").getAsString().equals("in_process")) {
                return booking;
            }
        }
        return null;
    }

    /** The seed connector (its "plugged" is the cable in the car). */
    private JsonObject connector(String connectorId) {
        for (JsonElement station : host.server.store.seed.getAsJsonArray("stations")) {
            JsonObject row = station.getAsJsonObject();
            // A station without chargers gets an empty array, so the loop skips it.
            for (JsonElement charger : row.has("chargers") ? row.getAsJsonArray("chargers") : new com.google.gson.JsonArray()) {
                for (JsonElement connector : charger.getAsJsonObject().getAsJsonArray("connectors")) {
                    if (connector.getAsJsonObject().get("connector_id").getAsString().equals(connectorId)) {
                        return connector.getAsJsonObject();
                    }
                }
            }
        }
        // A connector id missing from the seed fails the test at once.
        throw new AssertionError("no connector " + connectorId);
    }

    /** A reservation of the user's made a minute ago on the connector of station 1, not yet checked in. */
    private JsonObject reservation(String connectorId) {
        JsonObject booking = new JsonObject();
        // The number is B, then the connector id, then 01, so 133 gives B13301. The store is keyed
        // by this number, so a second call for the same connector replaces the first.
        booking.addProperty("booking_no", "B" + connectorId + "01");
        booking.addProperty("user", user().get("phone").getAsString());
        booking.addProperty("status", "in_process");
        // Stamped one minute before now, in the yyyy-MM-dd HH:mm:ss pattern.
        booking.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 60000)));
        booking.addProperty("booking_type_id", "1");
        booking.addProperty("station_id", "1");
        booking.addProperty("station_name", "Green Mall Rama 1");
        booking.addProperty("connector_id", connectorId);
        booking.addProperty("process_mode_id", "1");
        booking.addProperty("check_in", false);
        booking.addProperty("plug", false);
        booking.addProperty("is_expired", false);
        // Only connectors 133 and 134, the dual charger's sockets C and D, are marked
        // more_connector.
        booking.addProperty("more_connector", connectorId.equals("133") || connectorId.equals("134"));
        booking.addProperty("is_have_charging", false);
        booking.addProperty("is_first_charging", true);
        host.server.store.bookings.put(booking.get("booking_no").getAsString(), booking);
        return booking;
    }

    /** A car of the seed's car model in the user's list. */
    private void addCar(String modelId, String license) {
        JsonObject car = new JsonObject();
        // deepCopy keeps later changes off the seed's model; if no model has the id, the car
        // starts as an empty object.
        for (JsonElement model : host.server.store.seed.getAsJsonArray("car_models")) {
            if (model.getAsJsonObject().get("car_model_id").getAsString().equals(modelId)) {
                car = model.getAsJsonObject().deepCopy();
            }
        }
        car.addProperty("car_brand_name", "Volta");
        car.addProperty("car_license", license);
        car.addProperty("province_id", "1");
        car.addProperty("province_name", "Bangkok");
        car.addProperty("chassis_no", "");
        host.server.store.cars(user()).add(car);
    }

    /** Waits, without letting the app take the answer, until the stand-in has checked the wallet for the payment. */
    private void awaitWalletCheck() {
        long end = System.currentTimeMillis() + 5000;
        // Polls the log every 20 ms for up to 5 s; if no "wallet checked" line appears it simply
        // returns, and the test's next assertion fails instead.
        while (System.currentTimeMillis() < end && host.server.log().stream().noneMatch(line -> line.startsWith("wallet checked"))) {
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }
}
