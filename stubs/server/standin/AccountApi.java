package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Account calls of the center API: consent. */
class AccountApi {

    static void register(StandInServer s) {
        Store store = s.store;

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
