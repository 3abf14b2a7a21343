/*
 * Holds one user's profile fields and validates or normalises none of them. equals and hashCode
 * are Object's, so two User objects with the same id still compare unequal and hash apart.
 */
package com.torteria.examhelper.model;

/**
 * Id, name, phone and email are fixed at construction; image and username stay null until
 * their setters are called.
 */
public final class User {
    private final String id;
    private final String name;
    private final String phone;
    private final String email;
    /**
     * image and username are the only mutable fields, so every holder of a shared User sees
     * changes made through these setters.
     */
    private String image;
    private String username;

    public final String getEmail() {
        return this.email;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    /**
     * No argument is checked, so any of the four may be null.
     */
    public User(String id, String name, String phone, String email) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
    }
}
