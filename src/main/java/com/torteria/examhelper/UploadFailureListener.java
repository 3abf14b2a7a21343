package com.torteria.examhelper;

import android.net.Uri;
import android.util.Log;

/**
 * Any failure in the chain broadcasts upload_error with a null download URL and the original file
 * URI.
 */
final class UploadFailureListener implements c.d.a.a.g.f_2 {
    final MyUploadService service;
    final Uri fileUri;

    UploadFailureListener(MyUploadService myUploadService, Uri uri) {
        this.service = myUploadService;
        this.fileUri = uri;
    }

    @Override
    public final void a(Exception exception) {
        g.c.b.c_2.b(exception, "exception");
        Log.w("MyUploadService", "uploadFromUri:onFailure", exception);
        MyUploadService.broadcastResultOf(this.service, null, this.fileUri);
    }
}
