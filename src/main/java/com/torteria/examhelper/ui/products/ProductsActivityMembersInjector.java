/*
 * Dagger members injector that fills the public viewModelFactory field of ProductsActivity.
 * injectMembers asks the provider for a factory on every call, while the static helper sets the
 * field directly without going through a provider.
 */
package com.torteria.examhelper.ui.products;

import com.torteria.examhelper.application.ViewModelFactory;

import dagger.MembersInjector;

public final class ProductsActivityMembersInjector implements MembersInjector<ProductsActivity> {

  public static void injectViewModelFactory(ProductsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  private final javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

  public ProductsActivityMembersInjector(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ProductsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
