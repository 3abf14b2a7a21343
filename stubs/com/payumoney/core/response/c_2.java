package com.payumoney.core.response;

/**
 * Stand-in for the PayUmoney SDK's error response (obfuscated name as the checkout pieces call it;
 * SDK not served by Maven Central): a() is the error message.
 */
public class c_2 {
    private final String message;

    public c_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
