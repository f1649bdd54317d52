// Stand-in for the app's unavailable backend ("消防救援 node" platform) and its message queue (PMQ):
// the stored records, seeded from the JSON files under stubs/server/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tables of JSON records held in memory. Every data file except routes.json, shapes.json and
 * config.json is an object of tables: {"tableName": [records...]}. Seeds may use {base} (this server's URL),
 * {today} (yyyy-MM-dd) and {now} (yyyy-MM-dd HH:mm:ss); they are filled in when the files load.
 */
public class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    JsonObject config = new JsonObject();
    JsonObject routes = new JsonObject();
    /** shapes.json: endpoint name -> the shape its caller reads (list, page, object ...). */
    JsonObject shapes = new JsonObject();

    /** Loads every *.json file of dir, replacing the placeholders. */
    void load(File dir, String base) throws IOException {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no data dir: " + dir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                    .replace("{base}", base)
                    .replace("{today}", today())
                    .replace("{now}", now());
            JsonObject obj = JsonParser.parseString(text).getAsJsonObject();
            if (f.getName().equals("routes.json")) {
                routes = obj;
            } else if (f.getName().equals("shapes.json")) {
                shapes = obj.getAsJsonObject("shapes");
            } else if (f.getName().equals("config.json")) {
                config = obj;
            } else {
                for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                    if (e.getKey().startsWith("_") || !e.getValue().isJsonArray()) continue;
                    List<JsonObject> rows = table(e.getKey());
                    for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
                }
            }
        }
    }

    /** The named table (created empty when absent); names match without regard to case. */
    synchronized List<JsonObject> table(String name) {
        for (Map.Entry<String, List<JsonObject>> e : tables.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        List<JsonObject> rows = new ArrayList<>();
        tables.put(name, rows);
        return rows;
    }

    synchronized boolean hasTable(String name) {
        for (String k : tables.keySet()) if (k.equalsIgnoreCase(name)) return true;
        return false;
    }

    /** A copy of the rows, safe to filter while other requests write. */
    synchronized List<JsonObject> rows(String name) {
        return new ArrayList<>(table(name));
    }

    synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject r : table(table)) {
            if (value != null && value.equals(str(r, field))) return r;
        }
        return null;
    }

    /** Inserts rec, or merges it into the row with the same key field; returns the stored row. */
    synchronized JsonObject upsert(String table, String key, JsonObject rec) {
        String id = str(rec, key);
        List<JsonObject> rows = table(table);
        if (!id.isEmpty()) {
            for (JsonObject r : rows) {
                if (id.equals(str(r, key))) {
                    for (Map.Entry<String, JsonElement> e : rec.entrySet()) r.add(e.getKey(), e.getValue());
                    r.addProperty("update_time", now());
                    return r;
                }
            }
        } else {
            rec.addProperty(key, newId());
        }
        if (!rec.has("create_time") && !rec.has("createTime")) rec.addProperty("create_time", now());
        rows.add(rec);
        return rec;
    }

    /** Removes the rows whose key field is one of ids; returns how many went. */
    synchronized int delete(String table, String key, List<String> idList) {
        int n = 0;
        for (Iterator<JsonObject> it = table(table).iterator(); it.hasNext(); ) {
            if (idList.contains(str(it.next(), key))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    String newId() {
        return Long.toString(ids.incrementAndGet());
    }

    // --- small JSON helpers used by every part ---

    /** A field as text: a primitive's value, other JSON as its text, "" when absent or null. */
    static String str(JsonObject o, String field) {
        if (o == null) return "";
        JsonElement e = path(o, field);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    /** Follows a dotted path (jbxx.yddh) through nested objects. */
    static JsonElement path(JsonObject o, String field) {
        JsonElement cur = o;
        for (String part : field.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(part);
        }
        return cur;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
