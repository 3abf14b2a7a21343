/*
 * Describes one study material item: a fixed name and path, plus id, pid, image, size, creation
 * time, price, instruction and preview. Gson fills it from JSON keys such as created_at, and it
 * passes between Android components as a Parcelable. id and size are boxed Longs, so they can be
 * null, and the parcel code uses writeValue and readValue to keep that null.
 */
package com.torteria.examhelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StudyMaterial implements Parcelable {

    @Expose
    @SerializedName("name")
    private final String name;

    @Expose
    @SerializedName("path")
    private final String path;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("pid")
    private String pid;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("size")
    private Long size;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("price")
    private float price;

    @Expose
    @SerializedName("instruction")
    private String instruction;

    @Expose
    @SerializedName("preview")
    private String preview;

    /**
     * Objects built here start with id 0, an empty pid and size -1. price stays 0 and the other
     * strings stay null until set.
     */
    public StudyMaterial(String name, String path) {
        this.name = name;
        this.path = path;
        this.id = 0L;
        this.pid = "";
        this.size = -1L;
    }

    public final Long getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    public final String getName() {
        return name;
    }

    public final String getPath() {
        return path;
    }

    public final String getPid() {
        return pid;
    }

    public final String getPreview() {
        return preview;
    }

    public final float getPrice() {
        return price;
    }

    public final Long getSize() {
        return size;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setSize(Long size) {
        this.size = size;
    }

    public final String getInstruction() {
        return instruction;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setInstruction(String inst) {
        this.instruction = inst;
    }

    public final void setPrice(float price) {
        this.price = price;
    }

    public StudyMaterial(Parcel parcel) {
        // Delegating applies the defaults above, then the parcel reads replace id, pid and size,
        // so those defaults do not survive unpacking.
        this(parcel.readString(), parcel.readString());
        Object idValue = parcel.readValue(Long.TYPE.getClassLoader());
        // If the stored id was null or not a Long, id becomes null instead of the default 0.
        id = idValue instanceof Long ? (Long) idValue : null;
        pid = parcel.readString();
        image = parcel.readString();
        Object sizeValue = parcel.readValue(Long.TYPE.getClassLoader());
        // Same rule for size: a written null comes back null, not -1.
        size = sizeValue instanceof Long ? (Long) sizeValue : null;
        createdAt = parcel.readString();
        price = parcel.readFloat();
        instruction = parcel.readString();
        preview = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order is name, path, id, pid, image, size, createdAt, price, instruction, preview.
     * StudyMaterial(Parcel) reads in the same order, so both must change together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(path);
        // writeValue records the Long with a type tag, which lets a null id be written and read
        // back.
        parcel.writeValue(id);
        parcel.writeString(pid);
        parcel.writeString(image);
        parcel.writeValue(size);
        parcel.writeString(createdAt);
        parcel.writeFloat(price);
        parcel.writeString(instruction);
        parcel.writeString(preview);
    }

    public static final Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<StudyMaterial> {

        public StudyMaterial createFromParcel(Parcel in) {
            return new StudyMaterial(in);
        }

        public StudyMaterial[] newArray(int size) {
            return new StudyMaterial[size];
        }

    }
}
