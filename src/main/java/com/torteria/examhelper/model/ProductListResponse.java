/*
 * Server reply carrying a product list beside the error flag and message. The list is null when
 * absent.
 */
package com.torteria.examhelper.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ProductListResponse extends ApiResponse {

    @SerializedName("products")
    private ArrayList<Product> products;

    public final ArrayList<Product> getProducts() {
        return products;
    }
}
