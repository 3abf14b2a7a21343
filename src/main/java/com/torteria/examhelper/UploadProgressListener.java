/*
 * One shared listener that logs each upload progress update as bytes transferred over total bytes,
 * e.g. uploaded bytes :2048/8192. It changes no state and doesn't affect the upload.
 */
package com.torteria.examhelper;

import android.util.Log;

import com.google.firebase.storage.UploadTask;

final class UploadProgressListener implements com.google.firebase.storage.OnProgressListener<UploadTask.TaskSnapshot> {
    public static final UploadProgressListener INSTANCE = new UploadProgressListener();

    UploadProgressListener() {
    }

    @Override
    public final void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(taskSnapshot, "taskSnapshot");
        Log.d("MyUploadService", "uploaded bytes :" + taskSnapshot.getBytesTransferred() + '/' + taskSnapshot.getTotalByteCount());
    }
}
