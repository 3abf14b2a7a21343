/*
 * Background service that uploads a chosen image to Firebase Storage and reports the result
 * through LocalBroadcastManager. onStartCommand acts only on action_upload, taking the file URI
 * from extra_file_uri. uploadFromUri resolves that URI to a file path, scales the file to JPEG
 * bytes, stores them under uploads/profilePics and then requests the download URL. Success and
 * each failure path end in broadcastResult, which sends upload_completed or upload_error carrying
 * both URIs; Companion.createIntentFilter matches those two actions. storageRef is set in onCreate
 * and has to be set before any upload runs.
 */
package com.torteria.examhelper;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.storage.UploadTask;
import com.torteria.examhelper.util.SecureFileStore;

import java.io.File;

public final class MyUploadService extends Service {
    public static final Companion Companion = new Companion(null);
    private com.google.firebase.storage.StorageReference storageRef;

    /**
     * Static entry for the listener classes in this package, which can't reach the private
     * broadcastResult themselves.
     */
    public static final boolean broadcastResultOf(MyUploadService service, Uri downloadUri, Uri fileUri) {
        return service.broadcastResult(downloadUri, fileUri);
    }

    private final void uploadFromUri(Uri fileUri) {
        Log.d("MyUploadService", "uploadFromUri:src:" + fileUri.toString());
        com.google.firebase.storage.StorageReference reference = this.storageRef;
        if (reference == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("storageRef");
            throw null;
        }
        String folder = "uploads/profilePics";
        com.google.firebase.storage.StorageReference folderRef = reference.child(folder);
        com.google.firebase.storage.StorageReference photoRef = folderRef.child(new File(fileUri.getPath()).getName());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(photoRef, "storageRef.child(\"upload…(File(fileUri.path).name)");
        Log.d("MyUploadService", "uploadFromUri:dst:" + photoRef.getPath());
        // If the provider gives no _data path, or scaling yields no bytes, no upload starts and
        // upload_error is broadcast at once.
        String path = getFilePathFromUri(fileUri);
        if (path != null) {
            byte[] bytes = SecureFileStore.Companion.toScaledJpegBytes(path);
            if (bytes != null) {
                // Progress is logged; UploadTaskContinuation turns a finished upload into a
                // download-URL request; success broadcasts that URL; a failure in either step
                // reaches UploadFailureListener.
                UploadTask putBytes = photoRef.putBytes(bytes);
                putBytes.addOnProgressListener(UploadProgressListener.INSTANCE);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(putBytes.continueWithTask(new UploadTaskContinuation(photoRef)).addOnSuccessListener(new DownloadUriSuccessListener(this, fileUri)).addOnFailureListener(new UploadFailureListener(this, fileUri)), "photoRef.putBytes(array)…XCLUDE]\n                }");
                return;
            }
            broadcastResult(null, fileUri);
            return;
        }
        broadcastResult(null, fileUri);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.google.firebase.storage.FirebaseStorage instance = com.google.firebase.storage.FirebaseStorage.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseStorage.getInstance()");
        com.google.firebase.storage.StorageReference reference = instance.getReference();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(reference, "FirebaseStorage.getInstance().reference");
        this.storageRef = reference;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intent, "intent");
        Log.d("MyUploadService", "onStartCommand:" + intent + ":" + startId);
        if (kotlin.jvm.internal.Intrinsics.areEqual("action_upload", intent.getAction())) {
            // A missing extra_file_uri throws here, before any upload starts.
            Uri fileUri = intent.getParcelableExtra("extra_file_uri");
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fileUri, "fileUri");
            uploadFromUri(fileUri);
        }
        // The system redelivers the last intent if it kills the service.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intent, "intent");
        return null;
    }

    private final boolean broadcastResult(Uri downloadUrl, Uri uri) {
        // A null download URL is what marks failure, e.g. broadcastResult(null, uri) sends
        // upload_error. The return value is true only if some local receiver took the broadcast.
        String action = downloadUrl != null ? "upload_completed" : "upload_error";
        Intent intent = new Intent(action).putExtra("extra_download_url", downloadUrl).putExtra("extra_file_uri", uri);
        return androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private final String getFilePathFromUri(Uri uri) {
        String filePath = null;
        // Asks the content provider for the _data column, and the cursor is closed on every path.
        // Any exception, including a null cursor from the provider, is caught and yields a null
        // path.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matches both result actions, for a receiver registered with LocalBroadcastManager.
         */
        public final IntentFilter createIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("upload_completed");
            filter.addAction("upload_error");
            return filter;
        }

        /** Name ProfileActivity registers its upload receiver with. */
        public final IntentFilter getIntentFilter() {
            return createIntentFilter();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
