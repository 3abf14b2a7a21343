/*
 * Handles the purchase-status reply started by BookDetailsActivity.loadPurchaseInfo, and on every
 * outcome the loading dialog is dismissed first. A status of 0 or 1 stores the payment fields on
 * the activity and shows the purchase options; status 1 also shows an expiry toast. Any other
 * status opens the study screen with the returned pass. A server error flag, a network failure or
 * a malformed reply all end the activity.
 */
package com.torteria.examhelper.ui.bookdetails;

import com.google.gson.JsonObject;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookDetailsCallback implements Callback<JsonObject> {
    final BookDetailsActivity activity;
    final LoadingDialog progressDialog;

    BookDetailsCallback(BookDetailsActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network failure closes the details screen without any message.
        progressDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            progressDialog.dismiss();
            // A null body or a missing field throws here or below; the catch turns that into the
            // same toast-and-finish path as an error flag.
            JsonObject body = response.body();
            if (body.get("error").getAsBoolean()) {
                activity.showToast(activity.getString(R.string.something_went_wrong));
                activity.finish();
                return;
            }
            int status = body.get("status").getAsInt();
            // Statuses 0 and 1 differ only in the expired-purchase toast; for example, a reply
            // with status 2 and a "pass" goes straight to the study screen.
            if (status == 0) {
                BookDetailsActivity.setActualId(activity, body.get("actualId").getAsString());
                BookDetailsActivity.setMerchantKey(activity, body.get("key").getAsString());
                BookDetailsActivity.setSalt(activity, body.get("salt").getAsString());
                BookDetailsActivity.setMerchantId(activity, body.get("mid").getAsString());
                BookDetailsActivity.refreshPreview(activity);
            } else if (status == 1) {
                BookDetailsActivity.setActualId(activity, body.get("actualId").getAsString());
                BookDetailsActivity.setMerchantKey(activity, body.get("key").getAsString());
                BookDetailsActivity.setSalt(activity, body.get("salt").getAsString());
                BookDetailsActivity.setMerchantId(activity, body.get("mid").getAsString());
                activity.toast(R.string.purchase_expired).show();
                BookDetailsActivity.refreshPreview(activity);
            } else {
                String key = body.get("pass").getAsString();
                activity.openStudy(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast(activity.getString(R.string.something_went_wrong));
            activity.finish();
        }
    }
}
