package com.payumoney.core.d;

/**
 * Stand-in for the PayUmoney SDK's payment request (obfuscated names as the checkout pieces call
 * them; SDK not served by Maven Central).
 */
public class b_2 {
    public String paymentId;
    public String paymentType;
    public com.payumoney.core.b_2 mode;
    public double convenienceFee;
    public String upiId;

    public void i(String paymentId) {
        this.paymentId = paymentId;
    }

    public void j(String paymentType) {
        this.paymentType = paymentType;
    }

    public void a(com.payumoney.core.b_2 mode) {
        this.mode = mode;
    }

    public void a(double convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public void m(String upiId) {
        this.upiId = upiId;
    }
}
