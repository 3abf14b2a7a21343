// Stand-in for Firebase Storage's UploadTask (not served): writes the bytes to the object's file
// in the on-device bucket, in chunks, on the main thread just after putBytes returns (so the
// listeners added to it are in place), telling the progress listeners after each chunk. Its
// outcome and the listeners and continuations on it are those of a real play-services Task.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private static final int CHUNK_SIZE = 256 * 1024;

    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = source.getTask();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private final File file;
    private final byte[] bytes;

    private UploadTask(File file, byte[] bytes) {
        this.file = file;
        this.bytes = bytes;
    }

    static UploadTask start(File file, byte[] bytes) {
        UploadTask upload = new UploadTask(file, bytes);
        // The whole file is written in one posted run on the main thread, so a large upload blocks
        // the UI until it ends; Firebase Storage uploads on its own worker threads.
        new Handler(Looper.getMainLooper()).post(upload::run);
        return upload;
    }

    private void run() {
        try {
            File dir = file.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                int written = 0;
                do {
                    int count = Math.min(CHUNK_SIZE, bytes.length - written);
                    out.write(bytes, written, count);
                    written += count;
                    TaskSnapshot snapshot = new TaskSnapshot(written);
                    for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) {
                        listener.onProgress(snapshot);
                    }
                } while (written < bytes.length);
            }
            source.setResult(new TaskSnapshot(bytes.length));
        } catch (Exception e) {
            file.delete();
            source.setException(e);
        }
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TaskSnapshot, Task<TContinuationResult>> continuation) {
        // Only this and the listener methods below are passed on to the inner task; Task members
        // not overridden here, such as addOnCompleteListener and continueWith, keep the base
        // class's behaviour of throwing UnsupportedOperationException, which Firebase Storage's
        // UploadTask does not do.
        return task.continueWithTask(continuation);
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    /** How far the upload had got when the snapshot was taken. */
    public class TaskSnapshot {
        private final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return bytes.length;
        }
    }
}
