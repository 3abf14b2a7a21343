package com.torteria.examhelper;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.storage.C;
import com.torteria.examhelper.util.ImageUtils;

import java.io.File;

/**
 * Uploads one picked image and reports the outcome as an upload_completed or upload_error
 * broadcast.
 */
public final class MyUploadService extends Service {
    public static final Companion Companion = new Companion(null);
    private com.google.firebase.storage.k storageRef;

    /**
     * Static bridge so the separate listener classes can reach the private broadcastResult.
     */
    public static final boolean broadcastResultOf(MyUploadService service, Uri downloadUri, Uri fileUri) {
        return service.broadcastResult(downloadUri, fileUri);
    }

    private final void uploadFromUri(Uri fileUri) {
        Log.d("MyUploadService", "uploadFromUri:src:" + fileUri.toString());
        com.google.firebase.storage.k reference = this.storageRef;
        // storageRef is set in onCreate, so an upload can only start after the service has been
        // created.
        if (reference == null) {
            g.c.b.c_2.b("storageRef");
            throw null;
        }
        String folder = "uploads/profilePics";
        com.google.firebase.storage.k folderRef = reference.a(folder);
        // The object name is the last segment of the URI path, under uploads/profilePics.
        com.google.firebase.storage.k photoRef = folderRef.a(new File(fileUri.getPath()).getName());
        g.c.b.c_2.a(photoRef, "storageRef.child(\"upload…(File(fileUri.path).name)");
        Log.d("MyUploadService", "uploadFromUri:dst:" + photoRef.k());
        String filePathFromUri = getFilePathFromUri(fileUri);
        String path = filePathFromUri;
        // A path that cannot be resolved, or unreadable image bytes, is reported at once as
        // upload_error.
        if (path != null) {
            byte[] bytes = ImageUtils.Companion.getImageBytes(path);
            if (bytes != null) {
                C putBytes = photoRef.a(bytes);
                putBytes.a(UploadProgressListener.INSTANCE);
                // The chain is progress logging, then continuation, then a success or failure
                // listener; each ends in exactly one broadcast.
                g.c.b.c_2.a(putBytes.b(new UploadTaskContinuation(photoRef)).a(new DownloadUriSuccessListener(this, fileUri)).a(new UploadFailureListener(this, fileUri)), "photoRef.putBytes(array)…XCLUDE]\n                }");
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
        com.google.firebase.storage.c_2 instance = com.google.firebase.storage.c_2.c();
        g.c.b.c_2.a(instance, "FirebaseStorage.getInstance()");
        com.google.firebase.storage.k reference = instance.f();
        g.c.b.c_2.a(reference, "FirebaseStorage.getInstance().reference");
        this.storageRef = reference;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        g.c.b.c_2.b(intent, "intent");
        Log.d("MyUploadService", "onStartCommand:" + intent + ":" + startId);
        // Return value 3 is START_REDELIVER_INTENT, so the system redelivers the last intent if it
        // kills the service.
        int i = 3;
        // Only action_upload starts work; other actions are ignored.
        if (g.c.b.c_2.a((Object) "action_upload", (Object) intent.getAction())) {
            Uri fileUri = (Uri) intent.getParcelableExtra("extra_file_uri");
            g.c.b.c_2.a(fileUri, "fileUri");
            uploadFromUri(fileUri);
        }
        return i;
    }

    @Override
    public IBinder onBind(Intent intent) {
        g.c.b.c_2.b(intent, "intent");
        return null;
    }

    private final boolean broadcastResult(Uri downloadUrl, Uri uri) {
        // The action depends only on whether a download URI exists; the source URI is always
        // attached.
        String action = downloadUrl != null ? "upload_completed" : "upload_error";
        Intent intent = new Intent(action).putExtra("extra_download_url", downloadUrl).putExtra("extra_file_uri", uri);
        return b.n.a.b_2.a(getApplicationContext()).a(intent);
    }

    private final String getFilePathFromUri(Uri uri) {
        String filePath = null;
        try {
            // A null cursor or missing _data column lands in the catch and yields null.
            Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Receivers must register with this filter to get both result actions.
         */
        public final IntentFilter createIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("upload_completed");
            filter.addAction("upload_error");
            return filter;
        }

        public Companion(g.c.b.a_2 marker) {
            this();
        }
    }
}
