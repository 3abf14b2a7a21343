// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage, not
// served): the bucket is a folder under the app's files dir (files/firebase/storage), so stored
// objects stay on this device and are loaded back through file:// URLs. Needs
// FirebaseApp.initializeApp(context) first.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final FirebaseApp app;
    private final File bucketDir;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        this.bucketDir = new File(new File(app.getApplicationContext().getFilesDir(), "firebase"), "storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(bucketDir, "/");
    }
}
