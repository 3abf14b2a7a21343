/*
 * Dagger factory that builds a ReferralRepositoryImpl from a Context provider and an ExamApi
 * provider.
 */
package com.torteria.examhelper.ui.referral;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralRepositoryImpl_Factory implements Factory<ReferralRepositoryImpl> {
    private final Provider<ExamApi> apiAdapterProvider;
    private final Provider<Context> contextProvider;

    public ReferralRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<ExamApi> apiAdapterProvider) {
        this.contextProvider = contextProvider;
        this.apiAdapterProvider = apiAdapterProvider;
    }

    public static ReferralRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<ExamApi> apiAdapterProvider) {
        return new ReferralRepositoryImpl_Factory(contextProvider, apiAdapterProvider);
    }

    /**
     * Calls get() on both providers each time, so each repository receives whatever those
     * providers yield at that moment. The context is passed first, matching the repository
     * constructor's order.
     */
    public static ReferralRepositoryImpl newInstance(Provider<Context> contextProvider, Provider<ExamApi> apiAdapterProvider) {
        return new ReferralRepositoryImpl(contextProvider.get(), apiAdapterProvider.get());
    }

    /**
     * Returns a new repository on every call; this factory keeps no instance of its own.
     */
    @Override
    public ReferralRepositoryImpl get() {
        return newInstance(this.contextProvider, this.apiAdapterProvider);
    }
}
