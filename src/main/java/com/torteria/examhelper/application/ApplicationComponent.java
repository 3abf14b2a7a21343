/*
 * bindApplication hands over the application instance before build(); the built component's inject
 * then fills that application's injected fields.
 */
package com.torteria.examhelper.application;

/**
 * The application-wide injector; ApplicationComponentImpl is its hand-written implementation.
 */
public interface ApplicationComponent {

    void inject(ApplicationController app);

    interface Builder {
        Builder bindApplication(ApplicationController app);

        ApplicationComponent build();
    }
}
