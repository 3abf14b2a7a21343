/*
 * Retrofit callback for the redemption request. After posting false to the loading source, it
 * posts either the response body for PurchaseResultObserver or a message.
 */
package com.torteria.examhelper.ui.products;

import com.torteria.examhelper.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseCallback implements Callback<ApiResponse> {

    final ProductsViewModel viewModel;

    PurchaseCallback(ProductsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A failure hides the progress dialog and shows the failure's message.
        ProductsViewModel.getLoadingSource(viewModel).postValue(false);
        ProductsViewModel.getMessageSource(viewModel).postValue(t.getMessage());
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

        ProductsViewModel.getLoadingSource(viewModel).postValue(false);
        if (response.isSuccessful()) {

            // A 2xx reply is posted as it is, even when its error flag is set;
            // PurchaseResultObserver chooses between the success dialog and a toast.
            Object body = response.body();
            if (body == null) {
                throw new NullPointerException();
            }

            ProductsViewModel.getPurchaseSource(viewModel).postValue(body);

        } else {
            // A non-2xx reply becomes its status code as text; for example, a 500 becomes "500".
            ProductsViewModel.getMessageSource(viewModel).postValue(String.valueOf(response.code()));
        }
    }
}
