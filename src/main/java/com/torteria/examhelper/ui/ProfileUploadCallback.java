/*
 * Handles the server reply to a profile image upload for ProfileActivity. A transport failure
 * prints the trace, shows a network error and dismisses the activity's progress dialog if one
 * exists. A reply dismisses that dialog, shows the server's message and, only when the reply's
 * error flag is false, writes newValue into the cached user's image through SessionManager.
 */
package com.torteria.examhelper.ui;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.util.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileUploadCallback implements Callback<JsonObject> {

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t, "t");
        t.printStackTrace();
        this.activity.showToastRes(R.string.network_error);
        Dialog progressDialog = this.activity.getProgressDialog();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(response, "response");
        // The dialog is dismissed before parsing, so it closes even when the body is null or lacks
        // the error or message keys; those cases throw and end in the generic error toast.
        try {
            Dialog progressDialog = this.activity.getProgressDialog();
            if (progressDialog != null)
                progressDialog.dismiss();
            JsonObject body = response.body();
            if (body == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            boolean error = body.get("error").getAsBoolean();
            String message = body.get("message").getAsString();
            // The server message is shown for success and failure alike.
            this.activity.showToast(message);

            if (!error) { // update cached user details.
                User user = SessionManager.instance.getUser(this.activity);
                user.setImage(newValue);
                SessionManager.instance.saveUser(this.activity, user);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            this.activity.showToastRes(R.string.something_went_wrong);
        }
    }

    /**
     * value is the new image value to cache once the server accepts the upload.
     */
    ProfileUploadCallback(ProfileActivity act, String value) {
        this.activity = act;
        this.newValue = value;
    }

    final ProfileActivity activity;

    final String newValue;
}
