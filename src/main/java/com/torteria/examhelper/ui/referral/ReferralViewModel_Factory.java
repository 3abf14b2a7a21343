/*
 * Dagger factory that builds a ReferralViewModel from a provider of ReferralRepositoryImpl.
 */
package com.torteria.examhelper.ui.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
    private final Provider<ReferralRepositoryImpl> referralRepositoryProvider;

    public ReferralViewModel_Factory(Provider<ReferralRepositoryImpl> referralRepositoryProvider) {
        this.referralRepositoryProvider = referralRepositoryProvider;
    }

    public static ReferralViewModel_Factory create(Provider<ReferralRepositoryImpl> referralRepositoryProvider) {
        return new ReferralViewModel_Factory(referralRepositoryProvider);
    }

    /**
     * Pulls a repository from the provider on every call and wraps it in a new view model, so two
     * calls give two separate view models.
     */
    public static ReferralViewModel newInstance(Provider<ReferralRepositoryImpl> referralRepositoryProvider) {
        return new ReferralViewModel(referralRepositoryProvider.get());
    }

    @Override
    public ReferralViewModel get() {
        return newInstance(this.referralRepositoryProvider);
    }
}
