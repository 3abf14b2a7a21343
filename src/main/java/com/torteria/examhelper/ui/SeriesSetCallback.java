/*
 * Handles the reply to a series purchase request made from SeriesSetActivity. The loading dialog
 * is dismissed first on every path. A network failure, an error flag, or a body missing the
 * expected fields ends with a toast and the activity finishing. Otherwise the status decides which
 * keys are stored and whether the series is free, and the list is refreshed so PracticeSetAdapter
 * redraws its price labels.
 */
package com.torteria.examhelper.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SeriesSetCallback implements Callback<JsonObject> {
  final SeriesSetActivity activity;
  final LoadingDialog dialog;

  @Override
  public void onFailure(Call<JsonObject> call, Throwable t) {
    this.dialog.dismiss();
    SeriesSetActivity target = this.activity;
    target.showToast(target.getString(R.string.something_went_wrong));
    this.activity.finish();
  }

  @Override
  public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
    try {
      this.dialog.dismiss();
      JsonObject body = response.body();
      // Retrofit gives a null body for non-success HTTP codes, and get returns null for a missing
      // field. Either case throws inside this try and lands in the catch.
      JsonElement error = body.get("error");
      if (!error.getAsBoolean()) {
        JsonElement statusElement = body.get("status");
        int status = statusElement.getAsInt();
        // Status 0 stores the identifiers, key and salt and marks the series as not free.
        if (status == 0) {
          SeriesSetActivity.setAid(this.activity, body.get("actualId").getAsString());
          SeriesSetActivity.setMKey(this.activity, body.get("key").getAsString());
          SeriesSetActivity.setSalt(this.activity, body.get("salt").getAsString());
          SeriesSetActivity.setMid(this.activity, body.get("mid").getAsString());
          SeriesSetActivity.setFree(this.activity, false);
        } else if (status == 1) {
          SeriesSetActivity.setAid(this.activity, body.get("actualId").getAsString());
          SeriesSetActivity.setMKey(this.activity, body.get("key").getAsString());
          SeriesSetActivity.setSalt(this.activity, body.get("salt").getAsString());
          SeriesSetActivity.setMid(this.activity, body.get("mid").getAsString());
          this.activity.createMessageDialog(R.string.purchase_expired).show();
          SeriesSetActivity.setFree(this.activity, false);
        } else {
          // Any other status needs a pass field: if it is absent, get returns null and the call
          // throws into the catch, and if it is present the series is marked free.
          JsonElement pass = body.get("pass");
          pass.getAsString();
          SeriesSetActivity.setFree(this.activity, true);
        }

        RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(R.id.recyclerView);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter may not be attached yet, in which case the new flags take effect when it
        // first binds.
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
        return;
      }

      this.activity.showToast(this.activity.getString(R.string.something_went_wrong));
      this.activity.finish();
    } catch (Exception e) {
      e.printStackTrace();
      SeriesSetActivity target = this.activity;
      target.showToast(target.getString(R.string.something_went_wrong));
      this.activity.finish();
    }
  }

  SeriesSetCallback(SeriesSetActivity activity, LoadingDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
}
