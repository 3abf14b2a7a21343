/*
 * Handles the server's verdict on a completed checkout. On a successful HTTP response it shows the
 * server's message, sets this activity's result to OK or cancelled depending on the "error" flag,
 * and finishes. It then logs the purchase to analytics with the activity's price, product and
 * txnId. Unsuccessful responses, network failures and parsing errors are only printed.
 */
package com.torteria.examhelper.ui.payment;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;

import com.torteria.examhelper.util.Analytics;

import kotlin.Pair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentStatusCallback implements Callback<JsonObject> {
    final PaymentDetailsActivity activity;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Non-2xx responses are ignored and leave the activity open.
        if(response.isSuccessful()) {
            String message;

            try {
                JsonObject modiConstructorCallMethod = (JsonObject)response.body();
                boolean error = modiConstructorCallMethod.get("error").getAsBoolean();
                message = modiConstructorCallMethod.get("message").getAsString();
                Intent intent;

                if(false == error) {
                    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();

                    intent   = new Intent();
                    // -1 is Activity.RESULT_OK, which tells the caller the purchase went through.
                    activity.setResult(-1, intent);
                    activity.finish();


                } else {
                    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
                    intent  = new Intent();
                    // 0 is Activity.RESULT_CANCELED.
                    activity.setResult(0, intent);
                    activity.finish();
                }
                // Runs after finish(), which only schedules the close, so the activity's fields
                // can still be read; !error records whether the purchase succeeded.
                Analytics.instance.logPurchase(activity.price, activity.productName, "book", activity.productId, !error, new Pair<String,String>("txnId",activity.txnId));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Only prints the error; the activity's result and state are left as they are.
        t.printStackTrace();
    }

    PaymentStatusCallback(PaymentDetailsActivity act) {
        this.activity = act;
    }
}
