/*
 * Lets test code start and query the job tests' backend server and register users on it. The
 * control calls go by reflection to backend.Server, loaded through the system class loader, so
 * every Robolectric sandbox reaches the same class and its static state. registerUser instead
 * talks HTTP to the app's API as the app would, reading the OTP back through lastOtp between its
 * two requests. ensureStarted must come before any request; every failure surfaces as an
 * IllegalStateException named after the endpoint or method.
 */
package com.torteria.examhelper.testsupport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's backend stand-in (stubs/backend, class backend.Server) for job tests: one server per JVM,
 * reached at the app's own URLs through the hosts file and trust store that Surefire's argLine sets.
 * Robolectric loads test classes in a sandbox class loader per SDK, so the server is always taken from
 * the system class loader. Its state lives as long as the JVM: use a phone number of your own per test.
 */
public final class Backend {

    private Backend() {
    }

    /** Starts the server if this JVM has none yet. Call it before the app makes its first request. */
    public static void ensureStarted() {
        // Retrofit delivers callbacks on the main looper only on Android's VM: run as the app does there
        System.setProperty("java.vm.name", "Dalvik");
        // An empty type array selects the no-argument ensureStarted on backend.Server.
        call("ensureStarted", new Class<?>[0]);
    }

    /** The last OTP the server "sent by SMS" to this phone (check_phone of a new phone, generate_otp). */
    public static String lastOtp(String phone) {
        // A null from the server passes through the cast as null.
        return (String) call("lastOtp", new Class<?>[]{String.class}, phone);
    }

    /** The id of the last transaction this phone's user started (PaymentDetailsActivity's generate_hash). */
    public static String lastTransaction(String phone) {
        return (String) call("lastTransaction", new Class<?>[]{String.class}, phone);
    }

    /** The payment gateway takes the money for this transaction, so check_transaction finds it paid. */
    public static boolean pay(String txnId) {
        // The Boolean is unboxed here, so a null result from the server would throw
        // NullPointerException.
        return (Boolean) call("pay", new Class<?>[]{String.class}, txnId);
    }

    /**
     * Registers a user the way the app does (check_phone sends the OTP, register checks it) and returns
     * the reply: UserProfile JSON with "userid", "username" and "apiKey".
     */
    public static String registerUser(String phone, String name, String email, String password, String referral) {
        // This path starts the server itself, so a test that only registers users need not call
        // ensureStarted first.
        ensureStarted();
        // The reply is ignored; what matters is that the server now holds an OTP for this phone,
        // which the next line reads back.
        post("check_phone", "phone=" + encode(phone));
        // The OTP must be read after check_phone. A null name, email or referral goes as an empty
        // value; device_id is always the fixed value test.
        return post("register", "otp=" + encode(lastOtp(phone)) + "&name=" + encode(name) + "&phone=" + encode(phone)
                + "&email=" + encode(email) + "&password=" + encode(password) + "&referral=" + encode(referral)
                + "&device_id=test");
    }

    private static String post(String endpoint, String form) {
        try {
            // The endpoint is appended to one fixed API base path, so register and check_phone
            // differ only in their last segment.
            HttpURLConnection connection = (HttpURLConnection) new URL("https://exam-api.example/android/api/v2/" + endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Codes of 400 and above are read from the error stream, so a rejected register still
            // returns its body, which Users.signIn then reports, instead of throwing.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                in.transferTo(body);
            }
            return body.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Connection and I/O failures are rethrown unchecked, with the endpoint as the
            // message.
            throw new IllegalStateException(endpoint, e);
        }
    }

    private static String encode(String value) {
        // null becomes an empty field, so a null referral gives referral= in the form. URLEncoder
        // also turns spaces into + and @ into %40.
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    private static Object call(String method, Class<?>[] types, Object... args) {
        try {
            Class<?> server = Class.forName("backend.Server", true, ClassLoader.getSystemClassLoader());
            // Only static methods are called, so the receiver is null. getMethod needs the exact
            // parameter types, which is why each caller passes its type array.
            return server.getMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            // Unwrapped, so the test sees the server's own exception as the cause rather than the
            // reflection wrapper.
            throw new IllegalStateException("backend." + method, e.getCause());
        } catch (ReflectiveOperationException e) {
            // Covers a class or method that cannot be found or accessed.
            throw new IllegalStateException("backend." + method, e);
        }
    }
}
