/*
 * Hands out phone numbers that are unique within the JVM and signs a fresh user in on the device.
 * signIn registers through Backend, parses the reply as a UserProfile, stores the api key and the
 * profile through SessionManager, and returns the User read back from it.
 */
package com.torteria.examhelper.testsupport;

import android.content.Context;

import com.google.gson.Gson;
import com.torteria.examhelper.model.UserProfile;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.util.SessionManager;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Users of the backend stand-in for job tests: fresh phone numbers, and a sign-in that registers a
 * user and stores the reply the way LandingActivity does after a login (token, then user).
 */
public final class Users {

    /**
     * A random offset below 40,000,000 is chosen once per JVM; the counter then keeps every number
     * within the run distinct.
     */
    private static final int BASE = new Random().nextInt(40_000_000);
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Users() {
    }

    /** A valid phone number that no other call in this JVM gives out. */
    public static String newPhone() {
        // For example, a BASE of 1,234,567 makes the first call give 9301234568. Even the largest
        // base stays under 9,340,000,000, so the result is always ten digits.
        return String.valueOf(9_300_000_000L + BASE + COUNTER.incrementAndGet());
    }

    /** Registers a new user (with a referral code, or "") and signs it in on this device. */
    public static User signIn(Context context, String name, String referral) {
        String phone = newPhone();
        String reply = Backend.registerUser(phone, name, name.toLowerCase().replace(' ', '.') + "@example.com", "secret1", referral);
        UserProfile profile = new Gson().fromJson(reply, UserProfile.class);
        // A rejected register parses without an apiKey; failing here with the raw reply shows why,
        // instead of leaving a null to fail later.
        if (profile.getApiKey() == null) {
            throw new IllegalStateException("register " + phone + ": " + reply);
        }
        SessionManager.instance.saveSecret(context, profile.getApiKey());
        SessionManager.instance.saveUser(context, profile.toProfile());
        // Returns what SessionManager reads back rather than the parsed profile, so the test sees
        // the stored form.
        return SessionManager.instance.getUser(context);
    }
}
