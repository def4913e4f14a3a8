package com.ccpp.my2c2psdk.cores;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount.DeleteAccountActivity;
import evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount.PaymentController;
import standin.Host;

/** The outstanding balance paid by card before deleting the account: only here is billing set to pay. */
@RunWith(RobolectricTestRunner.class)
public class OutstandingPaidTest {
    private final Host host = new Host();

    @After
    public void stop() {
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
        host.server.store.userByToken("seed-token-somchai").addProperty("outstanding", 120);
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        host.click(R.id.account);
        host.run(300);
        String delete = host.context().getString(R.string.delacc);
        RecyclerView rows = host.view(R.id.listMenu);
        for (int i = 0; host.text(delete) == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            host.run(50);
        }
        host.click(delete);
        assertTrue(host.waitFor(() -> host.shows("Too few stations near me"), 5000));
        host.click("Too few stations near me");
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(DeleteAccountActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("120.00 THB"), 5000));
        host.click(R.id.btnNext);
        host.type(R.id.edtName, "secret123");
        host.click(R.id.confirm);
        assertNotNull(host.waitForActivity(PaymentController.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("4111 11XX XXXX 1111"), 5000));
        host.click(R.id.btnNext);
        host.type(R.id.edtCVV, "123");
        host.click(R.id.btnPositive);

        assertTrue(host.waitFor(() -> host.shows("Your outstanding balance is paid and your account is deleted."), 5000));
        host.click(R.id.btnPositive);
        assertNotNull(host.waitForActivity(CenterController.class, 5000));
        assertTrue(new Config(host.context()).getAccessToken().isEmpty());
        assertNull(host.server.store.userByLogin("0812345678"));
    }
}
