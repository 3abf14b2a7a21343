// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore, not
// served): documents are kept on this device in one JSON file under the app's files dir
// (files/firebase/firestore.json), path -> fields, so what is written is read back later, also
// after a restart. Needs FirebaseApp.initializeApp(context) first.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final FirebaseApp app;
    private final File storeFile;
    private JSONObject documents;

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
        this.storeFile = new File(new File(app.getApplicationContext().getFilesDir(), "firebase"), "firestore.json");
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public DocumentReference document(String documentPath) {
        // Any path is taken here, while Firestore throws IllegalArgumentException when a document
        // path does not have an even number of segments.
        return new DocumentReference(this, documentPath);
    }

    /** The stored fields of a document, or null when there is no such document. */
    synchronized Map<String, Object> read(String path) throws IOException, JSONException {
        JSONObject fields = load().optJSONObject(path);
        return fields == null ? null : toMap(fields);
    }

    /** Replaces the document (merge false) or sets the given fields of an existing one (merge true). */
    synchronized void write(String path, Map<?, ?> data, boolean merge) throws IOException, JSONException {
        JSONObject all = load();
        JSONObject fields = all.optJSONObject(path);
        if (merge && fields == null) {
            throw new IllegalStateException("NOT_FOUND: No document to update: " + path);
        }
        if (!merge || fields == null) {
            fields = new JSONObject();
        }
        for (Map.Entry<?, ?> field : data.entrySet()) {
            // Keys are stored as literal field names, so update with a dotted key such as "a.b"
            // adds a top-level field named "a.b", where Firestore sets field b inside map a.
            fields.put(String.valueOf(field.getKey()), toJson(field.getValue()));
        }
        all.put(path, fields);
        File dir = storeFile.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // The whole store is rewritten on the calling thread, often the main one, while Firestore
        // does its disk and network work off the caller's thread.
        try (FileOutputStream out = new FileOutputStream(storeFile)) {
            out.write(all.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject load() throws IOException, JSONException {
        if (documents == null) {
            documents = storeFile.isFile()
                    ? new JSONObject(new String(Files.readAllBytes(storeFile.toPath()), StandardCharsets.UTF_8))
                    : new JSONObject();
        }
        return documents;
    }

    private static Object toJson(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        // Timestamp, Date, GeoPoint, Blob, DocumentReference and FieldValue values, which
        // Firestore accepts, fail the write here.
        throw new IllegalArgumentException("Unsupported type: " + value.getClass().getName());
    }

    // Whole numbers come back as Long and others as Double, as Firestore returns them.
    private static Object fromJson(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }
}
