// Stand-in for the Cloud Firestore backend and its local cache: an in-memory map of document path -> fields, shared by the process.
// On write: FieldValue.serverTimestamp() becomes a Timestamp of the write time, Integer becomes Long,
// nested maps and lists are copied; set with merge merges nested maps into the stored document.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class LocalDocumentStore {
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    synchronized void set(String path, Map<?, ?> data, boolean merge) {
        // The write time is visible at once on the next get(); the real SDK by default reads a
        // pending server timestamp back as null until the server confirms it.
        Timestamp now = Timestamp.now();
        Map<String, Object> fields = normaliseMap(data, now);
        Map<String, Object> existing = documents.get(path);
        if (merge && existing != null) {
            mergeInto(existing, fields);
        } else {
            documents.put(path, fields);
        }
    }

    synchronized Map<String, Object> get(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : copyMap(fields);
    }

    /** The documents directly in a collection, in document id order. */
    synchronized List<Map.Entry<String, Map<String, Object>>> list(String collectionPath) {
        String prefix = collectionPath + "/";
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(prefix)) break;
            if (key.indexOf('/', prefix.length()) >= 0) continue;
            result.add(new AbstractMap.SimpleImmutableEntry<>(key, copyMap(entry.getValue())));
        }
        return result;
    }

    synchronized void clear() {
        documents.clear();
    }

    static String checkPath(String path, boolean document) {
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) throw new IllegalArgumentException("Invalid path (empty segment): " + path);
        }
        if ((segments.length % 2 == 0) != document) {
            throw new IllegalArgumentException("Invalid " + (document ? "document" : "collection") + " reference. "
                    + (document ? "Document" : "Collection") + " references must have an "
                    + (document ? "even" : "odd") + " number of segments, but " + path + " has " + segments.length);
        }
        return path;
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object old = target.get(entry.getKey());
            if (old instanceof Map && entry.getValue() instanceof Map) {
                mergeInto((Map<String, Object>) old, (Map<String, Object>) entry.getValue());
            } else {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private static Map<String, Object> normaliseMap(Map<?, ?> data, Timestamp now) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Invalid data. Map keys must be strings, got " + entry.getKey());
            }
            result.put((String) entry.getKey(), normalise(entry.getValue(), now));
        }
        return result;
    }

    private static Object normalise(Object value, Timestamp now) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer) return ((Integer) value).longValue();
        if (FieldValue.isServerTimestamp(value)) return now;
        if (value instanceof Map) return normaliseMap((Map<?, ?>) value, now);
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Iterable<?>) value) list.add(normalise(item, now));
            return list;
        }
        // Float, Date, GeoPoint, Blob and DocumentReference values are accepted by the real SDK
        // but throw here.
        throw new IllegalArgumentException("Invalid data. Unsupported type: " + value.getClass().getName());
    }

    /** Copies a stored (already normalised) map, with its nested maps and lists. */
    static Map<String, Object> copyMap(Map<String, Object> fields) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) result.put(entry.getKey(), copyValue(entry.getValue()));
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) return copyMap((Map<String, Object>) value);
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) list.add(copyValue(item));
            return list;
        }
        return value;
    }
}
