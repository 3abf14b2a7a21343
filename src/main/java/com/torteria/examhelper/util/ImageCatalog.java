/*
 * Two static helpers. fruitList builds the same eleven PNG names on every call, and the single
 * Storage instance resolves the app-specific Downloads folder on external storage.
 */
package com.torteria.examhelper.util;

import android.content.Context;
import android.os.Environment;

import java.util.Arrays;
import java.util.List;

/**
 * Where study files are downloaded, and the names of the fruit pictures the level grid shows.
 */
public final class ImageCatalog {
    public static final Storage Storage = new Storage();

    /** Image file names under the content host's fruits/png folder; one is picked at random per set. */
    public static List<String> fruitList() {
        // Arrays.asList gives a fixed-size list backed by a new array, so callers can replace
        // entries but cannot add or remove them.
        return Arrays.asList("apple.png", "banana.png", "cherry.png", "grapes.png", "lemon.png",
                "mango.png", "orange.png", "pear.png", "pineapple.png", "strawberry.png", "watermelon.png");
    }

    public static final class Storage {
        private Storage() { }

        /** The app's own download folder on external storage. */
        public final String getStorageDir(Context context) {
            // Being app-specific, this folder lies under the app's own external files area rather
            // than the shared Downloads folder.
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        }
    }
}
