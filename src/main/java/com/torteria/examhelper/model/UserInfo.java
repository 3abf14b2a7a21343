/*
 * Holds a user's id, name, score and timestamp, fixed at construction, plus an active flag that
 * starts false and changes only through setActive or the parcel. It passes between Android
 * components as a Parcelable.
 */
package com.torteria.examhelper.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserInfo implements Parcelable {

    private final String userId;
    private final String username;
    private final float score;
    private final long timestamp;
    private boolean active;

    public UserInfo(String userId, String username, float score, long timestamp) {
        this.userId = userId;
        this.username = username;
        this.score = score;
        this.timestamp = timestamp;
    }

    public final float getScore() {
        return score;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUsername() {
        return username;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Writes userId, username, score and timestamp, then active as one byte, 1 or 0.
     * UserInfo(Parcel) reads in the same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userId);
        parcel.writeString(username);
        parcel.writeFloat(score);
        parcel.writeLong(timestamp);
        parcel.writeByte((byte) (active ? 1 : 0));
    }

    public int describeContents() {
        return 0;
    }

    public UserInfo(Parcel parcel) {
        // Java evaluates the four arguments left to right, so the reads follow the written order
        // before active is read from the last byte.
        this(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readLong());

        // Any non-zero byte counts as active.
        this.active = parcel.readByte() != (byte) 0;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public static final Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<UserInfo> {

        public UserInfo createFromParcel(Parcel parcel) {
            return new UserInfo(parcel);
        }

        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    }
}
