package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Profile and settings calls of the center API: profile, address, picture, cars, partners, account
 * deletion. They keep the profile on the user ("ref_id", "birthdate", "gender", "address",
 * "picture_profile"), the cars in {@link Store#cars}, and read the user's "outstanding" balance.
 */
class ProfileApi {

    private static final String[] ADDRESS_IDS = {"country_id", "province_id", "district_id", "subdistrict_id"};

    static void register(StandInServer s) {
        Store store = s.store;
        // Uploaded pictures by their path.
        Map<String, byte[]> pictures = new HashMap<>();

        // The user's profile; fields never set come back empty and address ids as "0".
        s.center("GET", "user/profile", true, req -> {
            JsonObject user = req.user();
            JsonObject data = new JsonObject();
            for (String field : new String[]{"ref_id", "client_type_id", "firstname", "lastname", "email", "phone", "birthdate", "gender"}) {
                data.addProperty(field, Store.text(user, field));
            }
            JsonObject saved = user.has("address") ? user.getAsJsonObject("address") : new JsonObject();
            JsonObject address = new JsonObject();
            for (String field : new String[]{"address_no", "village_building", "road", "zipcode"}) {
                address.addProperty(field, Store.text(saved, field));
            }
            for (String id : ADDRESS_IDS) {
                address.addProperty(id, Store.text(saved, id).isEmpty() ? "0" : Store.text(saved, id));
            }
            address.addProperty("country_name", name(store, "countries", "country_id", Store.text(address, "country_id")));
            address.addProperty("province_name", name(store, "provinces", "pro_id", Store.text(address, "province_id")));
            address.addProperty("district_name", name(store, "districts", "dist_id", Store.text(address, "district_id")));
            address.addProperty("subdistrict_name", name(store, "subdistricts", "subdist_id", Store.text(address, "subdistrict_id")));
            data.add("address", address);
            return Store.ok(data);
        });

        // Saves the whole profile as sent. An empty birth date keeps the stored one (the app sends
        // it empty unless the date was picked again).
        s.center("POST", "user/profile/edit", true, req -> {
            JsonObject user = req.user();
            if (req.get("firstname").trim().isEmpty()) {
                return Store.fail("First name is required");
            }
            user.addProperty("firstname", req.get("firstname"));
            if (req.params.containsKey("lastname")) {
                user.addProperty("lastname", req.get("lastname"));
            }
            if (!req.get("birthdate").isEmpty()) {
                user.addProperty("birthdate", req.get("birthdate"));
            }
            if (req.params.containsKey("gender")) {
                user.addProperty("gender", req.get("gender"));
            }
            user.addProperty("ref_id", req.get("ref_id"));
            JsonObject address = address(user);
            address.addProperty("address_no", req.get("address_no"));
            address.addProperty("village_building", req.get("address_village_building"));
            address.addProperty("road", req.get("address_road"));
            address.addProperty("zipcode", req.get("address_zipcode"));
            for (String id : ADDRESS_IDS) {
                address.addProperty(id, req.get("address_" + id));
            }
            return Store.message(true, "Your profile is saved");
        });

        s.center("GET", "masterdata/geographic/districts", false, req -> Store.ok(store.seedRows("districts", req, "pro_id")));

        s.center("GET", "masterdata/geographic/subdistricts", false, req -> Store.ok(store.seedRows("subdistricts", req, "pro_id", "dist_id")));

        // The picture is kept and served under a new path, so the app shows the new one.
        s.center("POST", "user/picture/upload", true, req -> {
            byte[] picture = req.files.get("upload_file");
            if (picture == null || picture.length == 0) {
                return Store.fail("No picture was sent");
            }
            JsonObject user = req.user();
            String path = "media/profile/" + store.nextId() + ".jpg";
            synchronized (pictures) {
                pictures.put(path, picture);
            }
            user.addProperty("picture_profile", path);
            JsonObject data = new JsonObject();
            data.addProperty("picture_profile", path);
            return Store.okText(data);
        });

        s.center("GET", "media/profile/{name}", false, req -> {
            byte[] picture;
            synchronized (pictures) {
                picture = pictures.get(req.path.substring("v3/".length()));
            }
            return picture == null ? StandInServer.Reply.json(404, Store.fail("Not found")) : new StandInServer.Reply(200, picture, "image/jpeg");
        });

        s.center("GET", "user/car/list", true, req -> Store.ok(store.cars(req.user()).deepCopy()));

        s.center("POST", "user/car/add", true, req -> {
            JsonObject user = req.user();
            String refused = checkCar(req);
            if (refused != null) {
                return Store.fail(refused);
            }
            if (findCar(store.cars(user), req.get("car_license"), req.get("car_province_id"), null, null) != null) {
                return Store.fail("A car with this license plate is already registered");
            }
            JsonObject car = car(store, req, req.get("car_chassis_no"));
            store.cars(user).add(car);
            JsonObject reply = Store.ok(car);
            reply.addProperty("message", "Your car is added");
            return reply;
        });

        // The app names the car being changed by its license, brand and model on entry.
        s.center("POST", "user/car/edit", true, req -> {
            JsonObject user = req.user();
            String refused = checkCar(req);
            if (refused != null) {
                return Store.fail(refused);
            }
            JsonArray cars = store.cars(user);
            JsonObject old = findCar(cars, req.get("car_license_old"), null, req.get("car_brand_id_old"), req.get("car_model_id_old"));
            if (old == null) {
                return Store.fail("The car was not found");
            }
            JsonObject other = findCar(cars, req.get("car_license"), req.get("car_province_id"), null, null);
            if (other != null && other != old) {
                return Store.fail("A car with this license plate is already registered");
            }
            JsonObject car = car(store, req, req.get("chassis_no"));
            for (int i = 0; i < cars.size(); i++) {
                if (cars.get(i) == old) {
                    cars.set(i, car);
                }
            }
            JsonObject reply = Store.ok(car);
            reply.addProperty("message", "Your car is saved");
            return reply;
        });

        s.center("POST", "user/car/delete", true, req -> {
            JsonArray cars = store.cars(req.user());
            JsonObject car = findCar(cars, req.get("car_license"), req.get("car_province_id"), req.get("car_brand_id"), req.get("car_model_id"));
            if (car == null) {
                return Store.fail("The car was not found");
            }
            cars.remove(car);
            return Store.message(true, "Your car is deleted");
        });

        s.center("GET", "partnership", false, req -> Store.ok(store.seedArray("partnership")));

        // The owner's details and stations, as the station list shows them.
        s.center("GET", "stations/owner/{id}", true, req -> {
            for (JsonElement row : store.seedArray("station_owners")) {
                JsonObject owner = row.getAsJsonObject();
                if (!Store.text(owner, "owner_id").equals(req.vars.get("id"))) {
                    continue;
                }
                JsonObject detail = new JsonObject();
                for (String field : new String[]{"company_name", "phone", "address", "image"}) {
                    detail.addProperty(field, Store.text(owner, field));
                }
                JsonArray stations = new JsonArray();
                for (JsonElement id : owner.getAsJsonArray("stations")) {
                    JsonObject station = StationApi.station(store, id.getAsString());
                    if (station != null) {
                        stations.add(StationApi.listEntry(store, req, station));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("detail", detail);
                data.add("station", stations);
                return Store.okText(data);
            }
            return Store.fail("The owner was not found");
        });

        s.center("GET", "user/reason_delete_account", true, req -> {
            JsonObject texts = store.seed.getAsJsonObject("delete_account");
            String lang = req.get("lang");
            JsonObject data = new JsonObject();
            data.addProperty("header", local(texts.get("header"), lang));
            data.addProperty("description", local(texts.get("description"), lang));
            JsonArray reasons = new JsonArray();
            for (JsonElement row : texts.getAsJsonArray("reason")) {
                JsonObject reason = new JsonObject();
                reason.addProperty("id", Store.text(row.getAsJsonObject(), "id"));
                reason.addProperty("reason", local(row.getAsJsonObject().get("reason"), lang));
                reasons.add(reason);
            }
            data.add("reason", reasons);
            return Store.ok(data);
        });

        // An outstanding balance (the user's "outstanding", in baht) must be paid before deleting.
        s.center("GET", "user/check_info_before_delete_account", true, req -> {
            JsonObject texts = store.seed.getAsJsonObject("delete_account");
            String lang = req.get("lang");
            double outstanding = outstanding(req.user());
            JsonObject data = new JsonObject();
            data.addProperty("is_have_outstanding", outstanding > 0);
            data.addProperty("header", local(texts.get("check_header"), lang));
            data.addProperty("description", local(texts.get("check_description"), lang));
            data.addProperty("outstanding", String.format(Locale.US, "%.2f THB", outstanding));
            String reason = "";
            for (JsonElement row : texts.getAsJsonArray("reason")) {
                if (Store.text(row.getAsJsonObject(), "id").equals(req.get("reason_id"))) {
                    reason = local(row.getAsJsonObject().get("reason"), lang);
                }
            }
            data.addProperty("reason", reason);
            return Store.ok(data);
        });

        s.center("POST", "user/confirm_password", true, req -> {
            if (!Store.text(req.user(), "password").equals(req.get("password"))) {
                return Store.fail("The password is incorrect");
            }
            return Store.message(true, "OK");
        });

        s.center("POST", "user/delete_account", true, req -> {
            JsonObject user = req.user();
            if (outstanding(user) > 0) {
                return Store.fail("Please pay the outstanding balance first");
            }
            store.remove(user);
            s.log("deleted account " + Store.text(user, "phone") + " (" + req.get("reason_id") + ": " + req.get("reason") + ")");
            return Store.message(true, "Your account is deleted");
        });
    }

    private static JsonObject address(JsonObject user) {
        if (!user.has("address")) {
            user.add("address", new JsonObject());
        }
        return user.getAsJsonObject("address");
    }

    private static double outstanding(JsonObject user) {
        String value = Store.text(user, "outstanding");
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** The text in the language asked for (a plain string, or an object by language code). */
    private static String local(JsonElement text, String lang) {
        if (text == null || text.isJsonNull()) {
            return "";
        }
        if (!text.isJsonObject()) {
            return text.getAsString();
        }
        JsonObject byLang = text.getAsJsonObject();
        return Store.text(byLang, byLang.has(lang) ? lang : "en");
    }

    /** The row of a seed list (searched also in lists nested one level in an object) whose field has the value. */
    private static JsonObject find(Store store, String list, String field, String value) {
        JsonElement rows = store.seed.get(list);
        if (rows == null || value.isEmpty()) {
            return null;
        }
        JsonArray all = new JsonArray();
        if (rows.isJsonArray()) {
            all.addAll(rows.getAsJsonArray());
        } else if (rows.isJsonObject()) {
            for (Map.Entry<String, JsonElement> part : rows.getAsJsonObject().entrySet()) {
                if (part.getValue().isJsonArray()) {
                    all.addAll(part.getValue().getAsJsonArray());
                }
            }
        }
        for (JsonElement row : all) {
            if (row.isJsonObject() && Store.text(row.getAsJsonObject(), field).equals(value)) {
                return row.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static String name(Store store, String list, String field, String id) {
        JsonObject row = find(store, list, field, id);
        return row == null ? "" : Store.text(row, "name");
    }

    /** Why a car sent is refused (the app sends unset values as "null"), or null. */
    private static String checkCar(StandInServer.Req req) {
        for (String field : new String[]{"car_brand_id", "car_model_id", "car_province_id", "car_license"}) {
            String value = req.get(field).trim();
            if (value.isEmpty() || value.equals("null")) {
                return "Please give the car's brand, model, province and license plate";
            }
        }
        return null;
    }

    /** The car as the car list shows it: the ids sent, their names and the model's details. */
    static JsonObject car(Store store, StandInServer.Req req, String chassisNo) {
        JsonObject car = new JsonObject();
        JsonObject model = find(store, "car_models", "car_model_id", req.get("car_model_id"));
        if (model != null) {
            car = model;
        }
        car.addProperty("car_brand_id", req.get("car_brand_id"));
        car.addProperty("car_brand_name", name(store, "car_brands", "car_brand_id", req.get("car_brand_id")));
        car.addProperty("car_model_id", req.get("car_model_id"));
        if (!car.has("car_model_name")) {
            car.addProperty("car_model_name", "");
        }
        car.addProperty("car_license", req.get("car_license").trim());
        car.addProperty("province_id", req.get("car_province_id"));
        car.addProperty("province_name", name(store, "provinces", "pro_id", req.get("car_province_id")));
        car.addProperty("chassis_no", chassisNo.equals("null") ? "" : chassisNo);
        return car;
    }

    /** The user's car with the license and, where given, the province, brand and model. */
    private static JsonObject findCar(JsonArray cars, String license, String province, String brand, String model) {
        for (JsonElement row : cars) {
            JsonObject car = row.getAsJsonObject();
            if (Store.text(car, "car_license").equalsIgnoreCase(license.trim())
                    && (province == null || Store.text(car, "province_id").equals(province))
                    && (brand == null || Store.text(car, "car_brand_id").equals(brand))
                    && (model == null || Store.text(car, "car_model_id").equals(model))) {
                return car;
            }
        }
        return null;
    }
}
