package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stand-in backend's state: the seed data (stubs/seed.json) and what the calls change, kept
 * in memory. Users are JSON objects with their own fields (login, profile, flags, cars, wallet).
 */
public class Store {
    public final JsonObject seed;
    public final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private int nextId = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            users.add(copy);
            if (copy.has("token")) {
                tokens.put(copy.get("token").getAsString(), copy);
            }
        }
    }

    public synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    public synchronized JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    /** The user whose email or phone is given, or null. */
    public synchronized JsonObject userByLogin(String login) {
        for (JsonObject user : users) {
            if (text(user, "email").equalsIgnoreCase(login) || text(user, "phone").equals(login)) {
                return user;
            }
        }
        return null;
    }

    /** A new token for the user; the user's earlier tokens stay valid. */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    public synchronized void remove(JsonObject user) {
        users.remove(user);
        tokens.values().removeIf(u -> u == user);
    }

    /** The user's cars (array of car objects as user/car/list answers them), created empty. */
    public synchronized JsonArray cars(JsonObject user) {
        if (!user.has("cars")) {
            user.add("cars", new JsonArray());
        }
        return user.getAsJsonArray("cars");
    }

    /** The user's wallet: {"balance": number, "history": [entries, newest first]}. */
    public synchronized JsonObject wallet(JsonObject user) {
        if (!user.has("wallet")) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", 0);
            wallet.add("history", new JsonArray());
            user.add("wallet", wallet);
        }
        return user.getAsJsonObject("wallet");
    }

    /** Adds the amount (negative to pay) to the wallet with a history entry; returns the entry. */
    public synchronized JsonObject credit(JsonObject user, double amount, String description, String status) {
        JsonObject wallet = wallet(user);
        wallet.addProperty("balance", wallet.get("balance").getAsDouble() + amount);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId());
        entry.addProperty("payment_no", "P" + entry.get("id").getAsString());
        entry.addProperty("description", description);
        entry.addProperty("amount", String.format(java.util.Locale.US, "%.2f", amount));
        entry.addProperty("wallet_status_name", status);
        entry.addProperty("updated_timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        JsonArray history = wallet.getAsJsonArray("history");
        JsonArray newest = new JsonArray();
        newest.add(entry);
        newest.addAll(history);
        wallet.add("history", newest);
        return entry;
    }

    /** Bookings by booking number, each with its user ("user" holds the user's phone). */
    public final Map<String, JsonObject> bookings = new java.util.LinkedHashMap<>();

    /** Gift cards by number ("redeemed" once redeemed; WalletApi fills them), and who registered each. */
    public final Map<String, JsonObject> giftCards = new java.util.LinkedHashMap<>();
    public final Map<String, JsonObject> giftCardOwners = new HashMap<>();

    /** The user's registered gift card not yet redeemed, or null. */
    public synchronized JsonObject giftCard(JsonObject user, String cardNo) {
        JsonObject card = giftCards.get(cardNo);
        return card != null && giftCardOwners.get(cardNo) == user && !card.has("redeemed") ? card : null;
    }

    public JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name).deepCopy();
    }

    /** The seed's rows whose given fields equal the request's parameters of the same names. */
    public JsonArray seedRows(String name, StandInServer.Req req, String... fields) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : seedArray(name)) {
            boolean match = true;
            for (String field : fields) {
                match &= text(row.getAsJsonObject(), field).equals(req.get(field));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    public static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** {"success": true, "message": "OK", "data": data}. */
    public static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", "OK");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    /** {"success": true, "message": "OK", "data": "<data as a JSON string>"}, as several calls send it. */
    public static JsonObject okText(JsonElement data) {
        JsonObject reply = ok(null);
        reply.addProperty("data", data.toString());
        return reply;
    }

    public static JsonObject message(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return reply;
    }

    public static JsonObject fail(String message) {
        return message(false, message);
    }

    /** A small one-colour PNG for any picture path, its colour taken from the path. */
    public static byte[] picture(String path) {
        int rgb = path.hashCode() & 0xffffff;
        int size = 16;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, data.length);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
