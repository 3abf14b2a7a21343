/*
 * Builds LandingRepository instances for dependency injection from a Context provider and an
 * ExamApi provider. get and provideInstance create a new repository on every call, taking fresh
 * values from both providers. create only wraps the providers and builds nothing yet.
 */
package com.torteria.examhelper.ui.landing;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingRepositoryFactory implements Factory<LandingRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ExamApi> apiProvider;

  public LandingRepositoryFactory(Provider<Context> contextProvider,
      Provider<ExamApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LandingRepository get() {
    return provideInstance(contextProvider, apiProvider);
  }

  public static LandingRepositoryFactory create(Provider<Context> contextProvider,
      Provider<ExamApi> apiProvider) {
    return new LandingRepositoryFactory(contextProvider, apiProvider);
  }

  public static LandingRepository provideInstance(Provider<Context> contextProvider,
      Provider<ExamApi> apiProvider) {
    return new LandingRepository(contextProvider.get(), apiProvider.get());
  }
}
