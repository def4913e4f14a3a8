package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Charging calls of the center API: check-in, start, energy, stop, check-out, summary, payment,
 * reports, and the outstanding balance paid before an account is deleted.
 *
 * A plain stand-in for the charger: the charge of a booking (in {@link Store#bookings}) is kept in
 * the booking itself. While it runs ("charging_since") the energy grows with the clock at the
 * connector's power; an emergency stop or the check-out stops it. The booking's time runs for the
 * seed's "booking_minutes" from the first time a charging call sees it. A booking seeded as
 * charging (is_have_charging and not is_first_charging) is taken to be charging from then. In
 * process mode "1" (by energy) the user starts the charge; in the other modes checking in at the
 * charger starts it. Checking out and scanning the charger ends the booking; its cost is the
 * energy at the station's rate, less what was paid at the reservation ("paid"). What is not paid
 * then is added to the user's "outstanding" balance, and paying from the wallet takes it off; what
 * was paid and not used goes back to the wallet.
 */
class ChargingApi {
    private final Store store;
    private final JsonObject config;

    private ChargingApi(Store store) {
        this.store = store;
        this.config = store.seed.getAsJsonObject("charging");
    }

    static void register(StandInServer s) {
        ChargingApi api = new ChargingApi(s.store);

        s.center("POST", "charging/get_charging", true, req -> api.call(req, "get"));
        s.center("POST", "charging/remote_start", true, req -> api.call(req, "start"));
        s.center("GET", "charging/get_energy_charging", true, req -> api.call(req, "get"));
        s.center("GET", "charging/expired_charging", true, req -> api.call(req, "get"));
        s.center("POST", "charging/emergency_stop", true, req -> api.call(req, "stop"));
        s.center("POST", "charging/check_out", true, req -> api.call(req, "check_out"));
        s.center("GET", "charging/check_status_door_closed", true, req -> api.call(req, "door"));
        s.center("POST", "charging/scan_check_in", true, req -> api.call(req, "scan_in"));
        s.center("POST", "charging/access_code_check_in", true, req -> api.call(req, "code_in"));
        s.center("POST", "charging/scan_check_out", true, req -> api.call(req, "scan_out"));
        s.center("POST", "charging/access_check_out", true, req -> api.call(req, "code_out"));

        // The guide pictures shown before a scan and before the cable is stored.
        s.center("GET", "image_step/close_door", false, req -> picture("media/step/close-door.png"));

        s.center("POST", "charging/check_out_summary", true, req -> api.summary(req));
        s.center("POST", "charging/information_payment", true, req -> api.paymentInformation(req));
        s.center("POST", "charging/payment", true, req -> api.pay(req));
        s.center("GET", "payment_channel", false, req -> Store.ok(api.config.getAsJsonArray("payment_channels").deepCopy()));

        s.center("GET", "report/payment", true, req -> api.paymentReport(req.user()));
        s.center("GET", "report/billing", true, req -> api.billing(req));

        s.center("GET", "user/info_payment_outstanding", true, req -> api.outstandingInformation(req.user()));
        s.center("POST", "user/payment_outstanding", true, req -> api.payOutstanding(req));
        s.center("POST", "user/add_transaction_payment_outstanding", true, req -> api.outstandingPaid(s, req));
    }

    // ---- the charge

    private Object call(StandInServer.Req req, String action) {
        JsonObject user = req.user();
        synchronized (store) {
            JsonObject booking = store.bookings.get(req.get("booking_no"));
            if (booking == null || !Store.text(booking, "user").equals(Store.text(user, "phone"))) {
                return failure("The booking was not found.", null, true);
            }
            long now = System.currentTimeMillis();
            begin(booking, now);
            if (!inProcess(booking)) {
                return action.equals("get") ? Store.ok(info(booking, now)) : failure("This booking has ended.", booking, true);
            }
            boolean byEnergy = processMode(booking).equals("1");
            switch (action) {
                case "start":
                    if (!byEnergy && !flag(booking, "check_in")) {
                        return failure("Please check in at the charger first.", booking, false);
                    }
                    if (flag(booking, "checked_out")) {
                        return failure("You have checked out.", booking, false);
                    }
                    if (remaining(booking, now) <= 0) {
                        return failure("The time of this booking is over.", booking, false);
                    }
                    run(booking, now);
                    break;
                case "stop":
                    if (!booking.has("charging_since")) {
                        return failure("The charger is not charging.", booking, false);
                    }
                    halt(booking, now);
                    booking.addProperty("emergency_stop", true);
                    break;
                case "check_out":
                    halt(booking, now);
                    booking.addProperty("checked_out", true);
                    if (!door(booking).isEmpty()) {
                        booking.addProperty("door_opened", true);
                    }
                    break;
                case "door":
                    if (!flag(booking, "checked_out")) {
                        return failure("Please check out first.", booking, false);
                    }
                    // The stand-in charger reports its cable door shut once the cable is stored.
                    booking.addProperty("door_opened", false);
                    break;
                case "scan_in":
                case "code_in":
                    if (!matches(booking, req, action.equals("code_in"))) {
                        return invalidCharger(booking, now);
                    }
                    if (!flag(booking, "check_in")) {
                        booking.addProperty("check_in", true);
                        booking.addProperty("check_in_time", clock(now));
                    }
                    if (!byEnergy && !booking.has("charging_since") && !flag(booking, "charged")) {
                        run(booking, now);
                    }
                    break;
                case "scan_out":
                case "code_out":
                    if (!flag(booking, "checked_out")) {
                        return failure("Please check out first.", booking, false);
                    }
                    if (!matches(booking, req, action.equals("code_out"))) {
                        return invalidCharger(booking, now);
                    }
                    finish(user, booking, now);
                    break;
            }
            JsonObject reply = Store.ok(info(booking, now));
            reply.getAsJsonObject("data").addProperty("must_close_door", action.equals("check_out") && !door(booking).isEmpty());
            return reply;
        }
    }

    /** The first time a charging call sees the booking its time starts; a seeded running charge runs from then. */
    private void begin(JsonObject booking, long now) {
        if (booking.has("window_end")) {
            return;
        }
        booking.addProperty("window_end", now + config.get("booking_minutes").getAsLong() * 60000);
        if (inProcess(booking) && flag(booking, "is_have_charging") && !flag(booking, "is_first_charging")) {
            run(booking, now);
        }
    }

    private void run(JsonObject booking, long now) {
        if (!booking.has("charging_since")) {
            booking.addProperty("charging_since", now);
        }
        if (!booking.has("check_in_time")) {
            booking.addProperty("check_in_time", clock(now));
        }
        booking.addProperty("charged", true);
        booking.addProperty("emergency_stop", false);
        booking.addProperty("is_have_charging", true);
        booking.addProperty("is_first_charging", false);
    }

    /** Stops a running charge, keeping the energy and time it charged. */
    private void halt(JsonObject booking, long now) {
        if (booking.has("charging_since")) {
            booking.addProperty("energy", energy(booking, now));
            booking.addProperty("charge_ms", chargeMillis(booking, now));
            booking.remove("charging_since");
        }
    }

    /** Checked out at the charger: the booking ends and its cost is settled, owed or partly given back. */
    private void finish(JsonObject user, JsonObject booking, long now) {
        halt(booking, now);
        double cost = round(number(booking, "energy") * rate(booking));
        double extra = Math.max(0, round(cost - number(booking, "paid")));
        double unused = Math.max(0, round(number(booking, "paid") - cost));
        if (unused > 0) {
            store.credit(user, unused, "Unused payment of booking " + Store.text(booking, "booking_no")
                    + " at " + Store.text(booking, "station_name"), "Refund");
        }
        booking.addProperty("status", "finished");
        booking.addProperty("check_out_time", clock(now));
        booking.addProperty("price_per_kwh", rate(booking));
        booking.addProperty("cost", cost);
        booking.addProperty("extra", extra);
        booking.addProperty("door_opened", false);
        if (!booking.has("check_in_time")) {
            booking.addProperty("check_in_time", clock(now));
        }
        user.addProperty("outstanding", round(number(user, "outstanding") + extra));
    }

    /** The QR code (the charger's point name) or access code sent is that of the booking's charger. */
    private boolean matches(JsonObject booking, StandInServer.Req req, boolean accessCode) {
        JsonObject charger = charger(booking);
        if (charger == null) {
            return false;
        }
        if (accessCode) {
            JsonElement code = store.seed.getAsJsonObject("access_codes").get(Store.text(charger, "charger_id"));
            return code != null && code.getAsString().equals(req.get("access_code").trim());
        }
        return Store.text(charger, "charger_point_name").equalsIgnoreCase(req.get("charger_point_name").trim());
    }

    private JsonObject invalidCharger(JsonObject booking, long now) {
        JsonObject reply = failure("This is not the charger of your booking. Please scan the charger at parking lot "
                + Store.text(booking, "parking_lot") + ".", booking, false);
        reply.getAsJsonObject("data").addProperty("invalid_charger", true);
        return reply;
    }

    /** A refusal with the booking's state as data (close_page when the screen should close). */
    private JsonObject failure(String message, JsonObject booking, boolean close) {
        JsonObject reply = Store.fail(message);
        JsonObject data = booking == null ? new JsonObject() : info(booking, System.currentTimeMillis());
        data.addProperty("close_page", close);
        reply.add("data", data);
        return reply;
    }

    /** The booking's charge as the charging screens read it. */
    private JsonObject info(JsonObject booking, long now) {
        boolean running = booking.has("charging_since");
        boolean charged = flag(booking, "charged");
        boolean checkedOut = flag(booking, "checked_out");
        boolean stopped = flag(booking, "emergency_stop") && !running;
        boolean byEnergy = processMode(booking).equals("1");
        long remaining = remaining(booking, now);
        boolean overtime = remaining < 0 && charged && !checkedOut;
        double energy = energy(booking, now);
        double desired = booking.has("desired_energy") ? number(booking, "desired_energy") : config.get("desired_energy_kwh").getAsDouble();
        JsonObject station = StationApi.station(store, Store.text(booking, "station_id"));
        JsonObject connector = StationApi.connector(store, Store.text(booking, "connector_id"));

        JsonObject data = new JsonObject();
        data.addProperty("demo", "N");
        data.addProperty("process_mode_id", processMode(booking));
        data.addProperty("is_check_in", flag(booking, "check_in"));
        data.addProperty("is_charging", running);
        data.addProperty("is_first_charging", !charged);
        data.addProperty("start_parking", false);
        data.addProperty("can_recharge", !running && charged && !checkedOut && remaining > 0 && inProcess(booking));
        data.addProperty("emergency_stop", stopped);
        data.addProperty("door_opened", !booking.has("door_opened") || flag(booking, "door_opened"));
        data.addProperty("must_close_door", false);
        data.addProperty("smart_management", false);
        data.addProperty("is_expired", remaining <= 0 && !charged);
        data.addProperty("overtime", overtime);
        data.addProperty("overtime_minute", hoursMinutes(overtime ? -remaining : 0));
        data.addProperty("close_page", !inProcess(booking));
        data.addProperty("more_connector", flag(booking, "more_connector"));
        data.addProperty("invalid_charger", false);

        int status;
        String name, progress, progressTwo = "";
        if (!inProcess(booking) || checkedOut) {
            status = 4;
            name = "Checked out";
            progress = "Please scan the charger to check out";
        } else if (running) {
            status = 2;
            name = "Charging";
            progress = "Charging at " + Store.text(connector == null ? new JsonObject() : connector, "discharge_electricity");
        } else if (stopped) {
            status = 3;
            name = "Stopped";
            progress = "Charging stopped";
            progressTwo = "You can charge again or check out";
        } else if (!byEnergy && !flag(booking, "check_in")) {
            status = 1;
            name = "Waiting for check-in";
            progress = "Please check in at the charger";
        } else if (charged) {
            status = 3;
            name = "Not charging";
            progress = "The charger is not charging";
        } else {
            status = 1;
            name = "Ready";
            progress = "Ready to charge";
        }
        data.addProperty("charging_status", status);
        data.addProperty("charging_status_name", name);
        data.addProperty("status_progress", progress);
        data.addProperty("status_progress_two", progressTwo);

        data.addProperty("energy", String.format(Locale.US, "%.2f", energy));
        data.addProperty("percent_energy", Math.min(100, Math.round(energy * 100 / desired)) + "%");
        data.addProperty("desired_energy", String.format(Locale.US, "%.2f", desired));
        data.addProperty("battery", String.format(Locale.US, "%.2f", desired));
        data.addProperty("usage_time", hoursMinutesSeconds(chargeMillis(booking, now)));
        data.addProperty("duration_time", (int) (overtime ? -remaining : Math.max(0, remaining)));
        data.addProperty("max_duration_time", (int) (config.get("booking_minutes").getAsLong() * 60000));
        data.addProperty("service_fee", rateText(booking));
        data.addProperty("desc_service_fee", "Service rate");
        data.addProperty("energy_price", rateText(booking));
        data.addProperty("connector_max_power", connector == null ? "" : Store.text(connector, "discharge_electricity"));
        data.addProperty("booking_date", new SimpleDateFormat("d MMM yyyy HH:mm", Locale.US).format(time(booking)));
        data.addProperty("is_low_priority", station != null && station.has("is_low_priority") && station.get("is_low_priority").getAsBoolean());
        data.addProperty("low_priority_text", station == null ? "" : Store.text(station, "low_priority_text"));
        return data;
    }

    // ---- summary and payment of a session

    private JsonObject summary(StandInServer.Req req) {
        synchronized (store) {
            JsonObject booking = mine(req);
            if (booking == null || inProcess(booking)) {
                return Store.fail(booking == null ? "The booking was not found." : "Please check out first.");
            }
            double extra = number(booking, "extra");
            JsonArray detail = new JsonArray();
            detail.add(detail("DATE", new SimpleDateFormat("d MMM yyyy", Locale.US).format(time(booking)), "Date"));
            detail.add(detail("CHECK_IN", Store.text(booking, "check_in_time"), "Check in"));
            detail.add(detail("CHECK_OUT", Store.text(booking, "check_out_time"), "Check out"));
            detail.add(detail("ENERGY", kwh(number(booking, "energy")), "Energy"));
            detail.add(detail("SERVICE_RATE", rateText(booking), "Service rate"));
            detail.add(detail("SERVICE_FEES", baht(cost(booking)), "Service fee"));
            if (number(booking, "paid") > 0) {
                detail.add(detail("PRE_AUTHORIZED", baht(number(booking, "paid")), "Paid at the reservation"));
            }
            JsonObject header = new JsonObject();
            header.addProperty("summary_total_payment", baht(cost(booking)));
            header.addProperty("summary_description", "Service fee");
            header.addProperty("pay_additional", extra > 0);
            header.addProperty("pay_additional_description", extra > 0 ? "Still to pay" : "");
            header.addProperty("pay_total_additional", String.format(Locale.US, "%.2f", extra));
            JsonObject data = new JsonObject();
            data.addProperty("station_name", Store.text(booking, "station_name"));
            data.addProperty("description", Store.text(booking, "station_desc"));
            data.addProperty("parking_no", Store.text(booking, "parking_lot"));
            data.addProperty("door_name", door(booking));
            data.add("detail", detail);
            data.add("header", header);
            data.addProperty("pay_extra", extra > 0);
            data.addProperty("pay_total", extra);
            data.addProperty("pay_desc", "Charging at " + Store.text(booking, "station_name"));
            data.addProperty("payment_no", "C" + Store.text(booking, "booking_no"));
            data.addProperty("extra_desc", "an unpaid service fee of");
            data.addProperty("total_amount", baht(extra));
            return Store.ok(data);
        }
    }

    private JsonObject paymentInformation(StandInServer.Req req) {
        synchronized (store) {
            JsonObject booking = mine(req);
            if (booking == null) {
                return Store.fail("The booking was not found.");
            }
            double extra = number(booking, "extra");
            JsonArray detail = new JsonArray();
            detail.add(line("Energy", kwh(number(booking, "energy")), false));
            detail.add(line("Service rate", rateText(booking), false));
            detail.add(line("Service fee", baht(cost(booking)), true));
            if (number(booking, "paid") > 0) {
                detail.add(line("Paid at the reservation", "-" + baht(number(booking, "paid")), false));
            }
            detail.add(line("Paid from your wallet (balance " + baht(balance(req.user())) + ")", baht(extra), true));
            JsonObject data = new JsonObject();
            data.addProperty("total_payment", extra);
            data.addProperty("text_total_payment", baht(extra));
            data.addProperty("description", "Charging at " + Store.text(booking, "station_name"));
            data.add("detail", detail);
            data.addProperty("require_cvv", "N");
            data.addProperty("is_can_use_promotion", false);
            return Store.ok(data);
        }
    }

    /** Pays what the booking still owes from the wallet; a short wallet is asked to top up the rest. */
    private JsonObject pay(StandInServer.Req req) {
        JsonObject user = req.user();
        synchronized (store) {
            JsonObject booking = mine(req);
            if (booking == null) {
                return Store.fail("The booking was not found.");
            }
            double extra = number(booking, "extra");
            if (extra <= 0) {
                return Store.message(true, "Nothing is left to pay for this booking.");
            }
            double balance = balance(user);
            if (balance < extra) {
                JsonObject data = new JsonObject();
                data.addProperty("extra", String.format(Locale.US, "%.2f", extra - balance));
                data.addProperty("text", "Your wallet has " + baht(balance) + ". Please top up at least "
                        + baht(extra - balance) + " to pay " + baht(extra) + ".");
                JsonObject reply = Store.fail("Not enough in your wallet");
                reply.add("data", data);
                return reply;
            }
            JsonObject entry = store.credit(user, -extra, "Charging at " + Store.text(booking, "station_name")
                    + ", booking " + Store.text(booking, "booking_no"), "Payment");
            entry.addProperty("station_name", Store.text(booking, "station_name"));
            booking.addProperty("paid", round(number(booking, "paid") + extra));
            booking.addProperty("extra", 0);
            user.addProperty("outstanding", Math.max(0, round(number(user, "outstanding") - extra)));
            JsonObject payment = new JsonObject();
            payment.addProperty("name", "Service fee");
            payment.addProperty("date", Store.text(entry, "updated_timestamp"));
            payment.addProperty("station_name", Store.text(booking, "station_name"));
            payment.addProperty("card_number", "Wallet");
            payment.addProperty("ref_number", Store.text(booking, "booking_no"));
            payment.addProperty("transaction_number", Store.text(entry, "payment_no"));
            payment.addProperty("total_payment", baht(extra));
            JsonArray items = new JsonArray();
            items.add(line("Energy", kwh(number(booking, "energy")), true));
            items.add(line("Service rate", rateText(booking), true));
            items.add(line("Paid", baht(extra), true));
            payment.add("items", items);
            if (!booking.has("payments")) {
                booking.add("payments", new JsonArray());
            }
            booking.getAsJsonArray("payments").add(payment);
            return Store.message(true, "Paid " + baht(extra) + " from your wallet.");
        }
    }

    // ---- reports

    /** The user's ended bookings that cost something, newest first, in the used-service list's shape. */
    private JsonObject paymentReport(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (store) {
            for (JsonObject booking : store.bookings.values()) {
                if (Store.text(booking, "user").equals(Store.text(user, "phone")) && !inProcess(booking) && cost(booking) > 0) {
                    mine.add(booking);
                }
            }
        }
        mine.sort((a, b) -> time(b).compareTo(time(a)));
        JsonArray list = new JsonArray();
        String lastDay = null;
        for (JsonObject booking : mine) {
            String day = new SimpleDateFormat("EEEE d MMMM yyyy", Locale.US).format(time(booking));
            JsonObject row = new JsonObject();
            row.addProperty("booking_no", Store.text(booking, "booking_no"));
            row.addProperty("new_date", !day.equals(lastDay));
            row.addProperty("date_time", day);
            row.addProperty("timestamp", new SimpleDateFormat("HH:mm", Locale.US).format(time(booking)));
            row.addProperty("in_process", false);
            row.addProperty("text_process", "");
            row.addProperty("station_name", Store.text(booking, "station_name"));
            row.addProperty("address", Store.text(booking, "station_desc"));
            row.addProperty("picture", Store.text(booking, "picture"));
            list.add(row);
            lastDay = day;
        }
        return list.size() == 0 ? Store.fail("No payments yet") : Store.ok(list);
    }

    /** The payments of one ended booking: those made here, or for a booking seeded as ended, its fee. */
    private JsonObject billing(StandInServer.Req req) {
        synchronized (store) {
            JsonObject booking = mine(req);
            if (booking == null) {
                return Store.fail("The booking was not found.");
            }
            if (booking.has("payments")) {
                return Store.ok(booking.getAsJsonArray("payments").deepCopy());
            }
            JsonArray payments = new JsonArray();
            if (!inProcess(booking) && !booking.has("extra") && cost(booking) > 0) {
                JsonObject payment = new JsonObject();
                payment.addProperty("name", "Service fee");
                payment.addProperty("date", new SimpleDateFormat("d MMM yyyy", Locale.US).format(time(booking)) + " " + Store.text(booking, "check_out_time"));
                payment.addProperty("station_name", Store.text(booking, "station_name"));
                payment.addProperty("card_number", "Wallet");
                payment.addProperty("ref_number", Store.text(booking, "booking_no"));
                payment.addProperty("transaction_number", "T" + Store.text(booking, "booking_no"));
                payment.addProperty("total_payment", baht(cost(booking)));
                JsonArray items = new JsonArray();
                items.add(line("Energy", kwh(number(booking, "energy")), true));
                items.add(line("Service rate", rateText(booking), true));
                items.add(line("Paid", baht(cost(booking)), true));
                payment.add("items", items);
                payments.add(payment);
            }
            return Store.ok(payments);
        }
    }

    // ---- the outstanding balance, paid by card before the account is deleted

    private JsonObject outstandingInformation(JsonObject user) {
        synchronized (store) {
            double outstanding = number(user, "outstanding");
            JsonArray detail = new JsonArray();
            double listed = 0;
            for (JsonObject booking : store.bookings.values()) {
                double extra = number(booking, "extra");
                if (Store.text(booking, "user").equals(Store.text(user, "phone")) && extra > 0) {
                    detail.add(line(Store.text(booking, "station_name") + ", booking " + Store.text(booking, "booking_no"), baht(extra), false));
                    listed += extra;
                }
            }
            if (outstanding - listed > 0.004) {
                detail.add(line("Other charges", baht(outstanding - listed), false));
            }
            detail.add(line("Outstanding balance", baht(outstanding), true));
            JsonObject data = new JsonObject();
            data.addProperty("total_payment", outstanding);
            data.addProperty("text_total_payment", baht(outstanding));
            data.addProperty("description", "Outstanding balance");
            data.add("detail", detail);
            data.addProperty("require_cvv", Store.text(store.seed.getAsJsonObject("wallet_top_up"), "require_cvv").equals("true") ? "Y" : "N");
            data.addProperty("is_can_use_promotion", false);
            JsonArray cards = user.has("creditcards") ? user.getAsJsonArray("creditcards") : new JsonArray();
            if (cards.size() > 0) {
                JsonObject card = cards.get(0).getAsJsonObject().deepCopy();
                card.addProperty("payment_channel_id", "1");
                card.addProperty("country_code", "TH");
                card.addProperty("require_cvv", data.get("require_cvv").getAsString().equals("Y"));
                data.add("default_payment_channel", card);
            }
            return Store.ok(data);
        }
    }

    /** Starts a card payment of the whole outstanding balance, kept with the reason the account is deleted for. */
    private JsonObject payOutstanding(StandInServer.Req req) {
        JsonObject user = req.user();
        synchronized (store) {
            double outstanding = number(user, "outstanding");
            JsonObject data = new JsonObject();
            data.addProperty("description", "Outstanding balance");
            data.addProperty("total_amount", outstanding);
            data.addProperty("pay", outstanding > 0);
            if (outstanding > 0) {
                String paymentNo = "OUT" + store.nextId();
                JsonObject payment = new JsonObject();
                payment.addProperty("amount", outstanding);
                payment.addProperty("reason_id", req.get("reason_id"));
                payment.addProperty("reason", req.get("reason"));
                if (!user.has("outstanding_payments")) {
                    user.add("outstanding_payments", new JsonObject());
                }
                user.getAsJsonObject("outstanding_payments").add(paymentNo, payment);
                data.addProperty("payment_no", paymentNo);
            } else {
                data.addProperty("payment_no", "");
            }
            JsonObject reply = Store.ok(null);
            reply.addProperty("data", data.toString());
            return reply;
        }
    }

    /**
     * The payment gateway's result for an outstanding payment: approved ("00"), the balance is
     * cleared and the account deleted, as the user asked; otherwise nothing is paid and the user
     * may pay again.
     */
    private JsonObject outstandingPaid(StandInServer s, StandInServer.Req req) {
        JsonObject user = req.user();
        synchronized (store) {
            JsonObject payments = user.getAsJsonObject("outstanding_payments");
            JsonElement payment = payments == null ? null : payments.get(req.get("payment_no"));
            if (payment == null) {
                return Store.fail("The payment was not found.");
            }
            if (!req.get("respCode").equals("00")) {
                JsonObject data = new JsonObject();
                data.addProperty("pay_again", true);
                data.addProperty("message", "Your outstanding balance of " + baht(payment.getAsJsonObject().get("amount").getAsDouble())
                        + " is not paid. Do you want to pay again?");
                JsonObject reply = Store.fail("The payment was not completed");
                reply.add("data", data);
                return reply;
            }
            user.addProperty("outstanding", 0);
            for (JsonObject booking : store.bookings.values()) {
                if (Store.text(booking, "user").equals(Store.text(user, "phone"))) {
                    booking.addProperty("extra", 0);
                }
            }
            store.remove(user);
            s.log("outstanding paid (" + req.get("payment_no") + ") and account deleted " + Store.text(user, "phone") + " ("
                    + Store.text(payment.getAsJsonObject(), "reason_id") + ": " + Store.text(payment.getAsJsonObject(), "reason") + ")");
            return Store.message(true, "Your outstanding balance is paid and your account is deleted.");
        }
    }

    // ---- helpers

    private JsonObject mine(StandInServer.Req req) {
        JsonObject booking = store.bookings.get(req.get("booking_no"));
        return booking != null && Store.text(booking, "user").equals(Store.text(req.user(), "phone")) ? booking : null;
    }

    private static JsonObject picture(String path) {
        JsonObject data = new JsonObject();
        data.addProperty("path", path);
        data.addProperty("extension", "png");
        return Store.okText(data);
    }

    /** The booking's process mode, else its connector's, else by energy. */
    private String processMode(JsonObject booking) {
        if (!Store.text(booking, "process_mode_id").isEmpty()) {
            return Store.text(booking, "process_mode_id");
        }
        JsonObject connector = StationApi.connector(store, Store.text(booking, "connector_id"));
        return connector == null || Store.text(connector, "process_mode_id").isEmpty() ? "1" : Store.text(connector, "process_mode_id");
    }

    /** The charger (of the stations seed) that has the booking's connector, or null. */
    private JsonObject charger(JsonObject booking) {
        JsonObject station = StationApi.station(store, Store.text(booking, "station_id"));
        if (station == null || !station.has("chargers")) {
            return null;
        }
        for (JsonElement charger : station.getAsJsonArray("chargers")) {
            for (JsonElement connector : charger.getAsJsonObject().getAsJsonArray("connectors")) {
                if (Store.text(connector.getAsJsonObject(), "connector_id").equals(Store.text(booking, "connector_id"))) {
                    return charger.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The name of the door the charger's cable is stored behind, or "" for a charger without one. */
    private String door(JsonObject booking) {
        JsonObject charger = charger(booking);
        JsonElement door = charger == null ? null : config.getAsJsonObject("cable_doors").get(Store.text(charger, "charger_id"));
        return door == null ? "" : door.getAsString();
    }

    /** The station's energy rate (THB/kWh, from its "by energy" service rate), else the booking's. */
    private double rate(JsonObject booking) {
        JsonObject station = StationApi.station(store, Store.text(booking, "station_id"));
        JsonObject rates = station == null ? null : station.getAsJsonObject("service_rates");
        if (rates != null && rates.has("1")) {
            String price = Store.text(rates.getAsJsonObject("1"), "service_rate_price").replaceAll("[^0-9.].*$", "");
            if (!price.isEmpty()) {
                return Double.parseDouble(price);
            }
        }
        return number(booking, "price_per_kwh");
    }

    private String rateText(JsonObject booking) {
        return String.format(Locale.US, "%.2f THB/kWh", rate(booking));
    }

    /** The charger's power in kW, from the connector's "discharge_electricity". */
    private double power(JsonObject booking) {
        JsonObject connector = StationApi.connector(store, Store.text(booking, "connector_id"));
        String kw = connector == null ? "" : Store.text(connector, "discharge_electricity").replaceAll("[^0-9.].*$", "");
        return kw.isEmpty() ? 0 : Double.parseDouble(kw);
    }

    private double energy(JsonObject booking, long now) {
        double energy = number(booking, "energy");
        if (booking.has("charging_since")) {
            energy += power(booking) * (now - booking.get("charging_since").getAsLong()) / 3600000.0;
        }
        return energy;
    }

    private static long chargeMillis(JsonObject booking, long now) {
        long millis = booking.has("charge_ms") ? booking.get("charge_ms").getAsLong() : 0;
        if (booking.has("charging_since")) {
            millis += now - booking.get("charging_since").getAsLong();
        }
        return millis;
    }

    private static long remaining(JsonObject booking, long now) {
        return booking.get("window_end").getAsLong() - now;
    }

    private double cost(JsonObject booking) {
        return booking.has("cost") ? number(booking, "cost") : round(number(booking, "energy") * rate(booking));
    }

    private double balance(JsonObject user) {
        return store.wallet(user).get("balance").getAsDouble();
    }

    private static boolean inProcess(JsonObject booking) {
        String status = Store.text(booking, "status");
        return !status.equals("finished") && !status.equals("cancelled");
    }

    private static boolean flag(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() && object.get(name).getAsBoolean();
    }

    private static double number(JsonObject object, String name) {
        String value = Store.text(object, name);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static Date time(JsonObject booking) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(Store.text(booking, "timestamp"));
        } catch (java.text.ParseException e) {
            return new Date(0);
        }
    }

    private static String clock(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(millis));
    }

    private static String hoursMinutes(long millis) {
        return String.format(Locale.US, "%02d:%02d", millis / 3600000, millis / 60000 % 60);
    }

    private static String hoursMinutesSeconds(long millis) {
        return String.format(Locale.US, "%02d:%02d:%02d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60);
    }

    private static String baht(double amount) {
        return String.format(Locale.US, "%,.2f THB", amount);
    }

    private static String kwh(double energy) {
        return String.format(Locale.US, "%.2f kWh", energy);
    }

    private static JsonObject detail(String key, String value, String description) {
        JsonObject detail = new JsonObject();
        detail.addProperty("key", key);
        detail.addProperty("value", value);
        detail.addProperty("description", description);
        return detail;
    }

    private static JsonObject line(String left, String right, boolean dark) {
        JsonObject line = new JsonObject();
        line.addProperty("l", left);
        line.addProperty("r", right);
        line.addProperty("is_dark_color", dark);
        return line;
    }
}
