/*
 * Stand-in for the app's backend (see stubs/server): the one store every path reads and writes.
 * It is seeded from stubs/server/data.json and lives in memory only; nothing is written back.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Top-level keys of the data file are either collections (JSON arrays of objects, such as
 * "users" or "contests") or single values (such as "appVersion" or "codes"). Records are plain
 * maps; whole numbers come back as Long, other numbers as Double.
 *
 * Every method is synchronized on the store, and StubServer runs each handler while holding the
 * same lock, so a handler's read-then-write is never interleaved with another request.
 */
public class Store {

    private final Map<String, Object> data;
    /** Uploaded files by stored name, kept apart from the JSON data. */
    private final Map<String, Upload> files = new HashMap<String, Upload>();
    private final Random random = new Random();

    public static class Upload {
        public final byte[] data;
        public final String contentType;

        Upload(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private Store(Map<String, Object> data) {
        this.data = data;
    }

    public static Store load(String dataFile) throws IOException {
        Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8);
        try {
            return new Store(toMap(new JsonParser().parse(reader).getAsJsonObject()));
        } finally {
            reader.close();
        }
    }

    /** Converts parsed JSON into plain maps, lists, strings, booleans and numbers. */
    public static Object toPlain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            return toMap(e.getAsJsonObject());
        }
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            List<Object> list = new ArrayList<Object>();
            for (JsonElement item : array) {
                list.add(toPlain(item));
            }
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String number = p.getAsString();
            if (number.matches("-?\\d+")) {
                return Long.parseLong(number);
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }

    private static Map<String, Object> toMap(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), toPlain(entry.getValue()));
        }
        return map;
    }

    /** A single top-level value, e.g. "appVersion". */
    public synchronized Object get(String key) {
        return data.get(key);
    }

    /** Today (yyyy-MM-dd): the top-level "today" value when set, else this machine's date. */
    public synchronized String today() {
        Object today = data.get("today");
        return today != null ? text(today) : new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    public synchronized void put(String key, Object value) {
        data.put(key, value);
    }

    /** A top-level value that is an object, created empty when absent (e.g. "codes"). */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> object(String key) {
        Map<String, Object> map = (Map<String, Object>) data.get(key);
        if (map == null) {
            map = new LinkedHashMap<String, Object>();
            data.put(key, map);
        }
        return map;
    }

    /** The live list of a collection, created empty when absent. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String collection) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) data.get(collection);
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            data.put(collection, list);
        }
        return list;
    }

    /** The first record whose field, as text, equals value; null when none does or value is null. */
    public synchronized Map<String, Object> find(String collection, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> record : list(collection)) {
            Object v = record.get(field);
            if (v != null && text(v).equals(text(value))) {
                return record;
            }
        }
        return null;
    }

    /** All records whose field, as text, equals value. */
    public synchronized List<Map<String, Object>> findAll(String collection, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : list(collection)) {
            Object v = record.get(field);
            if (v != null && value != null && text(v).equals(text(value))) {
                found.add(record);
            }
        }
        return found;
    }

    /** One more than the largest numeric "id" in the collection (1 for an empty one). */
    public synchronized long nextId(String collection) {
        long max = 0;
        for (Map<String, Object> record : list(collection)) {
            Object id = record.get("id");
            if (id != null && text(id).matches("\\d+")) {
                max = Math.max(max, Long.parseLong(text(id)));
            }
        }
        return max + 1;
    }

    /** Adds a record under the next id (as text, like the seeded ids) and returns that id. */
    public synchronized String insert(String collection, Map<String, Object> record) {
        String id = String.valueOf(nextId(collection));
        record.put("id", id);
        list(collection).add(record);
        return id;
    }

    /** A string of the given number of random digits (codes, generated passwords). */
    public synchronized String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Keeps an uploaded file and returns the name it is served under (upload/NAME). */
    public synchronized String saveFile(byte[] bytes, String contentType, String extension) {
        String name = (files.size() + 1) + "_" + digits(6) + extension;
        files.put(name, new Upload(bytes, contentType));
        return name;
    }

    public synchronized Upload file(String name) {
        return files.get(name);
    }

    /** The version code the update check reports; the app offers an update when it differs. */
    public synchronized void setAppVersion(int versionNumber) {
        object("appVersion").put("VERSION_NUMBER", (long) versionNumber);
    }

    /** Numbers that hold whole values print without a fraction, so 3.0 and "3" compare equal. */
    public static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }
}
