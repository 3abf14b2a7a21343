package com.payumoney.core.b;

import com.payumoney.core.response.c_2;

/**
 * Stand-in for the PayUmoney SDK's UPI id verification callback (obfuscated names as the checkout
 * pieces use them; SDK not served by Maven Central).
 */
public interface n {
    /** The id was checked: valid or not. */
    void a(boolean valid, String upiId);

    /** The check itself failed. */
    void a(c_2 error, String message);
}
