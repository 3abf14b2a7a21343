/*
 * Dagger factory that builds a new ProductsRepository on each get call. It pulls the Context and
 * ExamApi from their providers at that moment, not when the factory is constructed.
 */
package com.torteria.examhelper.ui.products;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepositoryFactory implements Factory<ProductsRepository> {

  private final Provider<Context> contextProvider;
  private final Provider<ExamApi> apiAdapterProvider;

  public ProductsRepositoryFactory(Provider<Context> contextProvider, Provider<ExamApi> apiAdapterProvider) {
    this.contextProvider = contextProvider;
    this.apiAdapterProvider = apiAdapterProvider;
  }

  /**
   * create only stores the providers; nothing is resolved until get or newInstance is called.
   */
  public static ProductsRepositoryFactory create(Provider<Context> contextProvider,
       Provider<ExamApi> apiAdapterProvider) {
    return new ProductsRepositoryFactory(contextProvider, apiAdapterProvider);
  }

  public static ProductsRepository newInstance(Provider<Context> contextProvider,
      Provider<ExamApi> apiAdapterProvider) {
    return new ProductsRepository(contextProvider.get(), apiAdapterProvider.get());
  }

  @Override
  public ProductsRepository get() {
    return newInstance(contextProvider, apiAdapterProvider);
  }
}
