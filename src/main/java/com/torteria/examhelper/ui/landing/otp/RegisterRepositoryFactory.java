/*
 * Builds RegisterRepositoryImpl objects for Dagger from a context provider and an API provider.
 * Each get call resolves both providers at that moment and constructs a new repository, so nothing
 * is cached here. create only wraps the providers and resolves neither.
 */
package com.torteria.examhelper.ui.landing.otp;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

public final class RegisterRepositoryFactory implements dagger.internal.Factory<RegisterRepositoryImpl> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ExamApi> apiProvider;

  public RegisterRepositoryFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ExamApi> apiProvider) {

    this.contextProvider = contextProvider;

    this.apiProvider = apiProvider;
  }

  @Override
  public RegisterRepositoryImpl get() {
    return createRepository(contextProvider, apiProvider);
  }

  public static RegisterRepositoryFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ExamApi> apiProvider) {
    return new RegisterRepositoryFactory(contextProvider, apiProvider);
  }

  public static RegisterRepositoryImpl createRepository(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ExamApi> apiProvider) {
    // The context is resolved before the API, matching the constructor's parameter order.
    return new RegisterRepositoryImpl(contextProvider.get(), apiProvider.get());
  }
}
