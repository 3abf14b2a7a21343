/*
 * Parses a user record and API key from a server reply that also carries the error flag and
 * message. toProfile turns the record into a User.
 */
package com.torteria.examhelper.model;

import com.google.gson.annotations.SerializedName;

public final class UserProfile extends ApiResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("userid")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("image")
    private String image;

    @SerializedName("apiKey")
    private String apiKey;

    /**
     * This builds a new User on each call, and apiKey is not carried over.
     */
    public final User toProfile() {
        // The constructor takes userId, name, phone and email in that order; image and username
        // are then set separately.
        User profile = new User(userId, name, phone, email);
        profile.setImage(image);
        profile.setUsername(username);
        return profile;
    }

    public final String getApiKey() {
        return apiKey;
    }
}
