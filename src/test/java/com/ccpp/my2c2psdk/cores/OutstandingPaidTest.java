/*
 * Pays an outstanding balance by card on the way to deleting the account, with the static
 * My3DSActivity.testResponse set to a bundle whose status is approved.
 * DeleteWithOutstandingTest.openOutstandingPayment brings the host to the payment screen; the test
 * then confirms with a CVV and checks four results: the success dialog, the return to
 * CenterController, an empty stored token and no user left in the server's store for the phone.
 */
package com.ccpp.my2c2psdk.cores;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount.DeleteWithOutstandingTest;
import standin.Host;

/** The outstanding balance paid by card before deleting the account: only here is billing set to pay. */
@RunWith(RobolectricTestRunner.class)
public class OutstandingPaidTest {
    private final Host host = new Host();

    @After
    public void stop() {
        // testResponse is static, so it is cleared after each test; left set, the approved bundle
        // would still be in place for any later test in the same run.
        My3DSActivity.testResponse = null;
        host.stop();
    }

    @Test
    public void paidOutstandingBalanceDeletesTheAccountAndLogsOut() {
        Bundle approved = new Bundle();
        approved.putString("respCode", "00");
        approved.putString("status", "approved");
        approved.putString("failReason", "");
        My3DSActivity.testResponse = approved;
        DeleteWithOutstandingTest.openOutstandingPayment(host);
        host.click(R.id.btnNext);
        host.type(R.id.edtCVV, "123");
        host.click(R.id.btnPositive);

        // The success text appears only after the 3-D Secure result has been handled, so waitFor
        // is used here rather than a single check.
        assertTrue(host.waitFor(() -> host.shows("Your outstanding balance is paid and your account is deleted."), 5000));
        host.click(R.id.btnPositive);
        assertNotNull(host.waitForActivity(CenterController.class, 5000));
        assertTrue(new Config(host.context()).getAccessToken().isEmpty());
        // Deletion is checked on the server's store as well as on the device: the login used to
        // open the flow no longer finds a user.
        assertNull(host.server.store.userByLogin("0812345678"));
    }
}
