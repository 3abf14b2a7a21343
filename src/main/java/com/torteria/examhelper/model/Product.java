/*
 * Holds one product parsed by Gson: a string pid, details text, a type string and an integer
 * price. Each is null or zero when its JSON key is missing.
 */
package com.torteria.examhelper.model;

import com.google.gson.annotations.SerializedName;

public final class Product {

    @SerializedName("pid")
    private String pid;

    @SerializedName("details")
    private String details;

    @SerializedName("type")
    private String type;

    @SerializedName("price")
    private int price;

    public final String getDetails() {
        return details;
    }

    public final String getPid() {
        return pid;
    }

    public final int getPrice() {
        return price;
    }

    public final String getType() {
        return type;
    }
}
