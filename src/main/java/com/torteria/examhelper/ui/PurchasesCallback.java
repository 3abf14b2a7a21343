package com.torteria.examhelper.ui;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.Transaction;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the activity's purchase list from the items under "data" in the response, then refreshes
 * the list.
 */
public final class PurchasesCallback implements Callback<c.d.f.w> {

    @Override
    public void onFailure(Call<c.d.f.w> call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t, "t");
        // Failures here only show a toast; no stack trace is printed.
        this.activity.showToastRes(R.string.network_error);
    }

    @Override
    public void onResponse(Call<c.d.f.w> call, Response<c.d.f.w> response) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(response, "response");
        try {
            c.d.f.w body = response.body();
            if (body == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            c.d.f.q list = body.a("data").e();
            c.d.f.o gson = new c.d.f.o();

            // Items are appended. This callback does not clear the list first, so a repeated
            // response adds to what is already there.
            for (c.d.f.t element : list) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) element, "item");
                c.d.f.w obj = element.f();
                c.d.f.t typeElement = obj.a("type");
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) typeElement, "typeElement");
                // Items whose "type" element returns true from l() are skipped.
                if (typeElement.l())
                    continue;
                PurchasesActivity.getPurchases(this.activity).add(gson.a(obj, Transaction.class));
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
