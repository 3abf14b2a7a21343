/*
 * Keeps a file as numbered parts named base.0, base.1 and so on, and scales images to JPEG bytes,
 * all through one Accessor instance exposed under two names. protect splits the file, restore
 * counts the parts in the base file's directory and concatenates them back into the base name, and
 * clear deletes the base file. protect leaves the original in place, so it is clear that removes
 * it, and restore must run before the file is read again.
 */
package com.torteria.examhelper.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SecureFileStore {

    // size in bytes of each part written by splitFile
    private static long chunkSize = 512000L;

    public static final Accessor accessor = new Accessor(null);
    /** The same accessor under the name the study screen reaches it by. */
    public static final Accessor Companion = accessor;

    /**
     * chunkSize is private and nothing in this class assigns it, so every split uses 512000-byte
     * parts.
     */
    public static final long currentChunkSize() {
        return chunkSize;
    }

    public static final class Accessor {

        /**
         * The marker argument is never read and only separates this public constructor from the
         * private one.
         */
        public Accessor(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Counts the part files next to the base file. Taking the absolute path first gives a bare
         * name a parent directory (the working directory). File.list returns null when the
         * directory cannot be read, and .length then throws a NullPointerException.
         */
        private final int countParts(String filename) throws IOException {
            File baseFile = new File(filename);
            File absoluteFile = baseFile.getAbsoluteFile();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(absoluteFile, "File(baseFilename).absoluteFile");
            File justPart = new File(filename);
            // SplitPartFilter, built from the bare name, decides which entries count as parts.
            // Only their number is used, not their names.
            return absoluteFile.getParentFile()
                    .list(new SplitPartFilter(justPart.getName()))
                    .length;
        }

        public final long getChunkSize() {
            return SecureFileStore.currentChunkSize();
        }

        /**
         * remove a file from the filesystem.
         */
        public final void deleteFile(String baseFilename) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(baseFilename, "baseFilename");
            File file = new File(baseFilename);
            // A missing file is ignored, and the result of delete is not checked.
            if (file.exists())
                file.delete();
        }

        /**
         * Returns null when the file is missing or cannot be decoded, because every exception is
         * swallowed. The image is forced to 320x320 whatever its aspect ratio, at JPEG quality
         * 100.
         */
        public final byte[] toScaledJpegBytes(String fileName) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            byte[] data = null;
            try {
                InputStream fis = new FileInputStream(fileName);
                Bitmap source = BitmapFactory.decodeStream(fis);
                // The false argument turns filtering off, so the image is scaled by
                // nearest-neighbour sampling.
                Bitmap image = Bitmap.createScaledBitmap(source, 320, 320, false);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                data = baos.toByteArray();
            } catch (Exception e) {
                // ignore
            }
            return data;
        }

        /**
         * rebuild a file from its numbered parts, overwriting it.
         */
        public final void mergeParts(String baseFilename) throws IOException {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(baseFilename, "baseFilename");
            // Parts must be numbered 0..n-1 with no gaps. The count decides which names are
            // opened, so a missing "base.1" throws FileNotFoundException.
            int partCount = countParts(baseFilename);
            // Opening the base file truncates it before any part is read.
            BufferedOutputStream destination = new BufferedOutputStream(
                new FileOutputStream(baseFilename)
            );
            // Parts are opened by number, so part 10 follows part 9 even though its name sorts
            // before part 2.
            for (int i = 0; i < partCount; i++) {
                BufferedInputStream source = new BufferedInputStream(
                new FileInputStream(baseFilename + "." + i)
                );
                for (int b = source.read(); b != -1; b = source.read())
                    destination.write(b);
                source.close();
            }
            // Closing flushes the output buffer, so without it the last buffered bytes would not
            // reach the file.
            destination.close();
        }

        /**
         * split a file into numbered parts of getChunkSize() bytes each.
         */
        public final void splitFile(String filename) throws FileNotFoundException, IOException {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filename, "filename");
            BufferedInputStream input = new BufferedInputStream(
                    new FileInputStream(filename)
            );
            // The size is read once, so the number of full parts is fixed before any byte is
            // copied.
            long size =  new File(filename).length();
            int part;
            // Example with 512000-byte parts and a 1,200,000-byte file: parts 0 and 1 get 512000
            // bytes each, and the remaining 176,000 bytes go to part 2 below.
            for (part = 0; part < (size / getChunkSize()); part++) {
                BufferedOutputStream chunk = new BufferedOutputStream(
                        new FileOutputStream(filename + "." + part)
                );
                long chunkSize = getChunkSize();
                // The loop does not stop at -1, because size divided by chunkSize guarantees that
                // enough bytes remain for each full part.
                for (long i = 0; i < chunkSize; i++)
                    chunk.write(input.read());
                chunk.close();
            }
            // A tail part is written only when size is not a multiple of chunkSize. A
            // 1,024,000-byte file gives parts 0 and 1 only, and an empty file gives no parts at
            // all.
            if (size != (getChunkSize() * part)) {
                BufferedOutputStream chunk = new BufferedOutputStream(
                        new FileOutputStream(filename + "." + part)
                );
                for (int b = input.read(); b != -1; b = input.read())
                    chunk.write(b);
                chunk.close();
            }
            input.close();
        }

        /**
         * The names the study screen keeps a downloaded file by: protect splits it into parts,
         * restore joins them back into the file and clear removes the joined file.
         */
        public final void protect(String filename) {
            try {
                // An I/O failure is only printed, so the caller cannot tell whether every part was
                // written.
                splitFile(filename);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public final void restore(String baseFilename) throws IOException {
            // Unlike protect, this lets an IOException from a missing or unreadable part reach the
            // caller.
            mergeParts(baseFilename);
        }

        public final void clear(String baseFilename) {
            // Nothing checks that parts exist first, so calling this before protect leaves only
            // the parts already on disk.
            deleteFile(baseFilename);
        }

        private Accessor() { }
    }

    private static final long DEFAULT_CHUNK_SIZE = 1468006L;
}
