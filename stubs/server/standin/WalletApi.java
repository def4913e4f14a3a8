package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Wallet calls of the center API: balance and history, top-up, gift cards and redeem, saved cards.
 * Nothing is ever paid here: card payments end at the payment gateway (answering unpaid) and a QR
 * code is never paid, so its status ends as unpaid once it lapses.
 */
class WalletApi {
    private final Store store;
    private final JsonObject topUp;
    /** Gift cards of the seed by number ("redeemed" once redeemed), and who registered each (kept in the Store). */
    private final Map<String, JsonObject> giftCards;
    private final Map<String, JsonObject> cardOwner;
    /** Payments started (top-ups and card checks) by payment number, and whose they are. */
    private final Map<String, JsonObject> payments = new HashMap<>();
    private final Map<String, JsonObject> payer = new HashMap<>();

    private WalletApi(Store store) {
        this.store = store;
        this.topUp = store.seed.getAsJsonObject("wallet_top_up");
        this.giftCards = store.giftCards;
        this.cardOwner = store.giftCardOwners;
        for (JsonElement card : store.seed.getAsJsonArray("wallet_gift_cards")) {
            JsonObject copy = card.getAsJsonObject().deepCopy();
            giftCards.put(Store.text(copy, "card_no"), copy);
        }
        JsonObject seeded = store.seed.getAsJsonObject("wallet_users");
        for (JsonObject user : store.users) {
            JsonObject seed = seeded.getAsJsonObject(Store.text(user, "phone"));
            if (seed != null) {
                JsonObject wallet = store.wallet(user);
                wallet.add("balance", seed.get("balance"));
                wallet.add("history", seed.getAsJsonArray("history").deepCopy());
                user.add("creditcards", seed.getAsJsonArray("creditcards").deepCopy());
            }
        }
    }

    static void register(StandInServer s) {
        WalletApi api = new WalletApi(s.store);

        s.center("GET", "wallet/my_wallet", true, req -> api.myWallet(req.user()));
        s.center("GET", "wallet/detail", true, req -> api.detail(req.user(), req.get("id")));
        s.center("GET", "wallet/report", true, req -> api.report(req.user()));
        s.center("GET", "wallet/list", true, req -> api.list(req.get("extra")));
        s.center("POST", "wallet/top_up_detail", true, req -> api.topUpDetail(req));
        s.center("GET", "wallet/get_payment", true, req -> api.getPayment(req));
        s.center("GET", "wallet/qr_callback", true, req -> api.qrCallback(req.user(), req.get("payment_no")));
        s.center("POST", "payment/generate_token", true, req -> api.generateToken(req));

        s.center("GET", "gift_card", true, req -> api.giftCards(req.user()));
        s.center("POST", "gift_card/register", true, req -> api.registerGiftCard(req.user(), req.get("card_no")));
        s.center("POST", "redeem/info", true, req -> api.redeem(req.user(), req.get("card_no"), false));
        s.center("POST", "redeem/add", true, req -> api.redeem(req.user(), req.get("card_no"), true));

        s.center("GET", "user/creditcards", true, req -> Store.ok(api.creditCards(req.user()).deepCopy()));
        s.center("GET", "user/creditcards/security", false, req -> Store.message(true,
                "Your card details go to the payment gateway only. A 1 THB check payment confirms the card."));
        s.center("GET", "user/creditcards/payment", true, req -> api.cardPayment(req.user(), req.get("pan_marked")));
        s.center("POST", "user/creditcards/delete", true, req -> api.deleteCard(req.user(), req.get("storecard_unique_id")));
    }

    // ---- balance and history

    private JsonObject myWallet(JsonObject user) {
        JsonObject wallet = store.wallet(user);
        JsonArray history = new JsonArray();
        JsonArray all = wallet.getAsJsonArray("history");
        for (int i = 0; i < all.size() && i < 5; i++) {
            history.add(entry(all.get(i).getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("wallet_balance", money(wallet.get("balance").getAsDouble()));
        data.add("history", history);
        return Store.ok(data);
    }

    /** A history entry as the app reads it (entries written by other calls may lack a station). */
    private static JsonObject entry(JsonObject stored) {
        JsonObject entry = stored.deepCopy();
        for (String name : new String[]{"payment_no", "description", "amount", "wallet_status_name", "updated_timestamp", "station_name", "id"}) {
            if (!entry.has(name) || entry.get(name).isJsonNull()) {
                entry.addProperty(name, "");
            }
        }
        return entry;
    }

    private Object detail(JsonObject user, String id) {
        for (JsonElement element : store.wallet(user).getAsJsonArray("history")) {
            JsonObject entry = entry(element.getAsJsonObject());
            if (Store.text(entry, "id").equals(id)) {
                JsonArray rows = new JsonArray();
                rows.add(row("Payment no.", Store.text(entry, "payment_no"), true));
                rows.add(row("Type", Store.text(entry, "wallet_status_name"), true));
                rows.add(row("Amount", Store.text(entry, "amount") + " THB", true));
                rows.add(row("Date", Store.text(entry, "updated_timestamp"), true));
                if (!Store.text(entry, "station_name").isEmpty()) {
                    rows.add(row("Station", Store.text(entry, "station_name"), true));
                }
                rows.add(row("Description", Store.text(entry, "description"), false));
                return Store.ok(rows);
            }
        }
        return StandInServer.Reply.json(404, Store.fail("No such wallet entry"));
    }

    private static JsonObject row(String left, String right, boolean lr) {
        JsonObject row = new JsonObject();
        row.addProperty("left", left);
        row.addProperty("right", right);
        row.addProperty("lr", lr);
        return row;
    }

    /** The whole history, newest first; new_date marks the first entry of each day. */
    private JsonObject report(JsonObject user) {
        JsonArray data = new JsonArray();
        String lastDay = null;
        for (JsonElement element : store.wallet(user).getAsJsonArray("history")) {
            JsonObject entry = entry(element.getAsJsonObject());
            String day = day(Store.text(entry, "updated_timestamp"));
            entry.addProperty("new_date", !day.equals(lastDay));
            entry.addProperty("date_time", day);
            entry.addProperty("wallet_status_id", Store.text(entry, "amount").startsWith("-") ? "2" : "1");
            lastDay = day;
            data.add(entry);
        }
        return Store.ok(data);
    }

    private static String day(String timestamp) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timestamp);
            return new SimpleDateFormat("d MMMM yyyy", Locale.US).format(date);
        } catch (ParseException e) {
            return timestamp;
        }
    }

    // ---- top-up

    /** Amounts and channels; an "extra" (what a booking still lacks) raises the minimum and checks presets too. */
    private JsonObject list(String extra) {
        JsonObject data = new JsonObject();
        double min = topUp.get("min_amount").getAsDouble();
        String warningMin = Store.text(topUp, "warning_min_amount");
        String warningText = Store.text(topUp, "warning_text");
        boolean forceCheck = false;
        double needed = number(extra);
        if (needed > min) {
            min = Math.ceil(needed);
            forceCheck = true;
            warningMin = "Top up at least " + money(min) + " THB to pay for this booking.";
            warningText = warningMin;
        }
        data.addProperty("min_amount", plain(min));
        data.addProperty("max_amount", plain(topUp.get("max_amount").getAsDouble()));
        data.addProperty("warning_min_amount", warningMin);
        data.addProperty("warning_max_amount", Store.text(topUp, "warning_max_amount"));
        data.addProperty("warning_text", warningText);
        data.addProperty("force_check", forceCheck);
        data.add("is_hide_customize", topUp.get("is_hide_customize"));
        JsonArray presets = new JsonArray();
        for (JsonElement element : topUp.getAsJsonArray("list")) {
            JsonObject preset = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", preset.get("id"));
            item.add("amount", preset.get("amount"));
            item.add("text", preset.get("text"));
            presets.add(item);
        }
        data.add("list", presets);
        data.add("payment_channel", topUp.getAsJsonArray("payment_channel").deepCopy());
        return Store.ok(data);
    }

    /** The amount and bonus chosen: a preset by id, or the typed amount for id -1; null if not allowed. */
    private double[] amount(String id, String typed) {
        if (id.equals("-1")) {
            double amount = number(typed);
            if (amount < topUp.get("min_amount").getAsDouble() || amount > topUp.get("max_amount").getAsDouble()) {
                return null;
            }
            return new double[]{amount, 0};
        }
        for (JsonElement element : topUp.getAsJsonArray("list")) {
            JsonObject preset = element.getAsJsonObject();
            if (Store.text(preset, "id").equals(id)) {
                return new double[]{number(Store.text(preset, "amount")), number(Store.text(preset, "bonus"))};
            }
        }
        return null;
    }

    private boolean channelEnabled(String id) {
        for (JsonElement element : topUp.getAsJsonArray("payment_channel")) {
            JsonObject channel = element.getAsJsonObject();
            if (Store.text(channel, "payment_channel_id").equals(id)) {
                return channel.get("enabled").getAsBoolean();
            }
        }
        return false;
    }

    private JsonObject topUpDetail(StandInServer.Req req) {
        double[] amount = amount(req.get("id"), req.get("amount"));
        if (amount == null) {
            return Store.fail(Store.text(topUp, "warning_text"));
        }
        JsonArray cards = new JsonArray();
        for (JsonElement element : creditCards(req.user())) {
            JsonObject saved = element.getAsJsonObject();
            JsonObject card = new JsonObject();
            card.add("storecard_unique_id", saved.get("storecard_unique_id"));
            card.add("pan_marked", saved.get("pan_marked"));
            card.addProperty("card_type", cardType(Store.text(saved, "pan_marked")));
            card.add("bank_name", saved.get("bank_name"));
            cards.add(card);
        }
        JsonObject data = new JsonObject();
        data.addProperty("l", "Wallet top-up");
        data.addProperty("r", money(amount[0]) + " THB");
        data.addProperty("bonus", bonusText(amount[1]));
        data.addProperty("amount", plain(amount[0]));
        data.add("require_cvv", topUp.get("require_cvv"));
        data.add("credit_card", cards);
        return Store.ok(data);
    }

    private JsonObject getPayment(StandInServer.Req req) {
        String channel = req.get("payment_channel_id");
        double[] amount = amount(req.get("id"), req.get("amount"));
        if (amount == null) {
            return Store.fail(Store.text(topUp, "warning_text"));
        }
        if (!channelEnabled(channel)) {
            return Store.fail("This payment channel is not available.");
        }
        JsonObject payment = newPayment(req.user(), "W", amount[0], "Top up " + money(amount[0]) + " THB");
        payment.addProperty("bonus", amount[1]);
        JsonObject data = new JsonObject();
        data.add("payment_no", payment.get("payment_no"));
        if (channel.equals("6")) {
            long valid = topUp.get("qr_valid_seconds").getAsLong() * 1000;
            payment.addProperty("expires", System.currentTimeMillis() + valid);
            String paymentNo = Store.text(payment, "payment_no");
            data.addProperty("url_display", "wallet/qr/" + paymentNo + ".png");
            data.addProperty("url_download", "wallet/qr/" + paymentNo + "-download.png");
            data.addProperty("text_amount", "Amount " + money(amount[0]) + " THB");
            data.addProperty("text_bonus", bonusText(amount[1]));
            data.addProperty("text_expired", "Pay before " + new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(payment.get("expires").getAsLong())));
            data.addProperty("notice", "Scan the QR code with your banking app. The QR image is saved in your gallery.");
        } else {
            data.add("description", payment.get("description"));
        }
        return Store.ok(data);
    }

    /** A QR top-up waits (status 3) while its code is valid; nobody pays it here, so it then ends unpaid (5). */
    private Object qrCallback(JsonObject user, String paymentNo) {
        JsonObject payment = payments.get(paymentNo);
        if (payment == null || payer.get(paymentNo) != user || !payment.has("expires")) {
            return StandInServer.Reply.json(404, Store.fail("No such QR payment"));
        }
        JsonObject data = new JsonObject();
        if (System.currentTimeMillis() < payment.get("expires").getAsLong()) {
            data.addProperty("payment_status_id", "3");
            data.addProperty("title", "Waiting for payment");
            data.addProperty("reason", "");
        } else {
            payment.addProperty("status", "unpaid");
            data.addProperty("payment_status_id", "5");
            data.addProperty("title", "Payment not received");
            data.addProperty("reason", "No payment was made before the QR code expired. Your balance is unchanged.");
        }
        return Store.ok(data);
    }

    /** A token for the payment gateway; the gateway (a stand-in that answers unpaid) is what would take the money. */
    private JsonObject generateToken(StandInServer.Req req) {
        JsonObject payment = payments.get(req.get("payment_no"));
        if (payment == null || payer.get(req.get("payment_no")) != req.user()) {
            return Store.fail("No such payment");
        }
        payment.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        payment.addProperty("kind", req.get("userDefined1"));
        JsonObject data = new JsonObject();
        data.add("token", payment.get("token"));
        return Store.ok(data);
    }

    private JsonObject newPayment(JsonObject user, String prefix, double amount, String description) {
        JsonObject payment = new JsonObject();
        payment.addProperty("payment_no", prefix + store.nextId());
        payment.addProperty("amount", amount);
        payment.addProperty("description", description);
        payment.addProperty("status", "pending");
        payments.put(Store.text(payment, "payment_no"), payment);
        payer.put(Store.text(payment, "payment_no"), user);
        return payment;
    }

    // ---- gift cards

    private JsonObject giftCards(JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonObject card : giftCards.values()) {
            if (cardOwner.get(Store.text(card, "card_no")) == user && !card.has("redeemed")) {
                JsonObject item = new JsonObject();
                item.add("promo_card_no", card.get("card_no"));
                item.add("promo_title", card.get("title"));
                item.addProperty("promo_value", money(card.get("value").getAsDouble()) + " THB");
                item.addProperty("promo_expired", "Valid until " + Store.text(card, "expired"));
                item.addProperty("can_use", true);
                item.addProperty("notice", "");
                data.add(item);
            }
        }
        JsonObject reply = Store.ok(data);
        reply.addProperty("success", data.size() > 0);
        return reply;
    }

    private JsonObject registerGiftCard(JsonObject user, String cardNo) {
        JsonObject card = giftCards.get(cardNo);
        if (card == null) {
            return Store.fail("Gift card " + cardNo + " was not found.");
        }
        if (cardOwner.containsKey(cardNo)) {
            return Store.fail("Gift card " + cardNo + " is already registered.");
        }
        cardOwner.put(cardNo, user);
        return Store.message(true, "Gift card registered.");
    }

    /** redeem/info (preview) and redeem/add: the user's registered card's value goes into the wallet. */
    private JsonObject redeem(JsonObject user, String cardNo, boolean add) {
        JsonObject card = giftCards.get(cardNo);
        if (card == null || cardOwner.get(cardNo) != user) {
            return Store.fail("Gift card " + cardNo + " is not one of your cards.");
        }
        if (card.has("redeemed")) {
            return Store.fail("Gift card " + cardNo + " has already been redeemed.");
        }
        double value = card.get("value").getAsDouble();
        double balance = store.wallet(user).get("balance").getAsDouble();
        if (!add) {
            JsonObject data = new JsonObject();
            data.addProperty("card_no", cardNo);
            data.addProperty("current_balance", money(balance) + " THB");
            data.addProperty("redeem", money(value) + " THB");
            data.addProperty("balance", money(balance + value) + " THB");
            return Store.ok(data);
        }
        card.addProperty("redeemed", true);
        store.credit(user, value, "Gift card " + cardNo, "Redeem");
        return Store.message(true, money(value) + " THB has been added to your wallet.");
    }

    // ---- saved cards

    private JsonArray creditCards(JsonObject user) {
        if (!user.has("creditcards")) {
            user.add("creditcards", new JsonArray());
        }
        return user.getAsJsonArray("creditcards");
    }

    /** Starts the 1 THB check payment that would save a card (the app sends the card number as pan_marked). */
    private JsonObject cardPayment(JsonObject user, String number) {
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() < 16) {
            return Store.fail("The card number is not valid.");
        }
        String masked = digits.substring(0, 6) + "XXXXXX" + digits.substring(digits.length() - 4);
        for (JsonElement card : creditCards(user)) {
            if (Store.text(card.getAsJsonObject(), "pan_marked").equals(masked)) {
                return Store.fail("This card is already saved.");
            }
        }
        JsonObject payment = newPayment(user, "A", 1, "Card check " + masked);
        payment.addProperty("pan_marked", masked);
        JsonObject data = new JsonObject();
        data.add("payment_no", payment.get("payment_no"));
        data.add("description", payment.get("description"));
        return Store.ok(data);
    }

    private JsonObject deleteCard(JsonObject user, String id) {
        JsonArray cards = creditCards(user);
        for (int i = 0; i < cards.size(); i++) {
            if (Store.text(cards.get(i).getAsJsonObject(), "storecard_unique_id").equals(id)) {
                cards.remove(i);
                return Store.message(true, "The card has been removed.");
            }
        }
        return Store.fail("The card was not found.");
    }

    // ---- helpers

    private static String cardType(String pan) {
        if (pan.startsWith("4")) {
            return "VISA";
        } else if (pan.startsWith("35")) {
            return "JCB";
        } else if (pan.matches("^(5[0-5]|2[2-7]).*")) {
            return "MASTERCARD";
        }
        return "";
    }

    private static String bonusText(double bonus) {
        return bonus > 0 ? "Bonus " + money(bonus) + " THB" : "No bonus";
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%,.2f", amount);
    }

    /** A number as the app parses it back (no grouping). */
    private static String plain(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }
}
