/*
 * Dagger factory that produces a new PhoneRepositoryImpl for each get, taking the ExamApi from its
 * provider at that moment. get and the static provideInstance share one construction path, and
 * create only wraps the provider.
 */
package com.torteria.examhelper.ui.landing.phone;

import com.torteria.examhelper.ExamApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhoneRepositoryImpl_Factory implements Factory<PhoneRepositoryImpl> {

    private final Provider<ExamApi> apiProvider;

    public PhoneRepositoryImpl_Factory(Provider<ExamApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static PhoneRepositoryImpl_Factory create(Provider<ExamApi> apiProvider) {
        return new PhoneRepositoryImpl_Factory(apiProvider);
    }

    public static PhoneRepositoryImpl provideInstance(Provider<ExamApi> apiProvider) {
        // A null api from the provider fails at once in the repository constructor's parameter
        // check.
        return new PhoneRepositoryImpl(apiProvider.get());
    }

    @Override
    public PhoneRepositoryImpl get() {
        return provideInstance(apiProvider);
    }
}
