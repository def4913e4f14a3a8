package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Main screen calls of the center API: home, news, promotions, notifications, schedule. */
class HomeApi {

    static void register(StandInServer s) {
        Store store = s.store;
        // The seeded bookings of the seed user join the shared bookings.
        for (JsonElement booking : store.seedArray("home_bookings")) {
            store.bookings.put(Store.text(booking.getAsJsonObject(), "booking_no"), booking.getAsJsonObject());
        }
        // What the app sent that the server keeps: projects opened and join-business requests.
        JsonArray opened = new JsonArray();
        JsonArray joins = new JsonArray();
        store.seed.add("opened_projects", opened);
        store.seed.add("join_business_requests", joins);

        s.center("GET", "project", false, req -> Store.ok(store.seedArray("projects")));

        // Anyone may open a project; the user is kept when the token is known.
        s.center("POST", "opened_project", false, req -> {
            JsonObject user = req.user();
            JsonObject open = new JsonObject();
            open.addProperty("project_id", req.get("project_id"));
            open.addProperty("user", user == null ? "" : Store.text(user, "phone"));
            open.addProperty("uuid", req.get("uuid"));
            synchronized (opened) {
                opened.add(open);
            }
            return Store.message(true, "OK");
        });

        s.center("GET", "banner", false, req -> Store.ok(store.seedArray("banners")));

        s.center("POST", "join_business", false, req -> {
            String name = req.get("name").trim(), email = req.get("email").trim(), phone = req.get("phone").trim();
            if (name.isEmpty() || email.isEmpty() || phone.isEmpty()) {
                return Store.fail("Please fill in your name, email and phone number.");
            }
            JsonObject join = new JsonObject();
            join.addProperty("name", name);
            join.addProperty("email", email);
            join.addProperty("phone", phone);
            synchronized (joins) {
                joins.add(join);
            }
            return Store.message(true, "Thank you, " + name + ". Our team will contact you at " + email + ".");
        });

        // News, newest first: the preview shows the first few, the list all, one by its id.
        s.center("GET", "news/preview", false, req -> Store.ok(preview(store, "news", "news_preview_size")));

        s.center("GET", "news/all", false, req -> Store.ok(store.seedArray("news")));

        s.center("GET", "news/{id}", false, req -> {
            JsonObject news = byId(store.seedArray("news"), req.vars.get("id"));
            return news == null ? StandInServer.Reply.json(404, Store.fail("No such news")) : Store.okText(news);
        });

        s.center("GET", "special_promotion/preview", false, req -> Store.ok(preview(store, "promotions", "promotion_preview_size")));

        s.center("GET", "special_promotion/all", false, req -> Store.ok(store.seedArray("promotions")));

        s.center("GET", "special_promotion/{id}", false, req -> {
            JsonObject promotion = byId(store.seedArray("promotions"), req.vars.get("id"));
            return promotion == null ? StandInServer.Reply.json(404, Store.fail("No such promotion")) : Store.okText(promotion);
        });

        // The count of the user's bookings not yet finished, as the message.
        s.center("GET", "schedule/total", true, req -> {
            JsonObject user = device(req);
            int count = 0;
            for (JsonObject booking : bookings(store, user)) {
                if (inProcess(booking)) {
                    count++;
                }
            }
            return Store.message(true, String.valueOf(count));
        });

        // The user's newest booking not yet finished, and whether the user has accepted the
        // current policy (also sent when there is no such booking).
        s.center("GET", "schedule/latest", true, req -> {
            JsonObject user = device(req);
            JsonObject latest = null;
            for (JsonObject booking : bookings(store, user)) {
                if (inProcess(booking)) {
                    latest = booking;
                    break;
                }
            }
            JsonObject data = latest == null ? new JsonObject() : bookingData(latest);
            data.addProperty("updated_policy", !user.has("updated_policy") || user.get("updated_policy").getAsBoolean());
            JsonObject reply = Store.ok(data);
            reply.addProperty("success", latest != null);
            return reply;
        });

        s.center("POST", "user/update_policy", true, req -> {
            req.user().addProperty("updated_policy", true);
            return Store.message(true, "OK");
        });

        s.center("GET", "user/short_profile", true, req -> {
            JsonObject user = req.user();
            JsonObject data = new JsonObject();
            data.addProperty("name", (Store.text(user, "firstname") + " " + Store.text(user, "lastname")).trim());
            data.addProperty("phone", Store.text(user, "phone"));
            data.addProperty("email", Store.text(user, "email"));
            String picture = Store.text(user, "picture_profile");
            data.addProperty("picture_profile", picture.isEmpty() ? "media/profile/default.png" : picture);
            return Store.okText(data);
        });

        s.center("GET", "notification/list", true, req -> {
            JsonObject user = device(req);
            JsonArray list = new JsonArray();
            for (JsonElement notification : store.seedArray("notifications")) {
                if (Store.text(notification.getAsJsonObject(), "user").equals(Store.text(user, "phone"))) {
                    list.add(notification);
                }
            }
            return Store.ok(list);
        });

        // The user's bookings, newest first; the first of each day starts a new date. A user with
        // none gets success false.
        s.center("GET", "report/used_service", true, req -> {
            JsonObject user = device(req);
            JsonArray list = new JsonArray();
            String lastDay = null;
            for (JsonObject booking : bookings(store, user)) {
                Date time = time(booking);
                String day = new SimpleDateFormat("EEEE d MMMM yyyy", Locale.US).format(time);
                JsonObject row = new JsonObject();
                row.addProperty("booking_no", Store.text(booking, "booking_no"));
                row.addProperty("new_date", !day.equals(lastDay));
                row.addProperty("date_time", day);
                row.addProperty("timestamp", new SimpleDateFormat("HH:mm", Locale.US).format(time));
                row.addProperty("in_process", inProcess(booking));
                row.addProperty("text_process", inProcess(booking) ? (flag(booking, "is_have_charging") ? "Charging" : "Reserved") : "");
                row.addProperty("station_name", Store.text(booking, "station_name"));
                row.addProperty("address", Store.text(booking, "station_desc"));
                row.addProperty("picture", Store.text(booking, "picture"));
                row.add("booking", bookingData(booking));
                list.add(row);
                lastDay = day;
            }
            if (list.size() == 0) {
                return Store.fail("No bookings yet");
            }
            return Store.ok(list);
        });

        // The report of one finished booking of the user.
        s.center("GET", "report/new_report", true, req -> {
            JsonObject booking = store.bookings.get(req.get("booking_no"));
            if (booking == null || !Store.text(booking, "user").equals(Store.text(req.user(), "phone")) || inProcess(booking)) {
                return StandInServer.Reply.json(404, Store.fail("No such report"));
            }
            double energy = booking.has("energy") ? booking.get("energy").getAsDouble() : 0;
            double rate = booking.has("price_per_kwh") ? booking.get("price_per_kwh").getAsDouble() : 0;
            String checkIn = Store.text(booking, "check_in_time"), checkOut = Store.text(booking, "check_out_time");
            JsonObject header = new JsonObject();
            header.addProperty("station_name", Store.text(booking, "station_name"));
            header.addProperty("address", Store.text(booking, "station_desc"));
            header.addProperty("charger_code", Store.text(booking, "charger_code"));
            header.addProperty("booking_timestamp", Store.text(booking, "timestamp"));
            header.addProperty("ref_number", Store.text(booking, "booking_no"));
            header.addProperty("check_in", checkIn);
            header.addProperty("check_out", checkOut);
            header.addProperty("time_use", minutes(checkIn, checkOut) + " min");
            header.addProperty("overtime", "0 min");
            JsonObject fee = new JsonObject();
            fee.addProperty("type", "SERVICE_FEE");
            fee.addProperty("left", "Service fee");
            fee.addProperty("right", baht(energy * rate));
            JsonArray sub = new JsonArray();
            JsonObject line = new JsonObject();
            line.addProperty("text", String.format(Locale.US, "%.2f kWh x %.2f THB", energy, rate));
            sub.add(line);
            fee.add("sub", sub);
            JsonArray summary = new JsonArray();
            summary.add(fee);
            JsonObject total = new JsonObject();
            total.addProperty("left", "Total");
            total.addProperty("right", baht(energy * rate));
            JsonObject data = new JsonObject();
            data.add("header", header);
            data.add("summary", summary);
            data.add("total", total);
            return Store.ok(data);
        });
    }

    /** The user of the request; the push token the device sends is kept with the user. */
    private static JsonObject device(StandInServer.Req req) {
        JsonObject user = req.user();
        if (!req.get("fcm_token").isEmpty()) {
            user.addProperty("fcm_token", req.get("fcm_token"));
        }
        return user;
    }

    /** The first items of the seed's list, as many as the seed's preview size says. */
    private static JsonArray preview(Store store, String list, String size) {
        JsonArray preview = new JsonArray();
        JsonArray items = store.seedArray(list);
        for (int i = 0; i < items.size() && i < store.seed.get(size).getAsInt(); i++) {
            preview.add(items.get(i));
        }
        return preview;
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (Store.text(item.getAsJsonObject(), "id").equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's bookings, newest first. */
    private static List<JsonObject> bookings(Store store, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (store) {
            for (JsonObject booking : store.bookings.values()) {
                if (Store.text(booking, "user").equals(Store.text(user, "phone"))) {
                    mine.add(booking);
                }
            }
        }
        mine.sort((a, b) -> time(b).compareTo(time(a)));
        return mine;
    }

    /** A booking is in process until it is finished or cancelled. */
    private static boolean inProcess(JsonObject booking) {
        String status = Store.text(booking, "status");
        return !status.equals("finished") && !status.equals("cancelled");
    }

    /** The booking as the app reads it (schedule/latest data, report/used_service booking). */
    private static JsonObject bookingData(JsonObject booking) {
        JsonObject data = new JsonObject();
        for (String name : new String[]{"station_name", "station_desc", "parking_lot", "picture", "booking_no", "connector_id", "charger_id", "charger_type_id"}) {
            data.addProperty(name, Store.text(booking, name));
        }
        for (String name : new String[]{"check_in", "plug", "is_expired", "more_connector", "is_have_charging", "is_first_charging"}) {
            data.addProperty(name, flag(booking, name));
        }
        data.addProperty("date", new SimpleDateFormat("d MMM yyyy HH:mm", Locale.US).format(time(booking)));
        return data;
    }

    private static boolean flag(JsonObject booking, String name) {
        return booking.has(name) && booking.get(name).getAsBoolean();
    }

    private static Date time(JsonObject booking) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(Store.text(booking, "timestamp"));
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    private static long minutes(String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            return (format.parse(to).getTime() - format.parse(from).getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String baht(double amount) {
        return String.format(Locale.US, "%.2f THB", amount);
    }
}
