package com.torteria.examhelper.model;

/**
 * Id, name, phone and email are fixed at construction; address and profile image stay null until
 * their setters are called.
 */
public final class UserProfile2 {
    private final String id;
    private final String name;
    private final String phone;
    private final String email;
    private String address;
    private String profileImage;

    public final String getEmail() {
        return this.email;
    }

    public final String getId() {
        return this.id;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * No argument is checked, so any of the four may be null.
     */
    public UserProfile2(String id, String name, String phone, String email) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
    }
}
