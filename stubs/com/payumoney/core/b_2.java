package com.payumoney.core;

/**
 * Stand-in for the PayUmoney SDK's payment-mode constants (obfuscated name as the checkout pieces
 * call it; SDK not served by Maven Central). k is UPI, the only mode they name.
 */
public enum b_2 {
    k
}
