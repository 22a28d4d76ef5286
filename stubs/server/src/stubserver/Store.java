// Part of the server stand-in for the app's backend: the records it answers from, in named collections.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Collections of JSON records, seeded from every *.json of a folder (sorted by name; same-named collections concatenated). */
public final class Store {
    private final Map<String, JsonArray> data = new HashMap<>();

    synchronized void seed(File dir) throws IOException {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) list(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
    }

    /** The live collection (created empty if absent). */
    public synchronized JsonArray list(String name) {
        return data.computeIfAbsent(name, k -> new JsonArray());
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Records whose field's string form equals value. */
    public synchronized List<JsonObject> where(String name, String field, Object value) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (String.valueOf(value).equals(text(e.getAsJsonObject().get(field)))) r.add(e.getAsJsonObject());
        }
        return r;
    }

    public synchronized JsonObject find(String name, String field, Object value) {
        List<JsonObject> r = where(name, field, value);
        return r.isEmpty() ? null : r.get(0);
    }

    /** Adds rec, giving it the next numeric "id" of the collection when it has none. */
    public synchronized JsonObject add(String name, JsonObject rec) {
        JsonArray a = list(name);
        if (!rec.has("id")) {
            long max = 0;
            for (JsonElement e : a) {
                try {
                    max = Math.max(max, Long.parseLong(text(e.getAsJsonObject().get("id"))));
                } catch (NumberFormatException ignored) {
                }
            }
            rec.addProperty("id", max + 1);
        }
        a.add(rec);
        return rec;
    }

    /** Removes every matching record; returns how many. */
    public synchronized int remove(String name, String field, Object value) {
        List<JsonObject> r = where(name, field, value);
        for (JsonObject o : r) list(name).remove(o);
        return r.size();
    }

    /** The single record of a settings-like collection, created empty if absent. */
    public synchronized JsonObject one(String name) {
        JsonArray a = list(name);
        if (a.size() == 0) a.add(new JsonObject());
        return a.get(0).getAsJsonObject();
    }
}
