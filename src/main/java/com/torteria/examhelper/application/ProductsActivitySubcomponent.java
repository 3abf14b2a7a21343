/*
 * Declares a Dagger Android injector for ProductsActivity, plus an abstract Builder seeded with
 * the activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.products.ProductsActivity;
import dagger.android.AndroidInjector;

public interface ProductsActivitySubcomponent extends AndroidInjector<ProductsActivity> {

    abstract class Builder extends AndroidInjector.Builder<ProductsActivity> {}
}
