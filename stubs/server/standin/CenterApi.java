package standin;

import com.google.gson.JsonObject;

/** Start-up and onboarding calls of the center API. */
class CenterApi {

    static void register(StandInServer s) {
        Store store = s.store;

        s.center("GET", "version", false, req -> {
            JsonObject version = store.seed.getAsJsonObject("version");
            return Store.message(true, version.toString());
        });

        s.center("POST", "user/istokenvalid", false, req -> {
            JsonObject user = store.userByToken(req.get("token"));
            if (user == null) {
                return Store.fail("Token is not valid");
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_verify", Store.text(user, "is_verify"));
            data.addProperty("allow_pdpa", Store.text(user, "allow_pdpa"));
            data.addProperty("notice", req.get("token"));
            return Store.okText(data);
        });

        s.center("GET", "preview", false, req -> Store.ok(store.seedArray("preview")));
    }
}
