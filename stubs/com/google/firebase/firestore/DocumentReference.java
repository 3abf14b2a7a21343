// Stand-in for Cloud Firestore's DocumentReference (not served): set, update and get on one
// document of the on-device store kept by the FirebaseFirestore stand-in, each answered with a
// real play-services Task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Writes the document, replacing whatever it held. */
    public Task<Void> set(Object data) {
        try {
            // Only a Map is accepted: a POJO, which Firestore would map to fields, fails the task
            // with ClassCastException.
            firestore.write(path, (Map<?, ?>) data, false);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Sets the given fields of an existing document; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        try {
            firestore.write(path, data, true);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(new DocumentSnapshot(path, firestore.read(path)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
