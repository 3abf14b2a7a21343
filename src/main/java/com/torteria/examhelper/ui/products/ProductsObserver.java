/*
 * Refills the activity's shared product list with only the items the user can redeem, then tells
 * the adapter to redraw.
 */
package com.torteria.examhelper.ui.products;

import androidx.lifecycle.Observer;

import com.torteria.examhelper.model.Product;

import java.util.ArrayList;

final class ProductsObserver implements Observer<ArrayList<Product>> {

    final ProductsActivity activity;

    ProductsObserver(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ArrayList<Product> products) {

        ProductsActivity.getProductList(activity).clear();
        int rewards = ProductsActivity.getRewards(activity);

        for (Product product : products) {

            // A product is kept only when its price is at least 1 and no more than the rewards.
            // For example, with rewards of 50, prices of 0, 30 and 80 leave only the 30 item.
            if (product.getPrice() >= 1 && rewards >= product.getPrice()) {
                ProductsActivity.getProductList(activity).add(product);
            }
        }

        ProductsActivity.getProductsAdapter(activity).notifyDataSetChanged();
    }
}
