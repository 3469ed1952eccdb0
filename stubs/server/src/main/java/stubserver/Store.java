// Part of the stand-in for the app's backend server: the in-memory store of entity families,
// seeded from stubserver/data.json and written by the app's requests. One instance per server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Not thread-safe by itself: the server runs every request under this object's lock. */
final class Store {
    /** Uploaded file kept for serving back at base + "files/" + id + "/" + name. */
    static final class Blob {
        final String type; final byte[] data;
        Blob(String type, byte[] data) { this.type = type; this.data = data; }
    }

    final String base;
    final JsonObject config = new JsonObject();
    private final Map<String, List<JsonObject>> fam = new HashMap<>();
    /** verification codes: key "msgType|account" -> code */
    final Map<String, String> codes = new HashMap<>();
    /** training cid handed out by trainIndexForClient -> account */
    final Map<String, String> cids = new HashMap<>();
    final Map<Integer, Blob> blobs = new HashMap<>();

    Store(String base) {
        this.base = base;
        String text = resource("stubserver/data.json").replace("{base}", base);
        JsonObject root = new JsonParser().parse(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> l = list(e.getKey());
                for (JsonElement x : e.getValue().getAsJsonArray()) l.add(x.getAsJsonObject());
            } else if (e.getKey().equals("config")) {
                for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet()) config.add(c.getKey(), c.getValue());
            }
        }
    }

    static String resource(String name) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing resource " + name);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    List<JsonObject> list(String family) { return fam.computeIfAbsent(family, k -> new ArrayList<>()); }

    List<JsonObject> find(String family, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : list(family)) if (p.test(o)) r.add(o);
        return r;
    }

    JsonObject first(String family, Predicate<JsonObject> p) {
        for (JsonObject o : list(family)) if (p.test(o)) return o;
        return null;
    }

    /** Record whose field equals value (compared as text). */
    JsonObject by(String family, String field, String value) {
        return first(family, o -> value != null && value.equals(str(o, field)));
    }

    /** Adds a record, giving it the next free numeric "id" when it has none. */
    JsonObject add(String family, JsonObject o) {
        if (!o.has("id")) {
            long max = 0;
            for (JsonObject x : list(family)) max = Math.max(max, num(x, "id").longValue());
            o.addProperty("id", max + 1);
        }
        list(family).add(o);
        return o;
    }

    int addBlob(String type, byte[] data) {
        int id = blobs.size() + 1;
        blobs.put(id, new Blob(type, data));
        return id;
    }

    JsonObject user(String account) {
        if (account == null || account.isEmpty()) return null;
        return first("users", u -> account.equals(str(u, "account")) || account.equals(str(u, "cardNum")));
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double num(JsonObject o, String f) {
        try { return Double.parseDouble(str(o, f)); } catch (NumberFormatException e) { return 0.0; }
    }

    static JsonArray arr(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }
}
