/*
 * Base for server replies parsed by Gson, carrying the shared error flag and message. Both stay
 * null when the JSON lacks those keys.
 */
package com.torteria.examhelper.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("error")
    private Boolean errorFlag;

    @SerializedName("message")
    private String message;

    public final Boolean getErrorFlag() {
        return errorFlag;
    }

    public final String getMessage() {
        return message;
    }
}
