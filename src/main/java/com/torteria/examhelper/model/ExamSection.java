/*
 * Gson fills a section from JSON keys of the same names, and the section passes between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel carry all five fields,
 * including id, in one fixed order.
 */
package com.torteria.examhelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Defines layout section of each question part.
 */
public final class ExamSection implements Parcelable {

    /**
     * title of the layout section
     */
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * section header
     */
    @Expose
    @SerializedName("header")
    private String header;

    /**
     * id of section
     */
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * start position
     */
    @Expose
    @SerializedName("start")
    private int start;

    /**
     * end position
     */
    @Expose
    @SerializedName("end")
    private int end;

    /**
     * Initialize default title to empty string.
     */
    public ExamSection() {
        // Gson calls a no-argument constructor when one exists, so JSON without a title key leaves
        // title as "" rather than null.
        title = "";
    }

    public final int getEnd() {
        return end;
    }

    public final String getHeader() {
        return header;
    }

    public final int getStart() {
        return start;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Field order is id, title, header, start, end. ExamSection(Parcel) must read in exactly this
     * order, or every later field is shifted.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
        out.writeString(header);
        out.writeInt(start);
        out.writeInt(end);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Calling this() first sets title to "", but the parcel value then replaces it, so a null
     * title that was written comes back null.
     */
    public ExamSection(Parcel in) {
        this();
        id = in.readInt();
        title = in.readString();
        header = in.readString();
        start = in.readInt();
        end = in.readInt();
    }

    public static final Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ExamSection> {

        public ExamSection createFromParcel(Parcel in) {
            return new ExamSection(in);
        }

        public ExamSection[] newArray(int size) {
            return new ExamSection[size];
        }

    }
}
