package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Booking calls of the center API: reserving a charger, walk-in by QR code or access code (the
 * seed's "access_codes", by charger id), plug and lock guidance, booking payment. A connector is taken while a booking not finished or
 * cancelled holds it (or a booking whose payment failed, kept on its user as "unpaid_bookings"),
 * or while its seed status is not an available one. The cable's state is the seed connector's
 * "plugged" (the car's owner plugs it in) and, for a socket behind a door ("door", the bookings'
 * "more_connector"), "door_opened" (the charger opens it when told to). A charger's
 * "more_connector" means a walk-in chooses among its connectors. Bookings are paid from the wallet.
 */
class BookingApi {
    private final StandInServer server;
    private final Store store;
    private final JsonObject limits;

    private BookingApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.limits = store.seed.getAsJsonObject("booking_limits");
        // The chargers of this area's seed join their stations.
        for (JsonElement row : store.seed.getAsJsonArray("booking_chargers")) {
            JsonObject station = StationApi.station(store, Store.text(row.getAsJsonObject(), "station_id"));
            station.getAsJsonArray("chargers").add(row.getAsJsonObject().getAsJsonObject("charger").deepCopy());
        }
    }

    static void register(StandInServer s) {
        BookingApi api = new BookingApi(s);

        s.center("GET", "stations/check_reserve", true, req -> {
            JsonObject station = StationApi.station(api.store, req.get("station_id"));
            if (station == null || !flag(station, "can_be_reserve") || !Store.text(station, "status_id").equals("1")) {
                return Store.fail("This station does not take reservations now.");
            }
            return Store.message(true, "You can reserve a charger at " + Store.text(station, "name"));
        });

        s.center("GET", "stations/reserve_connector", true, req -> api.reserveConnectors(req));
        s.center("GET", "stations/more_connector", true, req -> api.moreConnector(req));
        s.center("POST", "stations/process", true, req -> api.process(req));
        s.center("POST", "stations/estimate_battery", true, req -> api.estimate(req));
        s.center("POST", "stations/scan_qr_code_charger", true, req -> api.scan(req, api.chargerByPoint(req.get("charger_point_name")), "QR code " + req.get("charger_point_name")));
        s.center("POST", "stations/access_code", true, req -> api.accessCode(req));
        s.center("GET", "stations/plug_connector", true, req -> api.plugConnector(req));

        // Guidance pictures: where to scan (by action), how to plug and how to lock, by charger.
        s.center("GET", "image_step/open_scan", false, req -> picture("media/steps/open-scan-" + req.get("action") + ".png"));
        s.center("GET", "image_step/plug_connector", false, req -> {
            s.log("plug picture for charger " + req.get("charger_id"));
            return picture("media/steps/plug-connector-" + req.get("charger_id") + ".png");
        });
        s.center("GET", "image_step/lock_car", false, req -> {
            s.log("lock picture for charger " + req.get("charger_id"));
            return picture("media/steps/lock-car-" + req.get("charger_id") + ".png");
        });

        s.center("GET", "charging/check_status_plug", true, req -> api.checkStatusPlug(req));
        s.center("GET", "charging/open_door", true, req -> api.openDoor(req));

        s.center("POST", "booking/info", true, req -> api.info(req));
        s.center("POST", "wallet/check_wallet", true, req -> api.checkWallet(req));
        s.center("POST", "booking/reserve", true, req -> api.reserve(req));
        s.center("POST", "booking/cancel_payment", true, req -> api.cancelPayment(req));
        s.center("GET", "booking/warning_time_end_off_peak", true, req -> api.offPeakWarning(req));
        s.center("POST", "gift_card/verify", true, req -> api.verifyGiftCard(req));
    }

    // ---- stations and connectors

    /** The station, charger and connector of a connector id, or null. */
    private JsonObject[] place(String connectorId) {
        for (JsonElement station : store.seed.getAsJsonArray("stations")) {
            for (JsonElement charger : chargers(station.getAsJsonObject())) {
                for (JsonElement connector : charger.getAsJsonObject().getAsJsonArray("connectors")) {
                    if (Store.text(connector.getAsJsonObject(), "connector_id").equals(connectorId)) {
                        return new JsonObject[]{station.getAsJsonObject(), charger.getAsJsonObject(), connector.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** The station and charger of a charger id, or null. */
    private JsonObject[] chargerById(String chargerId) {
        for (JsonElement station : store.seed.getAsJsonArray("stations")) {
            for (JsonElement charger : chargers(station.getAsJsonObject())) {
                if (Store.text(charger.getAsJsonObject(), "charger_id").equals(chargerId)) {
                    return new JsonObject[]{station.getAsJsonObject(), charger.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The station and charger whose charge point name (its QR code) is given, or null. */
    private JsonObject[] chargerByPoint(String pointName) {
        for (JsonElement station : store.seed.getAsJsonArray("stations")) {
            for (JsonElement charger : chargers(station.getAsJsonObject())) {
                if (Store.text(charger.getAsJsonObject(), "charger_point_name").equalsIgnoreCase(pointName.trim())) {
                    return new JsonObject[]{station.getAsJsonObject(), charger.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonArray chargers(JsonObject station) {
        JsonArray chargers = station.getAsJsonArray("chargers");
        return chargers == null ? new JsonArray() : chargers;
    }

    /** The booking (paid or not) that holds the connector, or null when none does. */
    private JsonObject holder(String connectorId) {
        synchronized (store) {
            for (JsonObject booking : store.bookings.values()) {
                if (Store.text(booking, "connector_id").equals(connectorId) && inProcess(booking)) {
                    return booking;
                }
            }
            for (JsonObject user : store.users) {
                for (Map.Entry<String, JsonElement> booking : unpaid(user).entrySet()) {
                    if (Store.text(booking.getValue().getAsJsonObject(), "connector_id").equals(connectorId)) {
                        return booking.getValue().getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The user's bookings whose payment failed, by number: each holds its connector until paid or cancelled. */
    private JsonObject unpaid(JsonObject user) {
        synchronized (store) {
            if (!user.has("unpaid_bookings")) {
                user.add("unpaid_bookings", new JsonObject());
            }
            return user.getAsJsonObject("unpaid_bookings");
        }
    }

    private static boolean inProcess(JsonObject booking) {
        String status = Store.text(booking, "status");
        return !status.equals("finished") && !status.equals("cancelled");
    }

    private static boolean mine(JsonObject booking, JsonObject user) {
        return booking != null && Store.text(booking, "user").equals(Store.text(user, "phone"));
    }

    /** Whether the connector's own state (out of service, charging) lets anyone use it. */
    private boolean working(JsonObject connector) {
        for (JsonElement row : store.seed.getAsJsonArray("connector_statuses")) {
            if (Store.text(row.getAsJsonObject(), "status_id").equals(Store.text(connector, "status_id"))) {
                return row.getAsJsonObject().get("available").getAsBoolean();
            }
        }
        return false;
    }

    /** Free for this user: working and held by no booking, or held by one of the user's own. */
    private boolean freeFor(JsonObject connector, JsonObject user) {
        JsonObject holder = holder(Store.text(connector, "connector_id"));
        return working(connector) && (holder == null || mine(holder, user));
    }

    /** The state shown for a connector: Available, Reserved, In use or the seed's own state. */
    private String state(JsonObject connector) {
        JsonObject holder = holder(Store.text(connector, "connector_id"));
        if (!working(connector)) {
            return name("connector_statuses", "status_id", Store.text(connector, "status_id"), "status");
        }
        if (holder == null) {
            return "Available";
        }
        return flag(holder, "check_in") ? "In use" : "Reserved";
    }

    private static boolean fits(JsonObject car, JsonObject connector) {
        JsonArray types = car.getAsJsonArray("connector_type_id");
        if (types == null) {
            return true;
        }
        for (JsonElement type : types) {
            if (type.getAsString().equals(Store.text(connector, "connector_type_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's car sent by license and province, or one built from the sent model. */
    private JsonObject car(StandInServer.Req req) {
        synchronized (store) {
            for (JsonElement row : store.cars(req.user())) {
                JsonObject car = row.getAsJsonObject();
                if (Store.text(car, "car_license").equalsIgnoreCase(req.get("car_license").trim())
                        && Store.text(car, "province_id").equals(req.get("car_province_id"))) {
                    return car;
                }
            }
        }
        JsonObject car = new JsonObject();
        JsonObject model = row("car_models", "car_model_id", req.get("car_model_id"));
        if (model != null) {
            car = model;
        }
        car.addProperty("car_license", req.get("car_license"));
        car.addProperty("province_id", req.get("car_province_id"));
        car.addProperty("province_name", name("provinces", "pro_id", req.get("car_province_id"), "name"));
        car.addProperty("car_brand_name", brand(req.get("car_brand_id")));
        return car;
    }

    private String brand(String id) {
        JsonObject brands = store.seed.getAsJsonObject("car_brands");
        for (String group : new String[]{"partner", "other"}) {
            for (JsonElement row : brands == null ? new JsonArray() : brands.getAsJsonArray(group)) {
                if (Store.text(row.getAsJsonObject(), "car_brand_id").equals(id)) {
                    return Store.text(row.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** The station's connectors that fit the car, by charger type, with their state for this user. */
    private JsonObject reserveConnectors(StandInServer.Req req) {
        JsonObject station = StationApi.station(store, req.get("station_id"));
        if (station == null || !flag(station, "can_be_reserve")) {
            return Store.fail("This station does not take reservations now.");
        }
        JsonObject car = car(req);
        JsonArray groups = StationApi.connectorGroups(store, station);
        JsonArray shown = new JsonArray();
        for (JsonElement group : groups) {
            JsonArray details = new JsonArray();
            for (JsonElement detail : group.getAsJsonObject().getAsJsonArray("details")) {
                JsonArray connectors = new JsonArray();
                for (JsonElement entry : detail.getAsJsonObject().getAsJsonArray("list_connector")) {
                    JsonObject connector = place(Store.text(entry.getAsJsonObject(), "connector_id"))[2];
                    if (!fits(car, connector)) {
                        continue;
                    }
                    boolean free = freeFor(connector, req.user());
                    entry.getAsJsonObject().addProperty("connector_available", free);
                    entry.getAsJsonObject().addProperty("charger_available", free);
                    entry.getAsJsonObject().addProperty("status", state(connector));
                    connectors.add(entry);
                }
                if (connectors.size() > 0) {
                    detail.getAsJsonObject().add("list_connector", connectors);
                    details.add(detail);
                }
            }
            if (details.size() > 0) {
                group.getAsJsonObject().add("details", details);
                shown.add(group);
            }
        }
        JsonObject reply = Store.ok(shown);
        reply.addProperty("message", shown.size() == 0
                ? "No connector at " + Store.text(station, "name") + " fits your " + Store.text(car, "car_model_name") + "."
                : "Choose a free connector. Your booking holds it for " + limits.get("hold_minutes").getAsInt() + " minutes.");
        return reply;
    }

    /** The cables (DC) and sockets (AC) of a charger with several connectors. */
    private JsonObject moreConnector(StandInServer.Req req) {
        JsonObject[] found = chargerById(req.get("charger_id"));
        if (found == null) {
            return Store.fail("The charger was not found.");
        }
        JsonObject car = car(req);
        JsonObject dc = null, ac = null;
        for (JsonElement row : found[1].getAsJsonArray("connectors")) {
            JsonObject connector = row.getAsJsonObject();
            boolean isDc = Store.text(connector, "connector_type_id").equals("3");
            JsonObject side = isDc ? dc : ac;
            if (side == null) {
                side = new JsonObject();
                side.addProperty("power", Store.text(connector, "discharge_electricity"));
                side.addProperty("type", name("connector_types", "connector_type_id", Store.text(connector, "connector_type_id"), "connector_type_name"));
                side.addProperty("notice", isDc ? "" : "Sockets C and D need your own charging cable.");
                side.add("list", new JsonArray());
                if (isDc) {
                    dc = side;
                } else {
                    ac = side;
                }
            }
            JsonObject item = new JsonObject();
            for (String field : new String[]{"connector_name", "connector_id", "connector_type_id", "description", "parking_lot", "process_mode_id"}) {
                item.addProperty(field, Store.text(connector, field));
            }
            item.addProperty("connector_type_name", side.get("type").getAsString());
            boolean usable = fits(car, connector) && freeFor(connector, req.user());
            item.addProperty("status_id", usable ? "1" : "2");
            item.addProperty("status", !fits(car, connector) ? "Does not fit your car" : state(connector));
            side.getAsJsonArray("list").add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("picture", Store.text(found[1], "picture"));
        data.addProperty("notice", "Choose a cable or a socket of " + Store.text(found[1], "name") + ".");
        data.add("dc", dc);
        data.add("ac", ac);
        return Store.okText(data);
    }

    /** What the chosen connector offers this car: the amounts or packages of its process mode. */
    private JsonObject process(StandInServer.Req req) {
        JsonObject[] place = place(req.get("connector_id"));
        if (place == null) {
            return Store.fail("The connector was not found.");
        }
        JsonObject station = place[0], charger = place[1], connector = place[2];
        JsonObject car = car(req);
        String refused = refusal(req.user(), car, connector);
        if (refused != null) {
            return Store.fail(refused);
        }
        String mode = Store.text(connector, "process_mode_id");
        double rate = rate(station);
        double chargerKw = number(Store.text(connector, "discharge_electricity"));
        double carKw = number(Store.text(car, "on_board"));
        boolean isDc = Store.text(charger, "charger_type_id").equals("2") && Store.text(connector, "connector_type_id").equals("3");
        double kw = isDc || carKw == 0 ? chargerKw : Math.min(chargerKw, carKw);

        JsonObject data = new JsonObject();
        data.addProperty("process_mode_id", mode);
        data.addProperty("process_mode_name", name("process_modes", "process_mode_id", mode, "process_mode_name"));
        data.addProperty("more_connector", flag(connector, "door"));
        data.addProperty("discharge", "up to " + plain(kw) + " kW");
        data.addProperty("hide_customize_mode_unit", "N");

        JsonObject carData = new JsonObject();
        carData.addProperty("car_license", Store.text(car, "car_license"));
        carData.addProperty("car_brand_name", Store.text(car, "car_brand_name"));
        carData.addProperty("car_model_name", Store.text(car, "car_model_name"));
        carData.addProperty("car_province_id", Store.text(car, "province_id"));
        carData.addProperty("car_province", Store.text(car, "province_name"));
        carData.addProperty("description", "Battery " + Store.text(car, "battery_size") + ", on-board charger " + Store.text(car, "on_board_charger"));
        data.add("car", carData);

        String typeName = name("connector_types", "connector_type_id", Store.text(connector, "connector_type_id"), "connector_type_name");
        if (mode.equals("1")) {
            JsonObject unit = new JsonObject();
            unit.addProperty("notice", "");
            unit.addProperty("time_period", Store.text(station, "work_day_message"));
            unit.addProperty("station_open_time", Store.text(station, "work_day_status"));
            unit.addProperty("min_amount", plain(limits.get("min_amount").getAsDouble()));
            unit.addProperty("max_amount", plain(limits.get("max_amount").getAsDouble()));
            unit.addProperty("warning_min_amount", "The smallest amount is " + money(limits.get("min_amount").getAsDouble()) + " THB.");
            unit.addProperty("warning_max_amount", "The largest amount is " + money(limits.get("max_amount").getAsDouble()) + " THB.");
            unit.addProperty("warning_text", "Or type an amount from " + money(limits.get("min_amount").getAsDouble()) + " to " + money(limits.get("max_amount").getAsDouble()) + " THB.");
            double full = fullCharge(car, rate);
            unit.addProperty("text_full_charge", "A full charge of your " + Store.text(car, "battery_size") + " battery costs about "
                    + money(full) + " THB. What you don't use goes back to your wallet.");
            JsonObject serviceRate = new JsonObject();
            serviceRate.addProperty("left", "Service rate");
            serviceRate.addProperty("right", money(rate) + " THB/kWh");
            JsonArray deposits = new JsonArray();
            JsonObject rates = station.getAsJsonObject("service_rates");
            JsonObject energy = rates == null ? null : rates.getAsJsonObject("1");
            for (JsonElement deposit : energy == null || !energy.has("deposit") ? new JsonArray() : energy.getAsJsonArray("deposit")) {
                if (Store.text(deposit.getAsJsonObject(), "charger_type_id").equals(Store.text(charger, "charger_type_id"))) {
                    deposits.add(leftRight(Store.text(deposit.getAsJsonObject(), "deposit_text"), Store.text(deposit.getAsJsonObject(), "deposit_amount")));
                }
            }
            serviceRate.add("detail", deposits);
            unit.add("service_rate", serviceRate);
            JsonObject connectorData = new JsonObject();
            connectorData.addProperty("connector_type_name", typeName);
            connectorData.addProperty("description", Store.text(connector, "discharge_electricity") + " - " + Store.text(charger, "name") + " " + Store.text(connector, "connector_name"));
            unit.add("connector", connectorData);
            JsonArray amounts = new JsonArray();
            for (JsonElement row : store.seed.getAsJsonArray("booking_amounts")) {
                JsonObject amount = new JsonObject();
                amount.add("id", row.getAsJsonObject().get("id"));
                String label = Store.text(row.getAsJsonObject(), "amount");
                amount.addProperty("amount", row.getAsJsonObject().has("value") ? label : label + " (" + money(full) + " THB)");
                amounts.add(amount);
            }
            unit.add("list_amount", amounts);
            data.add("unit", unit);
        } else {
            data.add("parking", packages(station));
        }

        JsonObject group = new JsonObject();
        group.addProperty("on_board", Store.text(car, "on_board_charger").isEmpty() ? null : Store.text(car, "on_board_charger"));
        group.addProperty("charger_discharge", Store.text(connector, "discharge_electricity"));
        group.addProperty("use_charger", carKw == 0 || chargerKw <= carKw);
        group.addProperty("notice", "Your car charges at up to " + plain(kw) + " kW here, the lower of your car's and the charger's power.");
        data.add("detail_group_car", group);

        JsonObject extra = new JsonObject();
        String typeOfCharger = name("charger_types", "charger_type_id", Store.text(charger, "charger_type_id"), "charger_type_name");
        extra.addProperty("description", "(" + typeOfCharger + ")");
        JsonArray list = new JsonArray();
        JsonArray extras = station.getAsJsonArray("extra_services");
        for (JsonElement row : extras == null ? new JsonArray() : extras) {
            if (Store.text(row.getAsJsonObject(), "charger_type").equals(typeOfCharger)) {
                list.addAll(row.getAsJsonObject().getAsJsonArray("list").deepCopy());
            }
        }
        extra.add("list", list);
        data.add("extra_service", extra);
        return Store.ok(data);
    }

    /** Why the user can't book the connector with the car, or null when nothing stands in the way. */
    private String refusal(JsonObject user, JsonObject car, JsonObject connector) {
        String name = "Connector " + Store.text(connector, "connector_name") + " (" + Store.text(connector, "parking_lot") + ")";
        if (!working(connector)) {
            return name + " is " + state(connector).toLowerCase(Locale.ROOT) + ". Please choose another connector.";
        }
        if (!freeFor(connector, user)) {
            return name + " has just been taken. Please choose another connector.";
        }
        if (!fits(car, connector)) {
            return "Your " + Store.text(car, "car_model_name") + " cannot use the "
                    + name("connector_types", "connector_type_id", Store.text(connector, "connector_type_id"), "connector_type_name") + " connector.";
        }
        return null;
    }

    /** The parking packages of the station, one option each (price after the " - "). */
    private JsonArray packages(JsonObject station) {
        JsonArray options = new JsonArray();
        JsonObject rates = station.getAsJsonObject("service_rates");
        for (String mode : new String[]{"3", "2"}) {
            JsonObject rate = rates == null ? null : rates.getAsJsonObject(mode);
            for (JsonElement row : rate == null ? new JsonArray() : rate.getAsJsonArray("package")) {
                if (row.isJsonPrimitive()) {
                    options.add(option(mode + "-" + options.size(), row.getAsString()));
                    continue;
                }
                JsonObject pack = row.getAsJsonObject();
                int i = 0;
                for (JsonElement line : pack.getAsJsonArray("list")) {
                    options.add(option(Store.text(pack, "package_id") + "-" + (++i),
                            Store.text(pack, "package_name") + " (" + Store.text(pack, "power") + "): " + line.getAsString()));
                }
            }
        }
        return options;
    }

    private static JsonObject option(String id, String description) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("description", description);
        option.addProperty("warning_msg", "");
        option.addProperty("disabled", false);
        return option;
    }

    /** Battery levels (percent) to energy and price for the car at the station's rate. */
    private JsonObject estimate(StandInServer.Req req) {
        JsonObject[] place = place(req.get("connector_id"));
        if (place == null) {
            return Store.fail("The connector was not found.");
        }
        JsonObject car = car(req);
        int remaining = Math.max(0, (int) number(req.get("remaining")));
        int desired = (int) number(req.get("desired"));
        desired = desired <= 0 ? 100 : Math.min(100, desired);
        double battery = number(Store.text(car, "battery"));
        double energy = Math.max(0, desired - remaining) * battery / 100;
        JsonObject unit = new JsonObject();
        unit.addProperty("remaining", remaining);
        unit.addProperty("desired", desired);
        unit.addProperty("percent_remaining", remaining + "%");
        unit.addProperty("percent_desired", desired + "%");
        unit.addProperty("desired_battery", money(energy) + " kWh");
        unit.addProperty("price", money(energy * rate(place[0])) + " THB");
        return Store.okText(unit);
    }

    // ---- walk-in

    private JsonObject accessCode(StandInServer.Req req) {
        String code = req.get("access_code").trim();
        JsonObject codes = store.seed.getAsJsonObject("access_codes");
        for (Map.Entry<String, JsonElement> entry : codes.entrySet()) {
            if (entry.getValue().getAsString().equals(code)) {
                JsonObject[] found = chargerById(entry.getKey());
                if (found != null && !flag(found[0], "support_access_code")) {
                    return Store.fail("This station does not take access codes. Please scan the QR code.");
                }
                return scan(req, found, "Access code " + code);
            }
        }
        return Store.fail("Access code " + code + " was not found. Check the code on the charger's screen.");
    }

    /**
     * The charger scanned (or named by its access code): the user's own booking there, or what a
     * walk-in can use (one connector, plugged or not, or a choice of several).
     */
    private JsonObject scan(StandInServer.Req req, JsonObject[] found, String what) {
        if (found == null) {
            return Store.fail(what + " is not one of our chargers.");
        }
        JsonObject user = req.user();
        JsonObject station = found[0], charger = found[1];
        JsonObject data = new JsonObject();
        data.addProperty("station_id", Store.text(station, "id"));
        data.addProperty("station_name", Store.text(station, "name"));
        data.addProperty("description", Store.text(station, "description"));
        data.addProperty("charger_id", Store.text(charger, "charger_id"));
        data.addProperty("more_connector", flag(charger, "more_connector"));
        for (JsonElement row : charger.getAsJsonArray("connectors")) {
            JsonObject connector = row.getAsJsonObject();
            JsonObject holder = holder(Store.text(connector, "connector_id"));
            if (holder != null && mine(holder, user) && store.bookings.containsKey(Store.text(holder, "booking_no"))) {
                data.addProperty("have_booking", true);
                data.addProperty("booking_no", Store.text(holder, "booking_no"));
                data.addProperty("connector_id", Store.text(connector, "connector_id"));
                data.addProperty("parking_lot", Store.text(connector, "parking_lot"));
                data.addProperty("process_mode_id", Store.text(holder, "process_mode_id"));
                data.addProperty("check_in", flag(holder, "check_in"));
                data.addProperty("plug", flag(connector, "plugged"));
                data.addProperty("is_charging", flag(holder, "is_have_charging"));
                data.addProperty("is_expired", flag(holder, "is_expired"));
                data.addProperty("more_connector", flag(holder, "more_connector"));
                return Store.ok(data);
            }
        }
        if (!flag(station, "can_be_walk_in") || !Store.text(station, "status_id").equals("1")) {
            return Store.fail(Store.text(station, "name") + " does not take walk-in customers now.");
        }
        JsonObject chosen = null;
        int free = 0;
        for (JsonElement row : charger.getAsJsonArray("connectors")) {
            JsonObject connector = row.getAsJsonObject();
            if (freeFor(connector, user)) {
                free++;
                if (chosen == null || flag(connector, "plugged") && !flag(chosen, "plugged")) {
                    chosen = connector;
                }
            }
        }
        if (chosen == null) {
            return Store.fail(Store.text(charger, "name") + " is in use by another customer. Please use another charger.");
        }
        data.addProperty("have_booking", false);
        if (flag(charger, "more_connector")) {
            data.addProperty("parking_lot", "");
            data.addProperty("plug", false);
        } else {
            data.addProperty("connector_id", Store.text(chosen, "connector_id"));
            data.addProperty("parking_lot", Store.text(chosen, "parking_lot"));
            data.addProperty("process_mode_id", Store.text(chosen, "process_mode_id"));
            data.addProperty("plug", flag(chosen, "plugged"));
        }
        data.addProperty("check_in", false);
        data.addProperty("is_charging", false);
        data.addProperty("is_expired", false);
        data.addProperty("booking_no", "");
        JsonObject reply = Store.ok(data);
        reply.addProperty("message", free + " connector(s) free");
        return reply;
    }

    private JsonObject plugConnector(StandInServer.Req req) {
        JsonObject[] place = place(req.get("connector_id"));
        if (place == null) {
            return Store.fail("The connector was not found.");
        }
        JsonObject connector = place[2];
        if (!freeFor(connector, req.user())) {
            return Store.fail("Connector " + Store.text(connector, "connector_name") + " is in use by another customer.");
        }
        if (!flag(connector, "plugged")) {
            return Store.fail("Connector " + Store.text(connector, "connector_name") + " is not plugged in yet. Plug it into your car and try again.");
        }
        JsonObject holder = holder(Store.text(connector, "connector_id"));
        if (holder != null) {
            holder.addProperty("plug", true);
        }
        return Store.message(true, "Connector " + Store.text(connector, "connector_name") + " is plugged in.");
    }

    /** The plug state for the user's booking: the time left to plug in, and the door of a socket behind one. */
    private JsonObject checkStatusPlug(StandInServer.Req req) {
        JsonObject[] place = place(req.get("connector_id"));
        if (place == null) {
            return Store.fail("The connector was not found.");
        }
        JsonObject connector = place[2];
        JsonObject holder = holder(Store.text(connector, "connector_id"));
        long hold = limits.get("hold_minutes").getAsLong() * 60000;
        long left = hold;
        if (mine(holder, req.user())) {
            left = Math.max(0, time(Store.text(holder, "timestamp")) + hold - System.currentTimeMillis());
        }
        JsonObject data = new JsonObject();
        data.addProperty("process_mode_id", Store.text(connector, "process_mode_id"));
        data.addProperty("more_connector", flag(connector, "door"));
        data.addProperty("duration", left);
        data.addProperty("door_opened", flag(connector, "door_opened"));
        return Store.okText(data);
    }

    /** Opens the door in front of the connector for the user whose booking holds it. */
    private JsonObject openDoor(StandInServer.Req req) {
        JsonObject[] place = place(req.get("connector_id"));
        if (place == null) {
            return Store.fail("The connector was not found.");
        }
        JsonObject holder = holder(req.get("connector_id"));
        if (!mine(holder, req.user())) {
            return Store.fail("Only the customer who booked connector " + Store.text(place[2], "connector_name") + " can open its door.");
        }
        place[2].addProperty("door_opened", true);
        return Store.message(true, "The door of connector " + Store.text(place[2], "connector_name") + " is open.");
    }

    // ---- booking payment

    /** The booking's price and its rows, or a refusal (the "message" of a failed reply). */
    private JsonObject quote(StandInServer.Req req) {
        JsonObject[] place = place(req.get("connector_id"));
        if (place == null) {
            return Store.fail("The connector was not found.");
        }
        JsonObject station = place[0], charger = place[1], connector = place[2];
        JsonObject car = car(req);
        String mode = Store.text(connector, "process_mode_id");
        double rate = rate(station);
        double total;
        JsonObject service;
        if (mode.equals("1")) {
            String id = req.get("amount_id");
            if (id.equals("-1")) {
                total = number(req.get("amount"));
                if (total < limits.get("min_amount").getAsDouble() || total > limits.get("max_amount").getAsDouble()) {
                    return Store.fail("Choose an amount from " + money(limits.get("min_amount").getAsDouble()) + " to " + money(limits.get("max_amount").getAsDouble()) + " THB.");
                }
            } else if (id.equals("-2")) {
                total = fullCharge(car, rate);
            } else {
                JsonObject amount = row("booking_amounts", "id", id);
                if (amount == null || !amount.has("value")) {
                    return Store.fail("Please choose an amount.");
                }
                total = amount.get("value").getAsDouble();
            }
            service = leftRight(name("process_modes", "process_mode_id", mode, "process_mode_name"), money(total) + " THB");
            JsonArray sub = new JsonArray();
            sub.add(leftRight("Service rate", money(rate) + " THB/kWh"));
            sub.add(leftRight("Energy", "about " + money(rate == 0 ? 0 : total / rate) + " kWh"));
            service.add("sub_detail", sub);
        } else {
            JsonObject option = null;
            for (JsonElement row : packages(station)) {
                if (Store.text(row.getAsJsonObject(), "id").equals(req.get("package_id"))) {
                    option = row.getAsJsonObject();
                }
            }
            if (option == null) {
                return Store.fail("Please choose a package.");
            }
            String description = Store.text(option, "description");
            total = number(description.substring(description.lastIndexOf(" - ") + 3));
            service = leftRight(name("process_modes", "process_mode_id", mode, "process_mode_name"), money(total) + " THB");
            JsonArray sub = new JsonArray();
            sub.add(leftRight("Package", description));
            service.add("sub_detail", sub);
        }
        JsonArray rows = new JsonArray();
        JsonObject chargerRow = leftRight("Charger", Store.text(charger, "name") + " " + Store.text(connector, "connector_name"));
        JsonArray sub = new JsonArray();
        sub.add(leftRight("Connector", name("connector_types", "connector_type_id", Store.text(connector, "connector_type_id"), "connector_type_name")
                + " " + Store.text(connector, "discharge_electricity")));
        sub.add(leftRight("Parking lot", Store.text(connector, "parking_lot")));
        chargerRow.add("sub_detail", sub);
        rows.add(chargerRow);
        rows.add(leftRight("Car", (Store.text(car, "car_brand_name") + " " + Store.text(car, "car_model_name")).trim()
                + ", " + Store.text(car, "car_license") + " " + Store.text(car, "province_name")));
        rows.add(service);
        rows.add(leftRight("Paid from", "Wallet"));
        JsonObject quote = Store.ok(null);
        quote.addProperty("total", total);
        quote.add("rows", rows);
        quote.addProperty("mode", mode);
        quote.addProperty("rate", rate);
        return quote;
    }

    private JsonObject info(StandInServer.Req req) {
        JsonObject quote = quote(req);
        if (!quote.get("success").getAsBoolean()) {
            return quote;
        }
        double total = quote.get("total").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("pay", total > 0);
        data.addProperty("demo", false);
        data.addProperty("require_cvv", false);
        data.addProperty("total_payment", money(total) + " THB");
        data.addProperty("_total_payment", plain(total));
        data.addProperty("can_use_promotion", false);
        data.addProperty("manual_settled", false);
        data.addProperty("notice", "");
        data.add("detail", quote.get("rows"));
        data.add("default_channel_payment", new JsonObject());
        return Store.ok(data);
    }

    /** Whether the wallet covers the total sent; if not, how much to top up. */
    private JsonObject checkWallet(StandInServer.Req req) {
        double total = number(req.get("total_payment"));
        double balance = store.wallet(req.user()).get("balance").getAsDouble();
        server.log("wallet checked: " + money(total) + " THB to pay, " + money(balance) + " THB in the wallet");
        JsonObject data = new JsonObject();
        data.addProperty("pay", balance < total);
        data.addProperty("extra", Math.max(0, total - balance));
        data.addProperty("text", balance < total
                ? "Your wallet has " + money(balance) + " THB. Top up at least " + money(total - balance) + " THB to pay " + money(total) + " THB for this booking."
                : "");
        return Store.ok(data);
    }

    /** Books the connector and pays from the wallet; a wallet too low keeps the booking unpaid. */
    private JsonObject reserve(StandInServer.Req req) {
        JsonObject user = req.user();
        JsonObject quote = quote(req);
        if (!quote.get("success").getAsBoolean()) {
            return quote;
        }
        JsonObject[] place = place(req.get("connector_id"));
        JsonObject station = place[0], charger = place[1], connector = place[2];
        double total = quote.get("total").getAsDouble();
        synchronized (store) {
            JsonObject car = car(req);
            String refused = refusal(user, car, connector);
            if (refused != null) {
                return Store.fail(refused);
            }
            JsonObject holder = holder(Store.text(connector, "connector_id"));
            if (holder != null && store.bookings.containsKey(Store.text(holder, "booking_no"))) {
                return Store.fail("You have already booked connector " + Store.text(connector, "connector_name") + " (booking " + Store.text(holder, "booking_no") + ").");
            }
            JsonObject booking = holder != null ? holder : booking(req, user, station, charger, connector, car, quote);
            String bookingNo = Store.text(booking, "booking_no");
            JsonObject data = new JsonObject();
            data.addProperty("booking_no", bookingNo);
            data.addProperty("booking_type_id", Store.text(booking, "booking_type_id"));
            data.addProperty("process_mode_id", Store.text(booking, "process_mode_id"));
            data.addProperty("more_connector", flag(connector, "door"));
            data.addProperty("total_payment", total);
            double balance = store.wallet(user).get("balance").getAsDouble();
            if (balance < total) {
                unpaid(user).add(bookingNo, booking);
                data.addProperty("pay", true);
                data.addProperty("pay_again", true);
                data.addProperty("payment_no", "");
                data.addProperty("description", "Booking " + bookingNo + " is not paid");
                JsonObject reply = Store.fail("The payment of " + money(total) + " THB failed: your wallet has " + money(balance)
                        + " THB. Booking " + bookingNo + " holds connector " + Store.text(connector, "connector_name") + " until you pay or go back.");
                reply.add("data", data);
                return reply;
            }
            JsonObject entry = store.credit(user, -total, "Booking " + bookingNo + " at " + Store.text(station, "name")
                    + ", connector " + Store.text(connector, "connector_name"), "Payment");
            entry.addProperty("station_name", Store.text(station, "name"));
            unpaid(user).remove(bookingNo);
            booking.addProperty("payment_no", Store.text(entry, "payment_no"));
            booking.addProperty("paid", total);
            booking.addProperty("timestamp", now());
            store.bookings.put(bookingNo, booking);
            data.addProperty("pay", false);
            data.addProperty("pay_again", false);
            data.addProperty("payment_no", Store.text(entry, "payment_no"));
            data.addProperty("description", "Booking " + bookingNo + " paid from your wallet");
            data.addProperty("message", "Booking " + bookingNo + " is confirmed.");
            JsonObject reply = Store.ok(data);
            reply.addProperty("message", "Booking " + bookingNo + " is confirmed.");
            return reply;
        }
    }

    /** A new booking in the shape the schedule, Home and the charging calls read. */
    private JsonObject booking(StandInServer.Req req, JsonObject user, JsonObject station, JsonObject charger, JsonObject connector, JsonObject car, JsonObject quote) {
        boolean walkIn = req.get("booking_type_id").equals("2");
        JsonObject booking = new JsonObject();
        booking.addProperty("booking_no", "B" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()) + store.nextId());
        booking.addProperty("user", Store.text(user, "phone"));
        booking.addProperty("status", "in_process");
        booking.addProperty("timestamp", now());
        booking.addProperty("booking_type_id", walkIn ? "2" : "1");
        booking.addProperty("station_id", Store.text(station, "id"));
        booking.addProperty("station_name", Store.text(station, "name"));
        booking.addProperty("station_desc", Store.text(station, "address"));
        booking.addProperty("parking_lot", Store.text(connector, "parking_lot"));
        JsonArray pictures = station.getAsJsonArray("pictures");
        booking.addProperty("picture", pictures == null || pictures.size() == 0 ? "" : pictures.get(0).getAsString());
        booking.addProperty("charger_id", Store.text(charger, "charger_id"));
        booking.addProperty("charger_code", Store.text(charger, "charger_point_name"));
        booking.addProperty("charger_type_id", Store.text(charger, "charger_type_id"));
        booking.addProperty("connector_id", Store.text(connector, "connector_id"));
        booking.addProperty("connector_name", Store.text(connector, "connector_name"));
        booking.addProperty("process_mode_id", Store.text(connector, "process_mode_id"));
        booking.addProperty("check_in", walkIn);
        booking.addProperty("plug", flag(connector, "plugged"));
        booking.addProperty("is_expired", false);
        booking.addProperty("more_connector", flag(connector, "door"));
        booking.addProperty("is_have_charging", false);
        booking.addProperty("is_first_charging", true);
        booking.addProperty("car_license", Store.text(car, "car_license"));
        booking.addProperty("car_province_id", Store.text(car, "province_id"));
        booking.addProperty("car_brand_id", req.get("car_brand_id"));
        booking.addProperty("car_model_id", req.get("car_model_id"));
        booking.addProperty("amount_id", req.get("amount_id"));
        booking.addProperty("package_id", req.get("package_id"));
        booking.addProperty("total_payment", quote.get("total").getAsDouble());
        if (quote.get("mode").getAsString().equals("1")) {
            double rate = quote.get("rate").getAsDouble();
            booking.addProperty("price_per_kwh", rate);
            // The energy paid for: the car's battery for a full charge, else the amount at the rate.
            booking.addProperty("desired_energy", req.get("amount_id").equals("-2") ? number(Store.text(car, "battery"))
                    : rate == 0 ? 0 : Math.round(quote.get("total").getAsDouble() / rate * 100) / 100.0);
        }
        return booking;
    }

    /** Cancels a booking whose payment failed, which frees its connector. */
    private JsonObject cancelPayment(StandInServer.Req req) {
        synchronized (store) {
            JsonElement booking = unpaid(req.user()).remove(req.get("booking_no"));
            if (booking == null) {
                return Store.fail("No unpaid booking " + req.get("booking_no") + ".");
            }
            server.log("booking " + req.get("booking_no") + " cancelled");
            return Store.message(true, "Booking " + req.get("booking_no") + " is cancelled.");
        }
    }

    /** A warning when off-peak hours end within two hours from now. */
    private JsonObject offPeakWarning(StandInServer.Req req) {
        String start = Store.text(limits, "off_peak_start"), end = Store.text(limits, "off_peak_end");
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int from = minutes(start), to = minutes(end);
        boolean offPeak = from > to ? minute >= from || minute < to : minute >= from && minute < to;
        int left = (to - minute + 24 * 60) % (24 * 60);
        return Store.message(true, offPeak && left <= 120 ? "Off-peak hours end at " + end + ". Energy charged after that costs the normal rate." : "");
    }

    /** A registered gift card of the user applied to the booking's price. */
    private JsonObject verifyGiftCard(StandInServer.Req req) {
        JsonObject card = store.giftCard(req.user(), req.get("gift_card_no"));
        if (card == null) {
            return Store.fail("Gift card " + req.get("gift_card_no") + " is not one of your cards.");
        }
        JsonObject quote = quote(req);
        if (!quote.get("success").getAsBoolean()) {
            return quote;
        }
        double total = quote.get("total").getAsDouble();
        double value = card.get("value").getAsDouble();
        double used = Math.min(total, value);
        JsonArray rows = quote.getAsJsonArray("rows").deepCopy();
        JsonObject discount = new JsonObject();
        discount.addProperty("l", "Gift card " + req.get("gift_card_no"));
        discount.addProperty("r", "-" + money(used) + " THB");
        rows.add(discount);
        JsonObject data = new JsonObject();
        data.addProperty("service", money(total) + " THB");
        data.addProperty("price", money(total) + " THB");
        data.addProperty("promo_value", money(value) + " THB");
        data.addProperty("use_promo_card", money(used) + " THB");
        data.addProperty("can_use_default", true);
        data.addProperty("total_payment", money(total - used) + " THB");
        data.addProperty("_total_payment", plain(total - used));
        data.addProperty("pay", total - used > 0);
        data.addProperty("message", "");
        data.addProperty("max_value", money(value) + " THB");
        data.add("detail", rows);
        data.add("sub_outstanding", new JsonArray());
        return Store.ok(data);
    }

    // ---- helpers

    private static JsonObject picture(String path) {
        JsonObject data = new JsonObject();
        data.addProperty("path", path);
        data.addProperty("extension", "png");
        return Store.okText(data);
    }

    private static JsonObject leftRight(String left, String right) {
        JsonObject row = new JsonObject();
        row.addProperty("l", left);
        row.addProperty("r", right);
        return row;
    }

    private double rate(JsonObject station) {
        JsonObject rates = station.getAsJsonObject("service_rates");
        JsonObject energy = rates == null ? null : rates.getAsJsonObject("1");
        return energy == null ? 0 : number(Store.text(energy, "service_rate_price"));
    }

    private static double fullCharge(JsonObject car, double rate) {
        return Math.round(number(Store.text(car, "battery")) * rate * 100) / 100.0;
    }

    private JsonObject row(String list, String key, String value) {
        JsonArray rows = store.seed.getAsJsonArray(list);
        for (JsonElement row : rows == null ? new JsonArray() : rows) {
            if (Store.text(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private String name(String list, String key, String value, String nameField) {
        JsonObject row = row(list, key, value);
        return row == null ? "" : Store.text(row, nameField);
    }

    private static boolean flag(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() && object.get(name).getAsBoolean();
    }

    /** The number at the start of a text such as "22 kW" or "7.50 THB/kWh"; 0 if none. */
    private static double number(String text) {
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("^\\s*(-?[0-9][0-9,]*(\\.[0-9]+)?)").matcher(text);
        return number.find() ? Double.parseDouble(number.group(1).replace(",", "")) : 0;
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static long time(String timestamp) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timestamp).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%,.2f", amount);
    }

    /** A number as the app parses it back (no grouping). */
    private static String plain(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
    }
}
