/*
 * Server reply that adds a nullable navigation_code integer to the shared error flag and message.
 */
package com.torteria.examhelper.model;

import com.google.gson.annotations.SerializedName;

public final class NavigationResponse extends ApiResponse {

    @SerializedName("navigation_code")
    private Integer navigationCode;

    public final Integer getNavigationCode() {
        return navigationCode;
    }
}
