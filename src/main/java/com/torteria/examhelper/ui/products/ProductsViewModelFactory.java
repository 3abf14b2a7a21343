/*
 * Dagger factory that produces a fresh ProductsViewModel for each get call, taking the repository
 * from its provider at that time.
 */
package com.torteria.examhelper.ui.products;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModelFactory implements Factory<ProductsViewModel> {

  private final Provider<ProductsRepository> repositoryProvider;

  public ProductsViewModelFactory(Provider<ProductsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ProductsViewModelFactory create(Provider<ProductsRepository> repositoryProvider) {
    return new ProductsViewModelFactory(repositoryProvider);
  }

  /**
   * The provider is resolved on every call, so each view model gets whatever repository the
   * provider hands out at that moment.
   */
  public static ProductsViewModel newInstance(Provider<ProductsRepository> repositoryProvider) {
    return new ProductsViewModel(repositoryProvider.get());
  }

  @Override
  public ProductsViewModel get() {
    return newInstance(repositoryProvider);
  }
}
