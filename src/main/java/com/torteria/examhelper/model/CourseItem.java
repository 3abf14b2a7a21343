/*
 * Describes a course by id, name, level, subject and path, and lets it pass between Android
 * components as a Parcelable.
 */
package com.torteria.examhelper.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CourseItem implements Parcelable {

    private String id;
    private String name;
    private int level;
    private String subject;
    private String path;

    public CourseItem(String id, String name, int level, String subject, String path) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.subject = subject;
        this.path = path;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPath() {
        return path;
    }

    public final String getSubject() {
        return subject;
    }

    /**
     * Writes id, name, level, subject and path in that order. The Parcel constructor reads them
     * back in the same sequence, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeString(subject);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Java evaluates these arguments left to right, so the reads follow the write order: string,
     * string, int, string, string.
     */
    public CourseItem(Parcel parcel) {
        this(
                parcel.readString(), parcel.readString(), parcel.readInt()
                , parcel.readString(), parcel.readString());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild CourseItem objects from a Parcel.
     */
    public static final Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<CourseItem> {
        @Override
        public CourseItem createFromParcel(Parcel dest) {
            return new CourseItem(dest);
        }

        @Override
        public CourseItem[] newArray(int size) {
            return new CourseItem[size];
        }
    }
}
