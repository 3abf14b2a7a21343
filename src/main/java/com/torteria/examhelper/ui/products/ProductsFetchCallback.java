/*
 * Retrofit callback for the product-list request started by ProductsViewModel.fetchProducts; it
 * turns each outcome into posts on the view model's LiveData sources. Both methods post false to
 * the loading source first, so the progress dialog closes whatever happens. After that, an error
 * flag from the server or an HTTP failure becomes a message, and a clean response becomes the
 * product list that ProductsObserver filters.
 */
package com.torteria.examhelper.ui.products;

import com.torteria.examhelper.model.Product;
import com.torteria.examhelper.model.ProductListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class ProductsFetchCallback implements Callback<ProductListResponse> {

    final ProductsViewModel viewModel;

    ProductsFetchCallback(ProductsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<ProductListResponse> call, Throwable t) {

        // A network failure hides the progress dialog and shows the failure's message.
        ProductsViewModel.getLoadingSource(viewModel).postValue(false);
        ProductsViewModel.getMessageSource(viewModel).postValue(t.getMessage());
    }

    @Override
    public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {

        ProductsViewModel.getLoadingSource(viewModel).postValue(false);
        if (response.isSuccessful()) {

            ProductListResponse body = response.body();
            // A successful response with no body, no error flag or no product list throws here
            // instead of posting anything. Loading has already been posted false by then, so the
            // dialog still closes.
            if (body == null) {
                throw new NullPointerException();
            }

            Boolean errorFlag = body.getErrorFlag();
            if (errorFlag == null) {
                throw new NullPointerException();

            }

            if (errorFlag) {
                ProductsViewModel.getMessageSource(viewModel).postValue(body.getMessage());

            } else {

                ArrayList<Product> products = body.getProducts();
                if (products == null) {
                    throw new NullPointerException();
                }

                ProductsViewModel.getProductsSource(viewModel).postValue(products);
            }

        } else {
            // A non-2xx reply is shown as its bare status code; for example, a 404 becomes the
            // toast text "404".
            ProductsViewModel.getMessageSource(viewModel).postValue(String.valueOf(response.code()));
        }
    }
}
