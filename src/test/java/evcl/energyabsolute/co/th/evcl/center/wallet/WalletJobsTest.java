/*
 * Exercises the wallet screens from launch as the seed user. Results are read both from the UI
 * through Host and from the wallet, cards and history in host.server.store. The helpers build on
 * each other: start() saves the token and waits for CenterController, and openWallet() then opens
 * the Wallet tab and waits until the shown balance equals the stored one. openTopUp() and the card
 * helpers each go one screen further. Tests check that declined, refused or expired payments leave
 * the balance at 250, and that a redeemed gift card raises it to 750. drawnTexts() records text
 * drawn on a canvas so the sticky headers can be checked.
 */
package evcl.energyabsolute.co.th.evcl.center.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.ProfileManagement;
import evcl.energyabsolute.co.th.evcl.center.wallet.creditCard.TopUpCreditCard;
import evcl.energyabsolute.co.th.evcl.charger.payment.promotions.GiftCardController;
import standin.Host;

/** The wallet jobs, from the app's start, logged in as the seed user (balance 250, one saved card). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /**
     * The seed user's record in the server store, found by its token; the card tests read its
     * creditcards array.
     */
    private JsonObject somchai() {
        return host.server.store.userByToken("seed-token-somchai");
    }

    private double balance() {
        // Read from the store rather than the screen, so it tells what the server holds after a
        // payment.
        return host.server.store.wallet(somchai()).get("balance").getAsDouble();
    }

    private String shown(int id) {
        TextView view = host.view(id);
        // Returns null when the current screen has no view with that id, so a waitFor on it keeps
        // waiting instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    private void start() {
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
    }

    private void openWallet() {
        start();
        host.click(R.id.wallet);
        // Formatted the way the screen shows it, with two decimals and US grouping: 250 becomes
        // 250.00 and 10000 would be 10,000.00. The wait ends once the tab has loaded the server
        // balance.
        String balance = String.format(Locale.US, "%,.2f", balance());
        assertTrue(host.waitFor(() -> balance.equals(shown(R.id.walletBalance)), 5000));
    }

    /** Wallet tab → Top up, with the amounts and channels shown. */
    private void openTopUp() {
        openWallet();
        host.click(R.id.topUp);
        assertNotNull(host.waitForActivity(TopUpController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("QR payment"), 3000));
    }

    /** Account tab → My profile → Credit / Debit card: the saved cards. */
    private void openSavedCards() {
        start();
        host.click(R.id.account);
        host.click(host.context().getString(R.string.myProfile));
        assertNotNull(host.waitForActivity(ProfileManagement.class, 3000));
        host.click(R.id.myCreditCard);
        // There are two CreditCardController classes: this one, in the profile package, lists the
        // saved cards, while the one in the payment package is the new-card form.
        assertNotNull(host.waitForActivity(evcl.energyabsolute.co.th.evcl.center.menu.account.profile.creditCard.CreditCardController.class, 3000));
    }

    private void openNewCardForm() {
        openSavedCards();
        // Waits for the saved card to be listed first, so Add is tapped on a screen that has
        // finished loading.
        assertTrue(host.waitFor(() -> host.shows("4111 11XX XXXX 1111"), 3000));
        host.click(R.id.btnAdd);
        assertNotNull(host.waitForActivity(evcl.energyabsolute.co.th.evcl.charger.payment.creditCard.CreditCardController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("A 1 THB check payment"), 3000));
    }

    private void fillCard(String number) {
        host.type(R.id.cardNumber, number);
        host.type(R.id.holderName, "SOMCHAI DEE");
        host.type(R.id.cvv, "123");
        host.type(R.id.month, "12");
        // Every call retypes all five fields with the same holder, CVV and expiry 12/29, which
        // also undoes a month changed earlier by a test.
        host.type(R.id.year, "29");
    }

    @Test
    public void walletTabShowsBalanceAndHistoryAndAnEntrysDetail() {
        openWallet();
        assertTrue(host.shows("Charging at Central Station, connector 1"));
        host.click("Charging at Central Station, connector 1");
        assertNotNull(host.waitForActivity(WalletHistoryDetail.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("W0000901"), 3000));
        assertTrue(host.shows("-150.00 THB"));
        assertTrue(host.shows("Central Station"));
    }

    @Test
    public void walletReportListsAllHistoryUnderStickyDateHeaders() {
        for (int i = 0; i < 8; i++) {
            // Adds eight top-ups of 10 dated today; with the seed's own entries, the report then
            // holds 10 entries.
            host.server.store.credit(somchai(), 10, "Top up " + i, "Top up");
        }
        // Uses the same pattern as the report's date headers, so it matches today's header text.
        String today = new SimpleDateFormat("d MMMM yyyy", Locale.US).format(new Date());
        openWallet();
        host.click(R.id.clickAll);
        assertNotNull(host.waitForActivity(WalletReport.class, 3000));
        RecyclerView list = host.view(R.id.listItem);
        // 10 entries under 3 date headers
        assertTrue(host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13, 3000));
        assertTrue(host.shows(today));

        // After a 300 px scroll the first visible row is past today's header, so its TextView is
        // gone, yet the decoration must still draw that date over the list.
        list.scrollBy(0, 300);
        host.run(200);
        assertTrue(list.getChildAdapterPosition(list.getChildAt(0)) > 0);
        assertFalse(host.shows(today));
        // The '|' after the date makes this match a whole drawn string rather than part of a
        // longer one.
        assertTrue("today's header stays drawn on top", drawnTexts(list).contains(today + "|"));

        // Position 12 is the last item, an entry under the oldest date.
        list.scrollToPosition(12);
        host.run(200);
        assertTrue(host.shows("1 March 2024"));
    }

    /** The texts a view draws, as the user would see them on the screen, in drawing order. */
    private static String drawnTexts(RecyclerView view) {
        StringBuilder drawn = new StringBuilder();
        // A Canvas backed by a bitmap the size of the list, whose drawText and drawTextRun
        // overloads record the text instead of painting it, with a '|' after each piece. Every
        // overload is overridden so the text is caught however a view or decoration draws it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                drawn.append(text, index, count).append('|');
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text).append('|');
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                drawn.append(text, start, end).append('|');
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.append(text, start, end).append('|');
            }

            @Override
            public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
                drawn.append(text, index, count).append('|');
            }

            @Override
            public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
                drawn.append(text, start, end).append('|');
            }
        };
        // draw runs the list's full drawing, including its children and item decorations, so text
        // a decoration paints on top is recorded too.
        view.draw(canvas);
        return drawn.toString();
    }

    @Test
    public void topUpByCardIsDeclinedByTheGatewayAndTheBalanceStays() {
        openTopUp();
        host.click("500 THB");
        host.click("Credit / debit card");
        // Picking both an amount and a channel enables Next.
        assertTrue(host.view(R.id.btnNext).isEnabled());
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(TopUpCreditCard.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("500.00 THB"), 3000));
        // The saved card is listed masked; tapping it selects it, Pay then asks for the CVV, and
        // the dialog's positive button confirms.
        host.click("411111XXXXXX1111");
        host.click(R.id.btnPayment);
        host.type(R.id.edtCVV, "123");
        host.click(R.id.btnPositive);

        // The gateway declines the payment; the screen stays on TopUpCreditCard and the stored
        // balance stays 250.
        assertTrue(host.waitFor(() -> host.shows("Payment declined"), 5000));
        assertTrue(host.current() instanceof TopUpCreditCard);
        assertEquals(250, balance(), 0);
    }

    @Test
    public void topUpAmountsOutsideMinAndMaxAreRefused() {
        openTopUp();
        host.click("Credit / debit card");
        // 50 is below the 100 THB minimum.
        host.type(R.id.edtAmount, "50");
        host.click(R.id.btnNext);
        assertTrue(host.shows("The smallest top-up is 100 THB."));
        host.click("OK");

        // 20000 is above the 10,000 THB maximum.
        host.type(R.id.edtAmount, "20000");
        host.click(R.id.btnNext);
        assertTrue(host.shows("The largest top-up is 10,000 THB."));
        host.click("OK");

        // An empty amount gets its own message, and after OK the top-up screen is still current.
        host.type(R.id.edtAmount, "");
        host.click(R.id.btnNext);
        assertTrue(host.shows(host.context().getString(R.string.please_enter_amount)));
        host.click("OK");
        host.run(300);
        assertTrue(host.current() instanceof TopUpController);
    }

    @Test
    public void topUpByQrPollsUntilTheUnpaidQrEndsAndSavesTheQrImage() {
        openTopUp();
        host.click("100 THB");
        host.click("QR payment");
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(TopUpQRPayment.class, 3000));
        String paymentNo = shown(R.id.paymentNo);
        // The payment number is used later as the saved image's display name.
        assertTrue(paymentNo.startsWith("W"));
        assertTrue(host.shows("Amount 100.00 THB"));

        System.gc(); // the image to save is still loading: what holds it weakly only loses it
        host.run(1000);
        // After one second the unpaid QR is still valid, so polling goes on without showing the
        // message.
        assertFalse("still waiting while the QR is valid", host.shows("Payment not received"));
        assertTrue("QR image saved to the gallery", host.waitFor(() -> {
            boolean saved = false;
            // The image counts as saved when an insert into MediaStore's external images has a
            // DISPLAY_NAME equal to the payment number.
            for (ShadowContentResolver.InsertStatement insert : shadowOf(host.context().getContentResolver()).getInsertStatements()) {
                saved |= insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        && paymentNo.equals(insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            }
            return saved;
        }, 5000));
        assertTrue(host.waitFor(() -> ((ImageView) host.view(R.id.imgQrCode)).getDrawable() != null, 2000));

        // Once the QR ends unpaid the message appears, and OK returns to the center, where both
        // the shown and the stored balance are still 250.
        assertTrue(host.waitFor(() -> host.shows("Payment not received"), 6000));
        host.click("OK");
        assertNotNull(host.waitForActivity(CenterController.class, 3000));
        assertTrue(host.waitFor(() -> "250.00".equals(shown(R.id.walletBalance)), 3000));
        assertEquals(250, balance(), 0);
    }

    @Test
    public void registeredGiftCardRedeemedRaisesTheWalletBalance() {
        openWallet();
        host.click(R.id.promotion);
        assertNotNull(host.waitForActivity(GiftCardController.class, 3000));
        // This user starts with no gift cards in the store.
        assertTrue(host.waitFor(() -> host.shows("No gift cards or vouchers"), 3000));
        // A 16-digit number the store knows, worth 500.
        host.type(R.id.editText, "5000100020003001");
        host.click(R.id.btnAdd);
        assertTrue(host.waitFor(() -> host.shows("Gift card 500 THB"), 3000));

        host.click("Gift card 500 THB");
        assertNotNull(host.waitForActivity(RedeemController.class, 3000));
        // The preview is the current 250 plus the card's 500, which is 750.
        assertTrue(host.waitFor(() -> "750.00 THB".equals(shown(R.id.newBalance)), 3000));
        host.click(R.id.btnRedeem);
        // CustomizeDialog keeps one static controller for all its dialogs, and a message shown
        // with isHideCancel() runs its OK on any dismissal: now and then the screen closes before
        // the message can be read (seen, and left as the app has it).
        assertTrue(host.waitFor(() -> host.shows("500.00 THB has been added to your wallet.") || host.current() instanceof CenterController, 3000));
        // OK is tapped only if the message is still up; otherwise the dismissal has already taken
        // the app back.
        if (host.shows("500.00 THB has been added to your wallet.")) {
            host.click("OK");
        }

        assertNotNull(host.waitForActivity(CenterController.class, 3000));
        assertTrue(host.waitFor(() -> "750.00".equals(shown(R.id.walletBalance)), 3000));
        // The wallet history lists the redemption under the card's number.
        assertTrue(host.shows("Gift card 5000100020003001"));
        assertEquals(750, balance(), 0);
    }

    @Test
    public void shortOrUnknownGiftCardNumbersAreRefused() {
        openWallet();
        host.click(R.id.promotion);
        assertNotNull(host.waitForActivity(GiftCardController.class, 3000));
        host.type(R.id.editText, "50001000");
        // An eight-digit number is refused on the form as an error on the field.
        host.click(R.id.btnAdd);
        assertEquals(host.context().getString(R.string.pleaseEnterCodeGiftCard), String.valueOf(((EditText) host.view(R.id.editText)).getError()));

        // Sixteen digits, but not in the store: the server's refusal is shown and the list stays
        // empty.
        host.type(R.id.editText, "5000100020009999");
        host.click(R.id.btnAdd);
        assertTrue(host.waitFor(() -> host.shows("Gift card 5000100020009999 was not found."), 3000));
        host.click("OK");
        assertTrue(host.shows("No gift cards or vouchers"));
    }

    @Test
    public void savedCardsAreListedAndOneIsDeleted() {
        openSavedCards();
        assertTrue(host.waitFor(() -> host.shows("4111 11XX XXXX 1111") && host.shows("SOMCHAI DEE"), 3000));
        // Removing asks for confirmation first, and only OK deletes the card from the store.
        host.click(R.id.icRemove);
        assertTrue(host.shows(host.context().getString(R.string.confirm_to_delete_credit_card)));
        host.click("OK");
        assertTrue(host.waitFor(() -> host.shows("No saved cards"), 3000));
        assertEquals(0, somchai().getAsJsonArray("creditcards").size());
    }

    @Test
    public void addingACardIsDeclinedByTheGatewayAndNoCardIsAdded() {
        openNewCardForm();
        fillCard("5555555555554444");
        // The number field groups the digits in fours as they are typed.
        assertEquals("5555 5555 5555 4444", shown(R.id.cardNumber));
        host.click(R.id.btnSave);

        // After Save the app returns to the saved-card list, which shows the gateway's decline
        // while the store still has only the one card.
        assertNotNull(host.waitForActivity(evcl.energyabsolute.co.th.evcl.center.menu.account.profile.creditCard.CreditCardController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Payment declined"), 5000));
        assertEquals(1, somchai().getAsJsonArray("creditcards").size());
        host.click("OK");
        // The declined card is not listed.
        assertFalse(host.shows("5555"));
    }

    @Test
    public void newCardFormChecksTheNumberAndAnAlreadySavedCardIsRefused() {
        openNewCardForm();
        // Eight digits are too short for a card number, so the form shows the error and stays
        // open.
        fillCard("41111111");
        host.click(R.id.btnSave);
        assertEquals(host.context().getString(R.string.cardNumberInvalid), String.valueOf(((EditText) host.view(R.id.cardNumber)).getError()));
        assertTrue(host.current() instanceof evcl.energyabsolute.co.th.evcl.charger.payment.creditCard.CreditCardController);
        fillCard("4111111111111111");
        // Month 00 is refused as an invalid expiry.
        host.type(R.id.month, "00");
        host.click(R.id.btnSave);
        assertEquals(host.context().getString(R.string.invalidMonthExpired), String.valueOf(((EditText) host.view(R.id.month)).getError()));

        // A valid number already saved for this user is refused by the server, and the card count
        // stays 1.
        fillCard("4111111111111111");
        host.click(R.id.btnSave);
        assertTrue(host.waitFor(() -> host.shows("This card is already saved."), 3000));
        assertEquals(1, somchai().getAsJsonArray("creditcards").size());
    }
}
