// Stand-in for Firebase Storage's StorageReference (not served): a path in the on-device bucket
// of the FirebaseStorage stand-in; putBytes stores the bytes in the file at that path and
// getDownloadUrl gives its file:// URL.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final File bucketDir;
    private final String path;

    StorageReference(File bucketDir, String path) {
        this.bucketDir = bucketDir;
        this.path = path;
    }

    /** A reference below this one; the child path may have several segments ("a/b"). */
    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (childPath.charAt(childPath.length() - 1) != '/') {
                    childPath.append('/');
                }
                childPath.append(segment);
            }
        }
        return new StorageReference(bucketDir, childPath.toString());
    }

    /** The path from the bucket root, starting with "/". */
    public String getPath() {
        return path;
    }

    public UploadTask putBytes(byte[] bytes) {
        return UploadTask.start(file(), bytes);
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            // Fails with FileNotFoundException, where Firebase Storage fails with a
            // StorageException whose code is ERROR_OBJECT_NOT_FOUND.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location " + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        return new File(bucketDir, path.substring(1));
    }
}
