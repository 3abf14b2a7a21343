/*
 * Success end of MyUploadService's upload chain. Once the stored file's download URI is known, it
 * passes that URI and the original file URI to broadcastResultOf, which sends upload_completed
 * when the URI is non-null.
 */
package com.torteria.examhelper;

import android.net.Uri;
import android.util.Log;

final class DownloadUriSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Uri> {
    final MyUploadService service;
    final Uri fileUri;

    DownloadUriSuccessListener(MyUploadService myUploadService, Uri uri) {
        this.service = myUploadService;
        this.fileUri = uri;
    }

    @Override
    public final void onSuccess(Uri uri) {
        Log.d("MyUploadService", "uploadFromUri: getDownloadUri success");
        MyUploadService.broadcastResultOf(this.service, uri, this.fileUri);
    }
}
