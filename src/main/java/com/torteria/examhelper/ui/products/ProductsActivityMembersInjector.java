package com.torteria.examhelper.ui.products;

import com.torteria.examhelper.application.ViewModelFactory;

import dagger.MembersInjector;

public final class ProductsActivityMembersInjector implements MembersInjector<ProductsActivity> {

  /**
   * Must run before onCreate, which passes this factory to ViewModelProviders.
   */
  public static void injectViewModelFactory(ProductsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
