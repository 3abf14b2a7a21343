// Stand-in for Firebase Storage's OnProgressListener (not served): told how far an upload of the
// UploadTask stand-in has got.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
