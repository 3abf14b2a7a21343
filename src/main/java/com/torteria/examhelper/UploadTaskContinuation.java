package com.torteria.examhelper;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.storage.K;

/**
 * On success the chain continues with the task returned by photoRef.i(). On failure the task's
 * exception is rethrown so that the failure listener receives it.
 */
final class UploadTaskContinuation implements c.d.a.a.g.c_2<K.a_2, c.d.a.a.g.k<Uri>> {
    final com.google.firebase.storage.k photoRef;

    UploadTaskContinuation(com.google.firebase.storage.k photoRef) {
        this.photoRef = photoRef;
    }

    public final c.d.a.a.g.k<Uri> a(c.d.a.a.g.k<K.a_2> task) throws Exception {
        g.c.b.c_2.b(task, "task");
        if (task.e()) {
            Log.d("MyUploadService", "uploadFromUri: upload success");
            return this.photoRef.i();
        }
        Exception exception = task.a();
        if (exception != null) {
            throw exception;
        }
        g.c.b.c_2.a();
        throw null;
    }
}
