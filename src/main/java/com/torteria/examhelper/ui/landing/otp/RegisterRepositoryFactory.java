package com.torteria.examhelper.ui.landing.otp;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

public final class RegisterRepositoryFactory implements d.b.c_2<RegisterRepositoryImpl> {
  private final f.a.a_2<Context> contextProvider;
  private final f.a.a_2<ExamApi> apiProvider;

  public RegisterRepositoryFactory(f.a.a_2<Context> contextProvider,
      f.a.a_2<ExamApi> apiProvider) {

    this.contextProvider = contextProvider;

    this.apiProvider = apiProvider;
  }

  @Override
  public RegisterRepositoryImpl get() {
    // Both providers are read again on every get(), so each call builds a separate repository.
    return createRepository(contextProvider, apiProvider);
  }

  public static RegisterRepositoryFactory create(f.a.a_2<Context> contextProvider,
      f.a.a_2<ExamApi> apiProvider) {
    return new RegisterRepositoryFactory(contextProvider, apiProvider);
  }

  /**
   * This is static so the repository can be built without a factory instance.
   */
  public static RegisterRepositoryImpl createRepository(f.a.a_2<Context> contextProvider,
      f.a.a_2<ExamApi> apiProvider) {
    return new RegisterRepositoryImpl(contextProvider.get(), apiProvider.get());
  }
}
