/*
 * Drives the account deletion flow with Robolectric for a seeded user who is given an outstanding
 * balance, and checks the payment screen that the flow leads to. Each test gets its own Host,
 * whose server store holds the user record that the tests both seed and inspect, and stop tears it
 * down after every test. The shared openOutstandingPayment walks from launch, through a deletion
 * reason, the balance summary and the password, to the payment screen. One test then pays with a
 * CVV twice, and the other adds a new card through the charger's payment channels.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.charger.payment.creditCard.CreditCardController;
import standin.Host;

/**
 * Deleting an account that still owes: the outstanding balance is paid by card first. The card
 * payment gateway here is a stand-in that never pays, so the app shows the unpaid result.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteWithOutstandingTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts from a freshly seeded
     * Host.
     */
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Reads the user record from the server store on each call, so assertions see whatever the
     * app's payment requests changed.
     */
    private JsonObject user() {
        return host.server.store.userByToken("seed-token-somchai");
    }

    private String string(int id) {
        return host.context().getString(id);
    }

    /** From the app's start to the payment of the outstanding balance, the password confirmed. */
    public static void openOutstandingPayment(Host host) {
        // The balance is set on the store's user before launch; the number 120 later appears on
        // screen formatted as 120.00 THB.
        host.server.store.userByToken("seed-token-somchai").addProperty("outstanding", 120);
        // With the token saved in the app config, launch goes straight to the center screen, not
        // through the preview that the guest tests skip.
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        host.click(R.id.account);
        // Gives the Account tab time to render its menu list before the test scrolls through it.
        host.run(300);
        String delete = host.context().getString(R.string.delacc);
        // The delete entry may be below the visible rows, so the list is scrolled to it before it
        // is clicked by its label.
        host.scrollTo(R.id.listMenu, delete);
        host.click(delete);
        assertTrue(host.waitFor(() -> host.shows("Too few stations near me"), 5000));
        host.click("Too few stations near me");
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(DeleteAccountActivity.class, 5000));
        // The balance summary comes before the password step; btnNext moves on to the password
        // field.
        assertTrue(host.waitFor(() -> host.shows("120.00 THB"), 5000));
        host.click(R.id.btnNext);
        host.type(R.id.edtName, "secret123");
        host.click(R.id.confirm);
        // PaymentController has no import, so it is this package's class, not the charger's
        // payment controller named in full further down.
        assertNotNull(host.waitForActivity(PaymentController.class, 5000));
        // The saved card is shown masked, keeping only the first six and last four digits.
        assertTrue(host.waitFor(() -> host.shows("Outstanding balance") && host.shows("4111 11XX XXXX 1111"), 5000));
    }

    /**
     * Expects the payment screen to be current: the pay button opens a CVV field, and btnPositive
     * submits it.
     */
    private void payWithCvv() {
        host.click(R.id.btnNext);
        host.type(R.id.edtCVV, "123");
        host.click(R.id.btnPositive);
    }

    @Test
    public void unpaidCardPaymentOffersToPayAgainAndKeepsTheAccount() {
        openOutstandingPayment(host);
        assertTrue(host.shows("120.00 THB"));
        payWithCvv();
        assertTrue(host.waitFor(() -> host.shows("The payment was not completed"), 5000));
        assertTrue(host.shows("Your outstanding balance of 120.00 THB is not paid. Do you want to pay again?"));
        // Accepting the offer returns to the payment screen, where the pay button now carries the
        // paymentAgain string.
        host.click(R.id.btnPositive);
        assertEquals(string(R.string.paymentAgain), ((TextView) host.view(R.id.btnNext)).getText().toString());

        payWithCvv();
        assertTrue(host.waitFor(() -> host.shows("The payment was not completed"), 5000));
        // Both attempts are recorded as two entries in outstanding_payments, but the balance stays
        // at 120 and the user is still found by login, so neither failed payment deleted the
        // account.
        assertEquals(2, user().getAsJsonObject("outstanding_payments").size());
        assertEquals(120, user().get("outstanding").getAsDouble(), 0.001);
        assertNotNull(host.server.store.userByLogin("0812345678"));
    }

    @Test
    public void anotherCardIsChosenThroughThePaymentChannels() {
        openOutstandingPayment(host);
        host.click(R.id.selectedPaymentChannel);
        // The card list opens in the charger section's payment controller, which is a different
        // class from the deletion screen's PaymentController.
        assertNotNull(host.waitForActivity(evcl.energyabsolute.co.th.evcl.charger.payment.PaymentController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Credit / debit card"), 3000));
        host.click("Credit / debit card");
        assertNotNull(host.waitForActivity(CreditCardController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Example Bank"), 3000));
        host.click(R.id.floatingActionButton);
        // The add-card form is still a CreditCardController, so the wait also requires btnSave to
        // exist before the fields are typed.
        assertTrue(host.waitFor(() -> host.current() instanceof CreditCardController && host.view(R.id.btnSave) != null, 3000));
        host.type(R.id.cardNumber, "4242424242424242");
        host.type(R.id.holderName, "SOMCHAI DEE");
        host.type(R.id.cvv, "321");
        host.type(R.id.month, "12");
        host.type(R.id.year, "30");
        host.click(R.id.btnSave);
        // Saving returns to the deletion payment screen, which then shows 4242424242424242 masked
        // and enables paying with it.
        assertNotNull(host.waitForActivity(PaymentController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("4242 42XX XXXX 4242"), 3000));
        assertTrue(host.view(R.id.btnNext).isEnabled());
    }
}
