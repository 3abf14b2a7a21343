/*
 * Receives the result of a UPI id check, and both callbacks first dismiss the progress dialog. A
 * true result builds a com.payumoney.core.d.b_2 request from the payment request's j(), the label
 * "UPI", b_2.k, the payment details and the stored upiId. That request goes to c_2.a().a with the
 * tag "UPI_PAYMENT_REQUEST_API_TAG". A false result or an error instead shows an error on the UPI
 * id field and clears the section state.
 */
package app.checkout.ui;

import android.app.ProgressDialog;

import com.payumoney.core.b.n;

import app.R;

class UpiVerifyCallback implements n {
    final PaymentFragment fragment;
    final ProgressDialog dialog;
    final String upiId;

    UpiVerifyCallback(PaymentFragment fragment, ProgressDialog dialog, String upiId) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.upiId = upiId;
    }

    @Override
    public void a(boolean success, String id) {
        dialog.dismiss();
        if (success) {
            com.payumoney.core.d.b_2 request = new com.payumoney.core.d.b_2();
            request.i(this.fragment.paymentRequest.j());
            request.j("UPI");
            request.a(com.payumoney.core.b_2.k);
            request.a(this.fragment.getPaymentDetails());
            request.m(this.upiId);
            com.payumoney.core.c_2.a().a(fragment, request, false, this.fragment.getActivity(), "UPI_PAYMENT_REQUEST_API_TAG");
        } else {
            fragment.upiIdLayout.setErrorEnabled(true);
            fragment.upiIdLayout.setError(fragment.getResources().getString(R.string.error_incorrect_upi_id));
            fragment.clearSectionState();
        }
    }

    @Override
    public void a(com.payumoney.core.response.c_2 error, String message) {
        dialog.dismiss();
        fragment.clearSectionState();
        fragment.upiIdLayout.setErrorEnabled(true);

        // The generic incorrect-UPI-id text is shown when the error object or its a() is null.
        // Otherwise error.a() itself becomes the message.
        if (error == null || error.a() == null) {
            fragment.upiIdLayout.setError(fragment.getResources().getString(R.string.error_incorrect_upi_id));
        } else {
            fragment.upiIdLayout.setError(error.a());
        }
    }
}
