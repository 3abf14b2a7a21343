/*
 * A Dagger Factory that builds a ViewModelFactory from a map whose keys are ViewModel classes and
 * whose values are providers of ViewModel instances. get reads the map from its provider, so every
 * call yields a separate ViewModelFactory. The static create and newInstance methods expose the
 * same steps without an existing factory instance.
 */
package com.torteria.examhelper.application;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public ViewModelFactoryProvider(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public ViewModelFactory get() {
        return newInstance(mapProvider);
    }

    public static ViewModelFactoryProvider create(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new ViewModelFactoryProvider(mapProvider);
    }

    public static ViewModelFactory newInstance(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        // The map is read here, at construction time, not when a ViewModel is later requested.
        return new ViewModelFactory(mapProvider.get());
    }
}
