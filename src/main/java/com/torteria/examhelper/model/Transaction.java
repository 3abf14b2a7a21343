/*
 * Holds one transaction record read from JSON by Gson, with amount, timestamp and validity kept as
 * strings alongside details and type. It has no constructors or setters, so its fields come from
 * Gson or deserialization. It implements Serializable rather than Parcelable, so it moves through
 * standard Java serialization.
 */
package com.torteria.examhelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Transaction implements Serializable {

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("details")
    private String details;

    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("validity")
    private String validity;

    public final String getAmount() {
        return amount;
    }

    public final String getDetails() {
        return details;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    public final String getType() {
        return type;
    }

    public final String getValidity() {
        return validity;
    }

}
