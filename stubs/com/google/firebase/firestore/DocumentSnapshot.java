// Stand-in for Cloud Firestore's DocumentSnapshot (not served): the fields one document held when
// it was read from the on-device store, or none when the document does not exist.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    /** The document's fields, or null when it does not exist. */
    @androidx.annotation.Nullable
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{path=" + path + ", data=" + data + '}';
    }
}
