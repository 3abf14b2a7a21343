/*
 * Empty interface that ProductsViewModel implements; it declares no methods.
 */
package com.torteria.examhelper.ui.products;

public interface ProductsViewModelContract {
}
