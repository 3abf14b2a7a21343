/*
 * create is a static equivalent of the constructor, and newInstance does the work for get(). The
 * repository is resolved only when a view model is actually made, so building the factory never
 * touches it.
 */
package com.torteria.examhelper.ui.landing;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LandingViewModel from the repository provider. Each get() asks the provider again and
 * returns a new view model.
 */
public final class LandingViewModelFactory implements Factory<LandingViewModel> {
    private final Provider<LandingRepository> provider;

    public LandingViewModelFactory(Provider<LandingRepository> provider) {
        this.provider = provider;

    }
    public static LandingViewModelFactory create(Provider<LandingRepository> provider) {
        return new LandingViewModelFactory(provider);
    }
    public static LandingViewModel newInstance(Provider<LandingRepository> provider) {
        return new LandingViewModel(provider.get());
    }

    @Override public LandingViewModel get() {
        return newInstance(provider);
    }
}
