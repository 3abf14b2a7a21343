/*
 * Wraps the ExamApi calls for this screen, fetching the product list and submitting a redemption,
 * and queues both asynchronously with the caller's callback.
 */
package com.torteria.examhelper.ui.products;

import android.content.Context;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.model.ApiResponse;
import com.torteria.examhelper.model.ProductListResponse;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.util.Analytics;
import com.torteria.examhelper.util.SessionManager;

import retrofit2.Callback;

public final class ProductsRepository implements ProductsRepositoryContract {

    private final Context context;
    private final ExamApi apiAdapter;

    public ProductsRepository(Context context, ExamApi apiAdapter) {

        this.context = context;
        this.apiAdapter = apiAdapter;
    }

    public void fetchProductList(Callback<ProductListResponse> callback) {

        apiAdapter.getAllProducts().enqueue(callback);
    }

    public void submitRedemption(int rewardAmount, String benefitsOn, int units, String reference, Callback<ApiResponse> callback) {
        // The request is queued before the session user is read, so it goes out even if the
        // lookups below throw. Analytics is therefore recorded at submission, not when a
        // successful reply arrives.
        apiAdapter.redeemReferral(rewardAmount, benefitsOn, units, reference).enqueue(callback);
        User profile = SessionManager.instance.getUser(context);

        // A null email throws, while a null id is passed on to analytics unchanged.
        String id = profile.getId();
        String email = profile.getEmail();
        if (email == null) {
            throw new NullPointerException();
        }
        Analytics.instance.trackRedeemReferral(id, email, reference);
    }

}
