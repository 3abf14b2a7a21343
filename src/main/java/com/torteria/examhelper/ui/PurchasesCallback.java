/*
 * Parses the purchase list returned by the server for PurchasesActivity. Each object in the data
 * array whose type is not JSON null is turned into a Transaction with Gson and appended to the
 * activity's purchases list, and refreshList redraws once after the loop. A transport failure
 * shows only a network error toast.
 */
package com.torteria.examhelper.ui;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.Transaction;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchasesCallback implements Callback<JsonObject> {

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t, "t");
        this.activity.showToastRes(R.string.network_error);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(response, "response");
        try {
            JsonObject body = response.body();
            if (body == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            // A missing body or data key, or a data value that is not an array, throws and lands
            // in the catch below.
            JsonArray list = body.get("data").getAsJsonArray();
            Gson gson = new Gson();

            // Items are appended without clearing the list first. If any item fails to parse, the
            // ones already added stay in the list, refreshList is skipped and the generic error
            // toast is shown.
            for (JsonElement element : list) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(element, "item");
                JsonObject obj = element.getAsJsonObject();
                JsonElement typeElement = obj.get("type");
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(typeElement, "typeElement");
                // Items whose "type" element is JSON null are skipped.
                if (typeElement.isJsonNull())
                    continue;
                PurchasesActivity.getPurchases(this.activity).add(gson.fromJson(obj, Transaction.class));
            }
            PurchasesActivity.refreshList(this.activity);
        } catch (Exception exc) {
            exc.printStackTrace();
            this.activity.showToastRes(R.string.something_went_wrong);
        }
    }

    PurchasesCallback(PurchasesActivity act) {
        this.activity = act;
    }

    final PurchasesActivity activity;
}
