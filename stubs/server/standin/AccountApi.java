/*
 * Registers the account routes on the given StandInServer, each as a handler that turns a request
 * into a JSON reply built with Store's helpers. Registration state lives only in the maps made
 * inside register: send_otp keeps the latest six-digit code per phone, verify_otp moves the phone
 * into the verified set, and user/register accepts only a verified phone, so the calls must come
 * in that order. Uploaded profile pictures are kept in memory by path and served back by the
 * media/avatar route.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Account calls of the center API: log in, register (agreement, one-time passwords, the
 * masterdata the forms pick from), forgot password, consent, log out.
 */
class AccountApi {

    static void register(StandInServer s) {
        Store store = s.store;
        SecureRandom random = new SecureRandom();
        // One-time passwords sent, by phone number; phones whose password was given back.
        Map<String, String> otps = new HashMap<>();
        Set<String> verified = new HashSet<>();
        // Profile pictures sent with a registration, by path.
        Map<String, byte[]> pictures = new HashMap<>();

        // The phone number or email with the password; answers the session the app keeps.
        s.center("POST", "user/login", false, req -> {
            JsonObject user = store.userByLogin(req.get("email").trim());
            if (user == null || !Store.text(user, "password").equals(req.get("password"))) {
                return Store.fail("The phone number, email or password is incorrect");
            }
            JsonObject data = new JsonObject();
            data.addProperty("access_token", store.login(user));
            data.addProperty("username", (Store.text(user, "firstname") + " " + Store.text(user, "lastname")).trim());
            data.addProperty("picture_profile", Store.text(user, "picture_profile"));
            data.addProperty("is_verify", Store.text(user, "is_verify"));
            data.addProperty("allow_pdpa", Store.text(user, "allow_pdpa"));
            JsonObject reply = Store.okText(data);
            reply.addProperty("message", "Welcome");
            return reply;
        });

        // Sends a link to reset the password to the account's email (here: to the log).
        s.center("POST", "user/forgot", false, req -> {
            String email = req.get("email").trim();
            JsonObject user = store.userByLogin(email);
            if (user == null || !Store.text(user, "email").equalsIgnoreCase(email)) {
                return Store.fail("No account uses this email");
            }
            s.log("password reset link sent to " + email);
            JsonObject data = new JsonObject();
            data.addProperty("instructionMessage", "We sent a link to reset your password to " + email + ".");
            JsonObject reply = Store.okText(data);
            reply.addProperty("message", "Email sent");
            return reply;
        });

        s.center("GET", "user/agreement", false, req -> Store.message(true, store.seed.get("agreement").getAsString()));

        s.center("GET", "masterdata/geographic/countries", false, req -> Store.ok(store.seedArray("countries")));

        s.center("GET", "masterdata/geographic/provinces", false, req -> Store.ok(store.seedRows("provinces", req, "country_id")));

        s.center("GET", "user/getClientType", false, req -> Store.ok(store.seedArray("client_types")));

        // Brands in two groups, as the brand picker shows them.
        s.center("GET", "masterdata/car_brand", false, req -> {
            JsonObject groups = new JsonObject();
            for (Map.Entry<String, JsonElement> group : store.seed.getAsJsonObject("car_brands").entrySet()) {
                JsonArray rows = new JsonArray();
                for (JsonElement brand : group.getValue().getAsJsonArray()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("car_brand_id", Store.text(brand.getAsJsonObject(), "car_brand_id"));
                    row.addProperty("car_brand_name", Store.text(brand.getAsJsonObject(), "name"));
                    rows.add(row);
                }
                groups.add(group.getKey(), rows);
            }
            return Store.okText(groups);
        });

        s.center("GET", "masterdata/car_model", false, req -> Store.ok(store.seedRows("car_models", req, "car_brand_id")));

        // A new one-time password for the number each time (a resend too); a person reads it in the log.
        s.center("POST", "user/send_otp", false, req -> {
            String phone = req.get("mobile_no").trim();
            if (!phone.matches("0[0-9]{9}")) {
                return Store.fail("Please check the phone number");
            }
            String otp = String.format("%06d", random.nextInt(1000000));
            synchronized (otps) {
                otps.put(phone, otp);
            }
            s.log("OTP for " + phone + ": " + otp);
            return Store.message(true, "We sent a one-time password to " + phone);
        });

        // A right password verifies the number; a logged-in user's phone becomes this number.
        s.center("POST", "user/verify_otp", false, req -> {
            String phone = req.get("mobile_no").trim();
            JsonObject user = req.user();
            JsonObject owner = store.userByLogin(phone);
            synchronized (otps) {
                if (!otps.containsKey(phone) || !otps.get(phone).equals(req.get("otp"))) {
                    return Store.fail("The one-time password is incorrect");
                }
                if (owner != null && owner != user) {
                    return Store.fail("This phone number is already registered");
                }
                otps.remove(phone);
                verified.add(phone);
            }
            if (user != null) {
                user.addProperty("phone", phone);
                user.addProperty("is_verify", "Y");
            }
            return Store.message(true, "Your phone number is verified");
        });

        // A new user for a verified phone number, with the car and picture if sent.
        s.center("POST", "user/register", false, req -> {
            String phone = req.get("phone").trim();
            String email = req.get("email").trim();
            synchronized (otps) {
                if (!verified.contains(phone)) {
                    return Store.fail("Please verify your phone number first");
                }
            }
            if (req.get("firstname").trim().isEmpty() || email.isEmpty() || req.get("password").length() < 6) {
                return Store.fail("Please give your name, email and a password of at least 6 characters");
            }
            if (store.userByLogin(phone) != null || store.userByLogin(email) != null) {
                return Store.fail("This phone number or email is already registered");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", store.nextId());
            for (String field : new String[]{"client_type_id", "firstname", "lastname", "email", "password"}) {
                user.addProperty(field, req.get(field).trim());
            }
            user.addProperty("phone", phone);
            user.addProperty("is_verify", "Y");
            user.addProperty("allow_pdpa", "N");
            byte[] picture = req.files.get("upload_file");
            if (picture != null && picture.length > 0) {
                String path = "media/avatar/" + store.nextId() + ".jpg";
                synchronized (pictures) {
                    pictures.put(path, picture);
                }
                user.addProperty("picture_profile", path);
            }
            if (!req.get("car_license").isEmpty()) {
                store.cars(user).add(ProfileApi.car(store, req, req.get("car_chassis_no")));
            }
            synchronized (store) {
                store.users.add(user);
            }
            s.log("registered " + phone + " (" + email + ")");
            return Store.message(true, "Your account is created");
        });

        s.center("GET", "media/avatar/{name}", false, req -> {
            byte[] picture;
            synchronized (pictures) {
                picture = pictures.get(req.path.substring("v3/".length()));
            }
            return picture == null ? StandInServer.Reply.json(404, Store.fail("Not found")) : new StandInServer.Reply(200, picture, "image/jpeg");
        });

        // Ends the session of the token sent.
        s.center("POST", "user/logout", true, req -> {
            String auth = req.header("Authorization");
            store.logout(auth.startsWith("Bearer ") ? auth.substring(7) : req.get("token"));
            return Store.message(true, "You are logged out");
        });

        // The consents the app shows, with the user's answers when a user is known.
        s.center("GET", "user/text_pdpa", false, req -> {
            JsonObject user = req.user();
            JsonObject given = user != null && user.has("pdpa") ? user.getAsJsonObject("pdpa") : new JsonObject();
            JsonArray rows = new JsonArray();
            for (JsonElement consent : store.seedArray("pdpa")) {
                JsonObject row = consent.getAsJsonObject();
                String key = Store.text(row, "key");
                row.addProperty("allow", given.has(key) ? given.get(key).getAsString() : "N");
                rows.add(row);
            }
            JsonObject reply = Store.ok(rows);
            reply.addProperty("message", store.seed.get("pdpa_text").getAsString());
            return reply;
        });

        // Stores each consent key sent (Y or N); the user has then answered the consent screen.
        s.center("POST", "user/allow_pdpa", true, req -> {
            JsonObject user = req.user();
            JsonObject given = user.has("pdpa") ? user.getAsJsonObject("pdpa") : new JsonObject();
            for (JsonElement consent : store.seed.getAsJsonArray("pdpa")) {
                String key = Store.text(consent.getAsJsonObject(), "key");
                if (req.params.containsKey(key)) {
                    given.addProperty(key, req.get(key));
                }
            }
            user.add("pdpa", given);
            user.addProperty("allow_pdpa", "Y");
            return Store.message(true, "Saved");
        });
    }
}
