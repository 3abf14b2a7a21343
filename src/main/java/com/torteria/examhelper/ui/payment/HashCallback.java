/*
 * Handles the server's reply to the hash request made before checkout. A successful reply with
 * "error" false puts the returned hash into the prepared payment parameters and starts the payment
 * flow. Every other case shows a message and closes the activity.
 */
package com.torteria.examhelper.ui.payment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.payumoney.core.PayUmoneySdkInitializer;
import com.torteria.examhelper.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HashCallback implements Callback<JsonObject> {
    final PaymentDetailsActivity activity;
    final PayUmoneySdkInitializer.PaymentParam request;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

        try {
            JsonObject body = response.body();
            String hash;
            JsonElement error = body.get("error");
            // Only an explicit false continues to payment; a missing "error" key throws and goes
            // to the catch.
            if (false == error.getAsBoolean()) {
                hash = body.get("hash").getAsString();
                // The hash has to be set before the flow starts, because launchPayUFlow hands over
                // these same parameters.
                request.setMerchantHash(hash);
                activity.launchPayUFlow(request);
            } else {
                // Shows the server's own "message" text.
                activity.showToast(body.get("message").getAsString());
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToastRes(R.string.error_reuesting_purchase);
            activity.finish();
        }

    }

    @Override
    public void onFailure( Call<JsonObject> call,  Throwable t) {
        // Closes the purchase screen on a network failure; no retry is offered.
        activity.showToastRes(R.string.network_error);
        activity.finish();
    }

    HashCallback( PaymentDetailsActivity activity,  PayUmoneySdkInitializer.PaymentParam request) {
        this.activity = activity;
        this.request = request;
    }
}
