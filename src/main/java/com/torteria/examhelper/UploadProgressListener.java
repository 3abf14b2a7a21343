package com.torteria.examhelper;

import android.util.Log;

import com.google.firebase.storage.K;

/**
 * This is a stateless shared singleton. It only logs the two snapshot counts as the uploaded
 * bytes.
 */
final class UploadProgressListener<ProgressT> implements com.google.firebase.storage.g_2<K.a_2> {
    public static final UploadProgressListener INSTANCE = new UploadProgressListener();

    UploadProgressListener() {
    }

    @Override
    public final void a(K.a_2 taskSnapshot) {
        g.c.b.c_2.b(taskSnapshot, "taskSnapshot");
        Log.d("MyUploadService", "uploaded bytes :" + taskSnapshot.b() + '/' + taskSnapshot.c());
    }
}
