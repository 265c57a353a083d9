// Stand-in for the Firebase Realtime Database client: a path in FirebaseDatabase's in-process tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    static long lastPushTime;
    static int pushCounter;

    final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, (path + "/" + pathString).replaceAll("^/+|/+$", "").replaceAll("/+", "/"));
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        synchronized (DatabaseReference.class) {
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            // Keys here are a dash, the time as 13-digit milliseconds and a 6-digit counter, not
            // the SDK's 20-character push IDs.
            return child(String.format("-%013d%06d", now, pushCounter));
        }
    }

    /**
     * The write takes effect at once in this process's memory and reaches no server.
     */
    public void setValue(Object value) {
        synchronized (database) {
            TreeMap<String, Object> node = database.root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof TreeMap)) {
                    next = new TreeMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (TreeMap<String, Object>) next;
            }
            Object stored = toStored(value);
            if (stored == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], stored);
            }
        }
    }

    /** Reports, on the main thread, what is stored at this path now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // onCancelled is never called here.
        Object value;
        synchronized (database) {
            value = database.root;
            for (String key : path.split("/")) {
                if (key.isEmpty()) {
                    continue;
                }
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            value = toStored(value);
        }
        DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /** Strings, numbers and booleans as they are, maps as copies, other objects as maps of their fields. */
    static Object toStored(Object value) {
        // Only public fields of an object are read, where the SDK also maps getters.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
        } else {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        map.put(field.getName(), toStored(field.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        map.values().removeIf(v -> v == null);
        return map.isEmpty() ? null : map;
    }
}
