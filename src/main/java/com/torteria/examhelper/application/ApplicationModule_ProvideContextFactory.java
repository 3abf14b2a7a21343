/*
 * Adapts ApplicationModule.applicationContext to Dagger's Factory interface. get reads the
 * controller from its provider, passes it to the module and returns the resulting Context. The
 * static create and provideContext methods let callers build the factory, or compute a context
 * directly, without holding a factory instance.
 */
package com.torteria.examhelper.application;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    private final Provider<ApplicationController> controllerProvider;

    public ApplicationModule_ProvideContextFactory(
            ApplicationModule module, Provider<ApplicationController> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public Context get() {
        return proxyProvideContext(module, controllerProvider);
    }

    public static ApplicationModule_ProvideContextFactory create(
            ApplicationModule module, Provider<ApplicationController> controllerProvider) {
        return new ApplicationModule_ProvideContextFactory(module, controllerProvider);
    }

    /** Proxies {@link ApplicationModule#applicationContext(ApplicationController)}. */
    public static Context proxyProvideContext(
            ApplicationModule instance, Provider<ApplicationController> controllerProvider) {
        // The controller is read from the provider on every call rather than cached at
        // construction time.
        return provideContext(instance, controllerProvider.get());
    }

    public static Context provideContext(ApplicationModule instance, ApplicationController controller) {
        Context context = instance.applicationContext(controller);
        // A null context becomes a NullPointerException with this message instead of being
        // returned.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
