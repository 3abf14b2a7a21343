/*
 * Holds one exam test's details as Gson reads them from JSON, where each exposed field maps to the
 * JSON key in its annotation. It also carries the test between Android components as a Parcelable.
 * writeToParcel writes id, subject, path, count, image, resPath and the section array in that
 * order, and the Parcel constructor reads them back in the same order through CREATOR. The two
 * must therefore change together.
 */
package com.torteria.examhelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Class to hold exam test related details.
 */
public final class ExamTest implements Parcelable {
    /**
     * No getter returns the id; it travels only through JSON and the parcel round trip.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private final int id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subject")
    private final String subject;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("path")
    private final String path;


    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("count")
    private final int count;

    /**
     * The four-argument constructor does not set image, so it stays null unless Gson or the Parcel
     * constructor fills it; the same holds for resPath and subTests.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("image")
    private String image;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("resPath")
    private String resPath;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sub_tests")
    private ExamSection[] subTests;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final ExamTestCreator CREATOR = new ExamTestCreator();

    public final int getCount() {
        return this.count;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getResPath() {
        return this.resPath;
    }

    public final ExamSection[] getSubTests() {
        return this.subTests;
    }

    public final String getSubject() {
        return this.subject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.subject);
        parcel.writeString(this.path);
        parcel.writeInt(this.count);
        parcel.writeString(this.image);
        parcel.writeString(this.resPath);
        // A null array is written as a marker that createTypedArray later turns back into null, so
        // tests without sections survive the round trip.
        parcel.writeTypedArray(this.subTests, flags);
    }

    public static final class ExamTestCreator implements Creator<ExamTest> {
        private ExamTestCreator() {
        }

        public ExamTestCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ExamTest createFromParcel(Parcel parcel) {
            return new ExamTest(parcel);
        }

        @Override
        public ExamTest[] newArray(int size) {
            return new ExamTest[size];
        }
    }

    public ExamTest(int id, String subject, String path, int count) {
        this.id = id;
        this.subject = subject;
        this.path = path;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public ExamTest(Parcel parcel) {
        // The reads run left to right, matching the write order id, subject, path, count;
        // requireNonNull throws NullPointerException if the subject or path read back is null.
        this(parcel.readInt(), Objects.requireNonNull(parcel.readString()), Objects.requireNonNull(parcel.readString()), parcel.readInt());
        this.image = parcel.readString();
        this.resPath = parcel.readString();
        // ExamSection.CREATOR rebuilds each element that writeTypedArray wrote.
        this.subTests = parcel.createTypedArray(ExamSection.CREATOR);
    }
}
