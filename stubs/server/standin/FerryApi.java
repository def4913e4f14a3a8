package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The ferry API (at the root): piers, lines, timetables, ferries on the move, places.
 * Each line's ferries shuttle between its end piers all day, a fixed number of minutes from pier
 * to pier, evenly spaced; the timetables are the times they pass the piers within the service
 * hours of the day type, so what the map shows and what the timetables say agree.
 */
class FerryApi {

    /** Piers within this distance (km) of the device count as near it. */
    private static final double NEAR_KM = 3;

    static void register(StandInServer s) {
        Store store = s.store;
        JsonArray piers = store.seed.getAsJsonArray("ferry_piers");
        JsonArray lines = store.seed.getAsJsonArray("ferry_lines");
        JsonArray places = store.seed.getAsJsonArray("ferry_places");

        // The piers to choose from: nearest first when the device's position is given.
        s.ferry("GET", "pier", req -> Store.ok(pierChoices(piers, position(req), null)));

        s.ferry("GET", "pier/search", req -> Store.ok(pierChoices(piers, null, req.get("keyword").trim().toLowerCase(Locale.ROOT))));

        // The lines that run from one pier to the other, with the departures from the first.
        s.ferry("GET", "pier/from_to_destination", req -> {
            JsonObject from = byId(piers, "id", req.get("pier_id_from"));
            JsonObject to = byId(piers, "id", req.get("pier_id_destination"));
            if (from == null || to == null) {
                return Store.fail("Please choose the piers to travel from and to.");
            }
            if (from == to) {
                return Store.fail("Please choose two different piers.");
            }
            double now = minuteOfDay();
            JsonArray found = new JsonArray();
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                int a = stop(line, Store.text(from, "id")), b = stop(line, Store.text(to, "id"));
                JsonObject day = today(line);
                if (a < 0 || b < 0 || day == null) {
                    continue;
                }
                List<Integer> all = departures(line, day, a, b > a);
                JsonArray time = new JsonArray(), timeAll = new JsonArray();
                for (int t : all) {
                    timeAll.add(clock(t));
                    if (t >= now && time.size() < 6) {
                        time.add(clock(t));
                    }
                }
                // After the last run of the day the first runs are the next ones.
                for (int i = 0; time.size() == 0 && i < all.size() && i < 6; i++) {
                    time.add(clock(all.get(i)));
                }
                JsonObject transmit = new JsonObject();
                transmit.addProperty("transmit_line_name", Store.text(line, "name"));
                transmit.addProperty("transmit_line_color", Store.text(line, "color"));
                transmit.add("time", time);
                transmit.add("time_all", timeAll);
                found.add(transmit);
            }
            if (found.size() == 0) {
                return Store.fail("No ferry line runs from " + Store.text(from, "name") + " to " + Store.text(to, "name") + " today.");
            }
            JsonObject data = new JsonObject();
            data.addProperty("notice", "Times are departures from " + Store.text(from, "name") + ".");
            data.add("transmit_line", found);
            return Store.ok(data);
        });

        // The piers near the device, each with the next ferry of every line and direction.
        s.ferry("GET", "map/nearby", req -> {
            double[] here = position(req);
            if (here == null) {
                return Store.fail("Your location is not known.");
            }
            JsonArray near = nearPiers(piers, lines, here, null);
            if (near.size() == 0) {
                return Store.fail("No pier within " + (int) NEAR_KM + " km of you.");
            }
            JsonObject data = new JsonObject();
            data.addProperty("notice", Store.text(store.seed, "ferry_notice"));
            data.add("pier", near);
            return Store.ok(data);
        });

        // The piers near the device from which a line goes to the chosen pier.
        s.ferry("GET", "pier/next_to_destination", req -> {
            double[] here = position(req);
            JsonObject to = byId(piers, "id", req.get("pier_id"));
            if (here == null || to == null) {
                return Store.fail("Your location is not known.");
            }
            JsonArray near = nearPiers(piers, lines, here, to);
            if (near.size() == 0) {
                return Store.fail("No ferry from a pier near you goes to " + Store.text(to, "name") + ".");
            }
            JsonObject data = new JsonObject();
            data.addProperty("notice", "");
            data.add("pier", near);
            return Store.ok(data);
        });

        // Where to centre the map (the device, or the middle of the piers) and the piers.
        s.ferry("GET", "map/pier", req -> {
            double[] here = position(req);
            double lat = 0, lng = 0;
            JsonArray marks = new JsonArray();
            for (JsonElement element : piers) {
                JsonObject pier = element.getAsJsonObject();
                lat += pier.get("latitude").getAsDouble() / piers.size();
                lng += pier.get("longitude").getAsDouble() / piers.size();
                JsonObject mark = new JsonObject();
                mark.addProperty("pier_id", Store.text(pier, "id"));
                mark.addProperty("pier_name", Store.text(pier, "name"));
                mark.add("latitude", pier.get("latitude"));
                mark.add("longitude", pier.get("longitude"));
                mark.addProperty("riverside", Store.text(pier, "riverside"));
                marks.add(mark);
            }
            JsonObject location = new JsonObject();
            location.addProperty("latitude", here == null ? lat : here[0]);
            location.addProperty("longitude", here == null ? lng : here[1]);
            JsonObject data = new JsonObject();
            data.add("location", location);
            data.add("pier", marks);
            return Store.ok(data);
        });

        // Every ferry where it is now, and the ferries coming to the pier nearest the device.
        s.ferry("GET", "map/ferry_info", req -> {
            double now = minuteOfDay();
            JsonArray running = new JsonArray();
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                for (int j = 0; j < line.get("ferries").getAsInt(); j++) {
                    running.add(ferryAt(piers, line, j, now));
                }
            }
            JsonArray incoming = new JsonArray();
            double[] here = position(req);
            JsonObject nearest = here == null ? null : nearest(piers, here);
            if (nearest != null && km(here, nearest) <= NEAR_KM) {
                List<JsonObject> coming = new ArrayList<>();
                for (JsonElement element : lines) {
                    JsonObject line = element.getAsJsonObject();
                    int at = stop(line, Store.text(nearest, "id"));
                    for (int way = 0; at >= 0 && way < 2; way++) {
                        boolean north = way == 0;
                        if (north ? at == size(line) - 1 : at == 0) {
                            continue;
                        }
                        int[] next = nextFerry(line, at, north, now);
                        JsonObject ferry = new JsonObject();
                        ferry.addProperty("transmit_line_name", Store.text(line, "name") + " to " + terminal(piers, line, north));
                        ferry.addProperty("pier_name", Store.text(nearest, "name"));
                        ferry.addProperty("incoming_time", next[1] + " min");
                        ferry.addProperty("ferry_no", ferryNo(line, next[0]));
                        ferry.addProperty("wait", next[1]);
                        coming.add(ferry);
                    }
                }
                coming.sort(Comparator.comparingInt(f -> f.get("wait").getAsInt()));
                for (JsonObject ferry : coming) {
                    ferry.remove("wait");
                    incoming.add(ferry);
                }
            }
            JsonObject data = new JsonObject();
            data.add("ferry_incoming", incoming);
            data.add("ferry_running", running);
            return Store.ok(data);
        });

        // The lines, each with its timetable per day type.
        s.ferry("GET", "transmit_line", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(line, "id"));
                item.addProperty("name", Store.text(line, "name"));
                item.addProperty("transmit_line_name", Store.text(line, "name"));
                item.addProperty("transmit_line_color", Store.text(line, "color"));
                JsonArray times = new JsonArray();
                for (JsonElement d : line.getAsJsonArray("days")) {
                    JsonObject day = d.getAsJsonObject();
                    JsonObject time = new JsonObject();
                    time.addProperty("day_type", Store.text(day, "day_type"));
                    time.addProperty("pricing_model", Store.text(day, "pricing_model"));
                    time.add("to_north", route(piers, line, day, true));
                    time.add("to_south", route(piers, line, day, false));
                    times.add(time);
                }
                item.add("time", times);
                list.add(item);
            }
            return Store.ok(list);
        });

        // The piers of one line in order.
        s.ferry("GET", "transmit_line/{id}", req -> {
            JsonObject line = byId(lines, "id", req.vars.get("id"));
            if (line == null) {
                return StandInServer.Reply.json(404, Store.fail("No such line"));
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : line.getAsJsonArray("piers")) {
                JsonObject pier = byId(piers, "id", id.getAsString());
                int served = 0;
                for (JsonElement other : lines) {
                    served += stop(other.getAsJsonObject(), id.getAsString()) >= 0 ? 1 : 0;
                }
                JsonObject station = new JsonObject();
                station.addProperty("pier_id", Store.text(pier, "id"));
                station.addProperty("pier_name", Store.text(pier, "name"));
                station.addProperty("transport", served > 1);
                station.addProperty("nearby", byId(places, "pier_id", id.getAsString()) != null);
                station.addProperty("latitude", Store.text(pier, "latitude"));
                station.addProperty("longitude", Store.text(pier, "longitude"));
                list.add(station);
            }
            return Store.ok(list);
        });

        // The places near one pier.
        s.ferry("GET", "place", req -> {
            JsonObject pier = byId(piers, "id", req.get("pier_id"));
            if (pier == null) {
                return Store.fail("Please choose a pier.");
            }
            double[] from = position(req);
            JsonArray list = new JsonArray();
            for (JsonElement element : places) {
                JsonObject place = element.getAsJsonObject();
                if (!Store.text(place, "pier_id").equals(Store.text(pier, "id"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("place_id", Store.text(place, "place_id"));
                item.addProperty("place_name", Store.text(place, "place_name"));
                item.add("latitude", place.get("latitude"));
                item.add("longitude", place.get("longitude"));
                item.addProperty("distance", distance(from == null ? latLng(pier) : from, place));
                JsonArray pictures = place.getAsJsonArray("pictures");
                item.addProperty("thumbnail_url", pictures.size() == 0 ? "" : "http://" + req.header("Host") + "/" + pictures.get(0).getAsString());
                item.addProperty("opens", Store.text(place, "open"));
                item.addProperty("open_text", Store.text(place, "open_text"));
                list.add(item);
            }
            if (list.size() == 0) {
                return Store.fail("No places near " + Store.text(pier, "name") + ".");
            }
            return Store.ok(list);
        });

        // One place in full; the distance is from the device when its position is given.
        s.ferry("GET", "place/{id}", req -> {
            JsonObject place = byId(places, "place_id", req.vars.get("id"));
            if (place == null) {
                return StandInServer.Reply.json(404, Store.fail("No such place"));
            }
            double[] from = position(req);
            JsonObject data = new JsonObject();
            for (String name : new String[]{"place_id", "place_name", "place_information", "open", "open_text"}) {
                data.addProperty(name, Store.text(place, name));
            }
            data.add("latitude", place.get("latitude"));
            data.add("longitude", place.get("longitude"));
            data.add("pictures", place.get("pictures"));
            data.addProperty("distance", from == null ? "" : distance(from, place));
            return Store.ok(data);
        });
    }

    /** The device's position from current_latitude/current_longitude; null when not given. */
    private static double[] position(StandInServer.Req req) {
        try {
            double lat = Double.parseDouble(req.get("current_latitude")), lng = Double.parseDouble(req.get("current_longitude"));
            return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonArray pierChoices(JsonArray piers, double[] here, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : piers) {
            JsonObject pier = element.getAsJsonObject();
            if (keyword == null || Store.text(pier, "name").toLowerCase(Locale.ROOT).contains(keyword)) {
                list.add(pier);
            }
        }
        if (here != null) {
            list.sort(Comparator.comparingDouble(p -> km(here, p)));
        }
        JsonArray choices = new JsonArray();
        for (JsonObject pier : list) {
            JsonObject choice = new JsonObject();
            choice.addProperty("id", Store.text(pier, "id"));
            choice.addProperty("name", Store.text(pier, "name"));
            choices.add(choice);
        }
        return choices;
    }

    /**
     * The piers near the device, nearest first, with the next ferry of each line and direction;
     * with a destination, only the piers and directions that lead there.
     */
    private static JsonArray nearPiers(JsonArray piers, JsonArray lines, double[] here, JsonObject to) {
        double now = minuteOfDay();
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : piers) {
            JsonObject pier = element.getAsJsonObject();
            if (km(here, pier) > NEAR_KM || pier == to) {
                continue;
            }
            JsonArray transmit = new JsonArray();
            for (JsonElement l : lines) {
                JsonObject line = l.getAsJsonObject();
                int at = stop(line, Store.text(pier, "id"));
                int end = to == null ? -1 : stop(line, Store.text(to, "id"));
                for (int way = 0; at >= 0 && way < 2; way++) {
                    boolean north = way == 0;
                    if ((north ? at == size(line) - 1 : at == 0) || (to != null && (end < 0 || (end > at) != north))) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("transmit_line_name", Store.text(line, "name"));
                    item.addProperty("destination", to == null ? terminal(piers, line, north) : Store.text(to, "name"));
                    item.addProperty("transmit_line_color", Store.text(line, "color"));
                    item.addProperty("incoming_time", nextFerry(line, at, north, now)[1] + " min");
                    item.addProperty("price", Store.text(line, "price"));
                    item.addProperty("package_price", Store.text(line, "package_price"));
                    transmit.add(item);
                }
            }
            if (transmit.size() == 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("pier_id", Store.text(pier, "id"));
            item.addProperty("pier_name", Store.text(pier, "name"));
            item.addProperty("distance", distance(here, pier));
            item.add("transmit_line", transmit);
            item.addProperty("km", km(here, pier));
            near.add(item);
        }
        near.sort(Comparator.comparingDouble(p -> p.get("km").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject item : near) {
            item.remove("km");
            list.add(item);
        }
        return list;
    }

    // ---- The ferries' movement. A line of n piers, g minutes apart, takes D = (n-1)g minutes one
    // way; its k ferries go round (2D minutes) H = 2D/k minutes apart. Ferry j is at "phase"
    // (t + jH) mod 2D of its round: going north (up the pier list) for the first D minutes.

    private static int size(JsonObject line) {
        return line.getAsJsonArray("piers").size();
    }

    private static int gap(JsonObject line) {
        return line.get("minutes_between_piers").getAsInt();
    }

    private static int round(JsonObject line) {
        return 2 * (size(line) - 1) * gap(line);
    }

    private static double headway(JsonObject line) {
        return (double) round(line) / line.get("ferries").getAsInt();
    }

    private static double phase(JsonObject line, int ferry, double now) {
        return mod(now + ferry * headway(line), round(line));
    }

    /** The phase at which a ferry is at the pier of index at, going the given way. */
    private static double phaseAt(JsonObject line, int at, boolean north) {
        return north ? at * gap(line) : mod(round(line) - at * gap(line), round(line));
    }

    /** {ferry, minutes} of the next ferry at the pier of index at going the given way. */
    private static int[] nextFerry(JsonObject line, int at, boolean north, double now) {
        int best = 0;
        double wait = Double.MAX_VALUE;
        for (int j = 0; j < line.get("ferries").getAsInt(); j++) {
            double w = mod(phaseAt(line, at, north) - phase(line, j, now), round(line));
            if (w < wait) {
                wait = w;
                best = j;
            }
        }
        return new int[]{best, (int) Math.ceil(wait)};
    }

    /** Where the ferry is now, as map/ferry_info gives a running ferry. */
    private static JsonObject ferryAt(JsonArray piers, JsonObject line, int ferry, double now) {
        double p = phase(line, ferry, now), half = round(line) / 2.0;
        boolean north = p < half;
        double x = (north ? p : round(line) - p) / gap(line);
        int from = Math.min((int) Math.floor(x), size(line) - 2);
        double f = x - from;
        JsonObject a = pierOf(piers, line, from), b = pierOf(piers, line, from + 1);
        double[] pa = latLng(a), pb = latLng(b);
        JsonObject running = new JsonObject();
        running.addProperty("ferry_id", Store.text(line, "id") + "-" + (ferry + 1));
        running.addProperty("current_route_id", Store.text(line, "id"));
        running.addProperty("latitude", pa[0] + (pb[0] - pa[0]) * f);
        running.addProperty("longitude", pa[1] + (pb[1] - pa[1]) * f);
        running.addProperty("speed", Math.round(km(pa, b) / (gap(line) / 60.0) * 10) / 10.0);
        int bearing = (int) Math.round(bearing(north ? pa : pb, north ? pb : pa));
        running.addProperty("direction_degree", bearing);
        running.addProperty("icon_ferry", Store.text(line, "icon_ferry"));
        return running;
    }

    private static String ferryNo(JsonObject line, int ferry) {
        return String.format(Locale.US, "%s-%02d", Store.text(line, "ferry_prefix"), ferry + 1);
    }

    /** The day type of today for the line, or null when it doesn't run today. */
    private static JsonObject today(JsonObject line) {
        DayOfWeek day = LocalDateTime.now(ZoneId.of("Asia/Bangkok")).getDayOfWeek();
        String type = day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY ? "Weekend" : "Weekday";
        for (JsonElement d : line.getAsJsonArray("days")) {
            if (Store.text(d.getAsJsonObject(), "day_type").equals(type)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    /** The minutes of the day a ferry leaves the pier of index at the given way, in service hours. */
    private static List<Integer> departures(JsonObject line, JsonObject day, int at, boolean north) {
        List<Integer> times = new ArrayList<>();
        double h = headway(line);
        int start = minutes(Store.text(day, "start")), end = minutes(Store.text(day, "end"));
        for (double t = mod(phaseAt(line, at, north), h); t <= end; t += h) {
            if (t >= start) {
                times.add((int) Math.round(t));
            }
        }
        return times;
    }

    /** One direction of a day type's timetable: its first and last run from the end pier, and how often. */
    private static JsonObject route(JsonArray piers, JsonObject line, JsonObject day, boolean north) {
        List<Integer> runs = departures(line, day, north ? 0 : size(line) - 1, north);
        JsonObject time = new JsonObject();
        time.addProperty("start_time", clock(runs.get(0)));
        time.addProperty("end_time", clock(runs.get(runs.size() - 1)));
        time.addProperty("frequency_minutes", "Every " + Math.round(headway(line)) + " min");
        JsonArray times = new JsonArray();
        times.add(time);
        JsonObject route = new JsonObject();
        route.addProperty("route_name", "To " + terminal(piers, line, north));
        route.add("route_time", times);
        return route;
    }

    private static String terminal(JsonArray piers, JsonObject line, boolean north) {
        return Store.text(pierOf(piers, line, north ? size(line) - 1 : 0), "name");
    }

    private static int stop(JsonObject line, String pierId) {
        JsonArray list = line.getAsJsonArray("piers");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equals(pierId)) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject pierOf(JsonArray piers, JsonObject line, int index) {
        return byId(piers, "id", line.getAsJsonArray("piers").get(index).getAsString());
    }

    private static JsonObject byId(JsonArray items, String key, String id) {
        for (JsonElement item : items) {
            if (Store.text(item.getAsJsonObject(), key).equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject nearest(JsonArray piers, double[] here) {
        JsonObject best = null;
        for (JsonElement element : piers) {
            if (best == null || km(here, element.getAsJsonObject()) < km(here, best)) {
                best = element.getAsJsonObject();
            }
        }
        return best;
    }

    // ---- Time and distance.

    private static double minuteOfDay() {
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Bangkok"));
        return now.getHour() * 60 + now.getMinute() + now.getSecond() / 60.0 + now.getNano() / 6e10;
    }

    private static int minutes(String clock) {
        String[] parts = clock.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static String clock(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    private static double mod(double a, double m) {
        return ((a % m) + m) % m;
    }

    private static double[] latLng(JsonObject o) {
        return new double[]{o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble()};
    }

    private static double km(double[] a, JsonObject b) {
        double[] p = latLng(b);
        double dLat = Math.toRadians(p[0] - a[0]), dLng = Math.toRadians(p[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(p[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static String distance(double[] from, JsonObject to) {
        double km = km(from, to);
        return km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.US, "%.1f km", km);
    }

    private static double bearing(double[] a, double[] b) {
        double la = Math.toRadians(a[0]), lb = Math.toRadians(b[0]), dl = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dl) * Math.cos(lb), x = Math.cos(la) * Math.sin(lb) - Math.sin(la) * Math.cos(lb) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
