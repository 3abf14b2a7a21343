package com.payumoney.core.entity;

/**
 * Stand-in for the PayUmoney SDK's payment-option entity (obfuscated names as the checkout pieces
 * call them; SDK not served by Maven Central): a saved card, bank, wallet, EMI plan or the
 * PayUmoney wallet. a() amount or balance, b() code (card token for cards), d() type ("DC", "CC",
 * "NB", ...), f() title.
 */
public class o {
    private final String code;
    private final String title;
    private final String type;
    private final double amount;

    public o(String code, String title, String type, double amount) {
        this.code = code;
        this.title = title;
        this.type = type;
        this.amount = amount;
    }

    public double a() {
        return amount;
    }

    public String b() {
        return code;
    }

    public String d() {
        return type;
    }

    public String f() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
