/*
 * Tops up the wallet by a saved card when the gateway's result asks for a further web step.
 * PGWSDK.testResponse is preset with a TransactionResultResponse that carries a page on the host
 * server's origin. The test then runs the flow a logged-in user would: wallet tab, Top up, 500
 * THB, card as the method, the saved card, Payment, and a CVV confirmed in the dialog. It passes
 * when WebPaymentPGW opens and its WebView last loaded exactly that page.
 */
package com.ccpp.pgw.sdk.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.ccpp.pgw.sdk.android.model.api.TransactionResultResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.wallet.TopUpController;
import evcl.energyabsolute.co.th.evcl.center.wallet.creditCard.TopUpCreditCard;
import evcl.energyabsolute.co.th.evcl.center.wallet.creditCard.WebPaymentPGW;
import standin.Host;

/** A card top-up when the payment gateway asks for its web (3-D Secure) step: only here is billing set to go on. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpPaidTest {
    private final Host host = new Host();

    @After
    public void stop() {
        // The response is static, so it is cleared after each test to keep it out of later tests.
        PGWSDK.testResponse = null;
        host.stop();
    }

    @Test
    public void topUpByCardOpensTheGatewaysWebPage() {
        // The page is built from host.server.origin(), so the URL asserted at the end is the same
        // string that was put into the response.
        String page = host.server.origin() + "/pgw/3ds";
        PGWSDK.testResponse = new TransactionResultResponse("1001", "Redirect to the card issuer", page);
        // A stored access token makes start-up go to CenterController without logging in.
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        host.click(R.id.wallet);
        host.click(R.id.topUp);
        assertNotNull(host.waitForActivity(TopUpController.class, 3000));
        // The amount buttons come from the server, so the test waits for "500 THB" to appear
        // before clicking it.
        assertTrue(host.waitFor(() -> host.shows("500 THB"), 3000));
        host.click("500 THB");
        host.click("Credit / debit card");
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(TopUpCreditCard.class, 3000));
        // The masked card number is the saved card from the server's seed; the test waits for it
        // before picking it.
        assertTrue(host.waitFor(() -> host.shows("411111XXXXXX1111"), 3000));
        host.click("411111XXXXXX1111");
        host.click(R.id.btnPayment);
        ((TextView) host.view(R.id.edtCVV)).setText("123");
        // The CVV is set straight on the view before the dialog's positive button confirms the
        // payment.
        host.click(R.id.btnPositive);

        WebPaymentPGW web = host.waitForActivity(WebPaymentPGW.class, 5000);
        assertNotNull(web);
        WebView webView = web.findViewById(R.id.webView);
        // The Robolectric WebView shadow records the URL passed to loadUrl, which is compared with
        // the page named in the preset response.
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }
}
