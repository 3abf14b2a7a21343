package com.torteria.examhelper;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.storage.UploadTask;

/**
 * On success the chain continues with the task returned by photoRef.getDownloadUrl(). On failure the task's
 * exception is rethrown so that the failure listener receives it.
 */
final class UploadTaskContinuation implements com.google.android.gms.tasks.Continuation<UploadTask.TaskSnapshot, com.google.android.gms.tasks.Task<Uri>> {
    final com.google.firebase.storage.StorageReference photoRef;

    UploadTaskContinuation(com.google.firebase.storage.StorageReference photoRef) {
        this.photoRef = photoRef;
    }

    public final com.google.android.gms.tasks.Task<Uri> then(com.google.android.gms.tasks.Task<UploadTask.TaskSnapshot> task) throws Exception {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(task, "task");
        if (task.isSuccessful()) {
            Log.d("MyUploadService", "uploadFromUri: upload success");
            return this.photoRef.getDownloadUrl();
        }
        Exception exception = task.getException();
        if (exception != null) {
            throw exception;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
