/*
 * Describes a set of exams. Its id, name, path, questions per set, time and set count are fixed;
 * instructions, price, pid, offer, image, resource path and option count are filled later. Gson
 * reads it from JSON, where questionsPerSet comes from the key questionPerSet and optionCount from
 * options. It also passes between Android components as a Parcelable, whose read and write orders
 * must match.
 */
package com.torteria.examhelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExamSet implements Parcelable {

    @Expose
    @SerializedName("id")
    private final int id;

    @Expose
    @SerializedName("name")
    private final String name;

    @Expose
    @SerializedName("path")
    private final String path;

    @Expose
    @SerializedName("questionPerSet")
    private final int questionsPerSet;

    @Expose
    @SerializedName("time")
    private final int time;

    @Expose
    @SerializedName("setCount")
    private final int setCount;

    @Expose
    @SerializedName("instructions")
    private String instructions;

    @Expose
    @SerializedName("price")
    private float price;

    @Expose
    @SerializedName("pid")
    private int pid;

    @Expose
    @SerializedName("offer")
    private String offer;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("resPath")
    private String resPath;

    @Expose
    @SerializedName("options")
    private int optionCount;

    public ExamSet(int id, String name, String path, int questionCount, int time, int setCount) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.questionsPerSet = questionCount;
        this.time = time;
        this.setCount = setCount;
        // Objects built with this constructor default to four options. The Parcel constructor then
        // replaces this with the stored count.
        this.optionCount = 4;
    }

    public final String getInstructions() {
        return instructions;
    }

    public final String getName() {
        return name;
    }

    public final int getOptionCount() {
        return optionCount;
    }

    public final String getPath() {
        return path;
    }

    public final int getPid() {
        return pid;
    }

    public final float getPrice() {
        return price;
    }

    public final int getQuestionsPerSet() {
        return questionsPerSet;
    }

    public final String getResPath() {
        return resPath;
    }

    public final int getSetCount() {
        return setCount;
    }

    public final int getTime() {
        return time;
    }

    public ExamSet(Parcel in) {
        // The six-argument constructor takes the final fields first, in the order writeToParcel
        // writes them. Those six reads must therefore come before the optional fields below.
        this(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt());

        this.instructions = in.readString();
        this.price = in.readFloat();
        this.pid = in.readInt();
        this.offer = in.readString();
        this.image = in.readString();
        this.resPath = in.readString();
        this.optionCount = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six constructor fields, then instructions, price, pid, offer, image, resPath and
     * optionCount. Changing this order needs the same change in ExamSet(Parcel).
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeString(path);
        out.writeInt(questionsPerSet);
        out.writeInt(time);
        out.writeInt(setCount);
        out.writeString(instructions);
        out.writeFloat(price);
        out.writeInt(pid);
        out.writeString(offer);
        out.writeString(image);
        out.writeString(resPath);
        out.writeInt(optionCount);
    }

    public static final Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ExamSet> {

        public ExamSet createFromParcel(Parcel in) {
            return new ExamSet(in);
        }

        public ExamSet[] newArray(int size) {
            return new ExamSet[size];
        }
    }
}
