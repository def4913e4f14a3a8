package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Charger-section calls of the center API: stations, search, favourites, filter, station details,
 * partner stations. The stations are the seed's "stations", read live from the seed (a connector's
 * "status_id" changed there by another area shows in every list); own stations have "ocpi_id" 5,
 * partner (OCPI) stations another agency id. A user's favourites are kept in the user object.
 */
class StationApi {
    private static final String OWN = "5";
    private final Store store;

    private StationApi(Store store) {
        this.store = store;
    }

    static void register(StandInServer s) {
        StationApi api = new StationApi(s.store);

        // Stations for the map: the visible bounds (when sent) and all three filters.
        s.center("GET", "stations", false, req -> Store.ok(api.answer(req, api.filtered(req, true, true))));
        // Nearest stations first, for the agency and power filters only.
        s.center("GET", "stations/nearby", false, req -> {
            List<JsonObject> found = api.filtered(req, false, false);
            return Store.ok(api.answer(req, found.subList(0, Math.min(10, found.size()))));
        });
        // Own stations whose name or address holds the keyword, nearest first.
        s.center("GET", "stations/search", false, req -> {
            String keyword = req.get("keyword").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject station : api.stations()) {
                if (OWN.equals(Store.text(station, "ocpi_id"))
                        && (Store.text(station, "name").toLowerCase(Locale.ROOT).contains(keyword)
                        || Store.text(station, "address").toLowerCase(Locale.ROOT).contains(keyword))) {
                    found.add(station);
                }
            }
            return Store.ok(api.answer(req, api.nearestFirst(req, found)));
        });

        s.center("GET", "stations/favorites", true, req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : favorites(s.store, req.user())) {
                JsonObject station = station(s.store, id.getAsString());
                if (station != null) {
                    found.add(station);
                }
            }
            return Store.ok(api.answer(req, found));
        });
        s.center("POST", "stations/favorites/add", true, req -> {
            JsonObject station = station(s.store, req.get("station_id"));
            if (station == null || !OWN.equals(Store.text(station, "ocpi_id"))) {
                return Store.fail("The station was not found");
            }
            JsonArray favorites = favorites(s.store, req.user());
            synchronized (s.store) {
                if (!favorites.contains(station.get("id"))) {
                    favorites.add(station.get("id"));
                }
            }
            return Store.message(true, "Added to your favourites");
        });
        s.center("POST", "stations/favorites/remove", true, req -> {
            JsonArray favorites = favorites(s.store, req.user());
            synchronized (s.store) {
                for (int i = 0; i < favorites.size(); i++) {
                    if (favorites.get(i).getAsString().equals(req.get("station_id"))) {
                        favorites.remove(i);
                        return Store.message(true, "Removed from your favourites");
                    }
                }
            }
            return Store.fail("The station is not in your favourites");
        });

        s.center("GET", "masterdata/masterFilter", false, req -> {
            JsonObject data = new JsonObject();
            data.add("agency", s.store.seedArray("station_agencies"));
            data.add("station_status", s.store.seedArray("station_statuses"));
            data.add("power_type", s.store.seedArray("power_types"));
            return Store.ok(data);
        });

        // One route a station, so that the stations/<word> calls of other areas stay theirs.
        for (JsonObject station : api.stations()) {
            String id = Store.text(station, "id");
            s.center("GET", "stations/" + id, false, req -> api.detail(req, station(s.store, id)));
        }

        s.center("GET", "stations/ocpi", false, req -> {
            JsonObject station = station(s.store, req.get("id"));
            if (station == null || OWN.equals(Store.text(station, "ocpi_id"))) {
                return Store.fail("The partner station was not found");
            }
            return Store.ok(api.partner(req, station));
        });

        // The station's chargers grouped by charger type (AC, DC).
        s.center("GET", "stations/list_connector", false, req -> {
            JsonObject station = station(s.store, req.get("station_id"));
            return Store.ok(station == null ? new JsonArray() : connectorGroups(s.store, station));
        });

        // The rate of one process mode of the station.
        s.center("GET", "stations/service_rate", false, req -> {
            JsonObject station = station(s.store, req.get("station_id"));
            JsonObject rates = station == null ? null : station.getAsJsonObject("service_rates");
            JsonElement rate = rates == null ? null : rates.get(req.get("process_mode_id"));
            return rate == null ? Store.fail("No service rate for this mode") : Store.ok(rate.deepCopy());
        });

        s.center("GET", "stations/extra", false, req -> {
            JsonObject station = station(s.store, req.get("station_id"));
            JsonElement extra = station == null ? null : station.get("extra_services");
            return Store.ok(extra == null ? new JsonArray() : extra.deepCopy());
        });
    }

    /** The live seed station with the id, or null. */
    static JsonObject station(Store store, String id) {
        for (JsonElement row : store.seed.getAsJsonArray("stations")) {
            if (Store.text(row.getAsJsonObject(), "id").equals(id)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The live seed connector with the id, or null. */
    static JsonObject connector(Store store, String connectorId) {
        for (JsonElement station : store.seed.getAsJsonArray("stations")) {
            for (JsonElement charger : chargers(station.getAsJsonObject())) {
                for (JsonElement connector : charger.getAsJsonObject().getAsJsonArray("connectors")) {
                    if (Store.text(connector.getAsJsonObject(), "connector_id").equals(connectorId)) {
                        return connector.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The station's chargers grouped by charger type, each group with its chargers ("details") and
     * their connectors, as the connector lists read them.
     */
    static JsonArray connectorGroups(Store store, JsonObject station) {
        JsonArray groups = new JsonArray();
        for (JsonElement row : store.seed.getAsJsonArray("charger_types")) {
            JsonObject type = row.getAsJsonObject();
            JsonArray details = new JsonArray();
            for (JsonElement element : chargers(station)) {
                JsonObject charger = element.getAsJsonObject();
                if (!Store.text(charger, "charger_type_id").equals(Store.text(type, "charger_type_id"))) {
                    continue;
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("name", Store.text(charger, "name"));
                detail.addProperty("picture", Store.text(charger, "picture"));
                detail.addProperty("description", Store.text(charger, "description"));
                JsonArray connectors = new JsonArray();
                for (JsonElement connector : charger.getAsJsonArray("connectors")) {
                    connectors.add(connectorEntry(store, charger, connector.getAsJsonObject()));
                }
                detail.add("list_connector", connectors);
                details.add(detail);
            }
            if (details.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("charger_type_id", type.get("charger_type_id"));
                group.add("charger_type_name", type.get("charger_type_name"));
                group.addProperty("name", Store.text(station, "name"));
                group.addProperty("description", details.size() + " " + Store.text(type, "charger_type_name") + " charger(s)");
                group.add("details", details);
                groups.add(group);
            }
        }
        return groups;
    }

    private static JsonArray chargers(JsonObject station) {
        JsonArray chargers = station.getAsJsonArray("chargers");
        return chargers == null ? new JsonArray() : chargers;
    }

    private List<JsonObject> stations() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement row : store.seed.getAsJsonArray("stations")) {
            all.add(row.getAsJsonObject());
        }
        return all;
    }

    /** The user's favourite station ids, created empty. */
    private static JsonArray favorites(Store store, JsonObject user) {
        synchronized (store) {
            if (!user.has("favorite_stations")) {
                user.add("favorite_stations", new JsonArray());
            }
            return user.getAsJsonArray("favorite_stations");
        }
    }

    private static boolean isFavorite(Store store, JsonObject user, JsonObject station) {
        return user != null && favorites(store, user).contains(station.get("id"));
    }

    /**
     * Stations of the sent agencies (all when none is sent) with a charger of a sent power type;
     * the station statuses apply to own stations, the bounds to all. Nearest first.
     */
    private List<JsonObject> filtered(StandInServer.Req req, boolean byStatus, boolean byBounds) {
        Set<String> agencies = ids(req.get("agency"));
        Set<String> statuses = ids(req.get("station_status"));
        Set<String> powers = ids(req.get("power_type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : stations()) {
            boolean own = OWN.equals(Store.text(station, "ocpi_id"));
            if (!agencies.isEmpty() && !agencies.contains(Store.text(station, "ocpi_id"))) {
                continue;
            }
            if (byStatus && own && !statuses.isEmpty() && !statuses.contains(Store.text(station, "status_id"))) {
                continue;
            }
            if (!powers.isEmpty() && !hasPower(station, powers)) {
                continue;
            }
            if (byBounds && !inBounds(req, station)) {
                continue;
            }
            found.add(station);
        }
        return nearestFirst(req, found);
    }

    private static Set<String> ids(String list) {
        Set<String> ids = new HashSet<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static boolean hasPower(JsonObject station, Set<String> powers) {
        for (JsonElement charger : chargers(station)) {
            if (powers.contains(Store.text(charger.getAsJsonObject(), "power_type"))) {
                return true;
            }
        }
        JsonArray evses = station.getAsJsonArray("evses");
        for (JsonElement evse : evses == null ? new JsonArray() : evses) {
            if (powers.contains(Store.text(evse.getAsJsonObject(), "power_type"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean inBounds(StandInServer.Req req, JsonObject station) {
        try {
            double lat = station.get("latitude").getAsDouble(), lon = station.get("longitude").getAsDouble();
            return lat <= Double.parseDouble(req.get("ne_lat")) && lon <= Double.parseDouble(req.get("ne_lon"))
                    && lat >= Double.parseDouble(req.get("sw_lat")) && lon >= Double.parseDouble(req.get("sw_lon"));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private List<JsonObject> nearestFirst(StandInServer.Req req, List<JsonObject> stations) {
        List<JsonObject> sorted = new ArrayList<>(stations);
        sorted.sort(Comparator.comparingDouble(station -> {
            Double km = distance(req, station);
            return km == null ? 0 : km;
        }));
        return sorted;
    }

    /** Kilometres from the sent position (cur_lat, cur_lon) to the station, or null if none is sent. */
    private static Double distance(StandInServer.Req req, JsonObject station) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(req.get("cur_lat")));
            double lon1 = Math.toRadians(Double.parseDouble(req.get("cur_lon")));
            double lat2 = Math.toRadians(station.get("latitude").getAsDouble());
            double lon2 = Math.toRadians(station.get("longitude").getAsDouble());
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(a));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String distanceText(StandInServer.Req req, JsonObject station) {
        Double km = distance(req, station);
        return km == null ? "" : String.format(Locale.US, "%,.1f km", km);
    }

    private JsonArray answer(StandInServer.Req req, List<JsonObject> stations) {
        JsonArray list = new JsonArray();
        for (JsonObject station : stations) {
            list.add(listEntry(store, req, station));
        }
        return list;
    }

    /** A station as the lists give it (distance from the sent position, the caller's favourite). */
    static JsonObject listEntry(Store store, StandInServer.Req req, JsonObject station) {
        JsonObject entry = new JsonObject();
        for (String field : new String[]{"id", "ocpi_id", "status_id", "status", "name", "address", "description", "remark_charger_type"}) {
            entry.addProperty(field, Store.text(station, field));
        }
        entry.add("latitude", station.get("latitude"));
        entry.add("longitude", station.get("longitude"));
        for (String flag : new String[]{"can_be_reserve", "can_be_walk_in", "support_access_code"}) {
            entry.addProperty(flag, station.has(flag) && station.get(flag).getAsBoolean());
        }
        entry.addProperty("distance", distanceText(req, station));
        entry.addProperty("station_favorite", isFavorite(store, req.user(), station));
        JsonArray connectors = new JsonArray();
        for (JsonElement charger : chargers(station)) {
            for (JsonElement connector : charger.getAsJsonObject().getAsJsonArray("connectors")) {
                connectors.add(connectorEntry(store, charger.getAsJsonObject(), connector.getAsJsonObject()));
            }
        }
        JsonArray evses = station.getAsJsonArray("evses");
        for (JsonElement row : evses == null ? new JsonArray() : evses) {
            JsonObject evse = row.getAsJsonObject();
            JsonObject connector = new JsonObject();
            connector.addProperty("connector_type_id", Store.text(evse, "connector_type_id"));
            connector.addProperty("connector_type_name", Store.text(evse, "type"));
            connector.addProperty("charger_type_name", Store.text(evse, "power_type").startsWith("AC") ? "AC" : "DC");
            connector.addProperty("discharge_electricity", Store.text(evse, "power"));
            connector.addProperty("status", Store.text(evse, "evse_status"));
            connector.addProperty("charger_available", "AVAILABLE".equals(Store.text(evse, "evse_status")));
            connector.addProperty("connector_available", "AVAILABLE".equals(Store.text(evse, "evse_status")));
            connector.addProperty("description", "");
            connectors.add(connector);
        }
        entry.add("list_connector", connectors);
        return entry;
    }

    /** A connector with its charger, type, charger type and state named. */
    static JsonObject connectorEntry(Store store, JsonObject charger, JsonObject connector) {
        JsonObject entry = connector.deepCopy();
        entry.addProperty("charger_id", Store.text(charger, "charger_id"));
        entry.addProperty("connector_type_name", name(store, "connector_types", "connector_type_id", Store.text(connector, "connector_type_id"), "connector_type_name"));
        entry.addProperty("charger_type_id", Store.text(charger, "charger_type_id"));
        entry.addProperty("charger_type_name", name(store, "charger_types", "charger_type_id", Store.text(charger, "charger_type_id"), "charger_type_name"));
        JsonObject state = row(store, "connector_statuses", "status_id", Store.text(connector, "status_id"));
        boolean available = state != null && state.get("available").getAsBoolean();
        entry.addProperty("status", state == null ? "" : Store.text(state, "status"));
        entry.addProperty("connector_available", available);
        entry.addProperty("charger_available", available);
        return entry;
    }

    /** The station's page: the list entry with pictures, opening days, facilities and process modes. */
    private JsonObject detail(StandInServer.Req req, JsonObject station) {
        JsonObject data = listEntry(store, req, station);
        for (String field : new String[]{"category", "low_priority_text", "facilities", "phone", "work_day_message", "work_day_status"}) {
            data.addProperty(field, Store.text(station, field));
        }
        for (String flag : new String[]{"is_low_priority", "work_day_open"}) {
            data.addProperty(flag, station.has(flag) && station.get(flag).getAsBoolean());
        }
        for (String list : new String[]{"pictures", "work_day"}) {
            data.add(list, station.has(list) ? station.get(list).deepCopy() : new JsonArray());
        }
        JsonArray modes = new JsonArray();
        JsonArray ids = station.getAsJsonArray("process_mode_ids");
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject mode = row(store, "process_modes", "process_mode_id", id.getAsString());
            if (mode != null) {
                modes.add(mode);
            }
        }
        data.add("process_mode", modes);
        return Store.ok(data);
    }

    /** A partner station as its page reads it. */
    private JsonObject partner(StandInServer.Req req, JsonObject station) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"name", "address", "today", "ocpi_id", "status"}) {
            data.addProperty(field, Store.text(station, field));
        }
        data.addProperty("agency", name(store, "station_agencies", "id", Store.text(station, "ocpi_id"), "name"));
        data.addProperty("distance", distanceText(req, station));
        data.add("latitude", station.get("latitude"));
        data.add("longitude", station.get("longitude"));
        data.addProperty("package_android", Store.text(station, "partner_app"));
        data.add("opening_times", station.get("opening_times").deepCopy());
        JsonArray connectors = new JsonArray();
        for (JsonElement row : station.getAsJsonArray("evses")) {
            JsonObject evse = row.getAsJsonObject();
            JsonObject connector = new JsonObject();
            for (String field : new String[]{"evse_status", "connector_type_id", "type", "power"}) {
                connector.addProperty(field, Store.text(evse, field));
            }
            JsonArray tariffs = new JsonArray();
            for (JsonElement tariff : evse.getAsJsonArray("tariffs")) {
                JsonObject text = new JsonObject();
                text.add("text", tariff);
                tariffs.add(text);
            }
            connector.add("tariffs_ids", tariffs);
            connectors.add(connector);
        }
        data.add("list_connector", connectors);
        return data;
    }

    private static JsonObject row(Store store, String list, String key, String value) {
        for (JsonElement row : store.seed.getAsJsonArray(list)) {
            if (Store.text(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static String name(Store store, String list, String key, String value, String nameField) {
        JsonObject row = row(store, list, key, value);
        return row == null ? "" : Store.text(row, nameField);
    }
}
