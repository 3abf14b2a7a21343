/*
 * Failure end of MyUploadService's upload chain, receiving errors from both the byte upload and
 * the download-URL request. It logs the exception at warning level and broadcasts upload_error for
 * the original file URI by passing a null download URI to broadcastResultOf.
 */
package com.torteria.examhelper;

import android.net.Uri;
import android.util.Log;

final class UploadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final MyUploadService service;
    final Uri fileUri;

    UploadFailureListener(MyUploadService myUploadService, Uri uri) {
        this.service = myUploadService;
        this.fileUri = uri;
    }

    @Override
    public final void onFailure(Exception exception) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exception, "exception");
        Log.w("MyUploadService", "uploadFromUri:onFailure", exception);
        MyUploadService.broadcastResultOf(this.service, null, this.fileUri);
    }
}
