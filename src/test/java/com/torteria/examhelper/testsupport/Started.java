/*
 * Collects the ActivityControllers a test builds and, as a JUnit rule, tears them down after the
 * test. Each activity not yet destroyed is paused, stopped and destroyed, in the order it was
 * added; activities the test already destroyed are left alone.
 */
package com.torteria.examhelper.testsupport;

import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities a test started. The EventBus and the drawer outlive a test: after it, each one still
 * alive is stopped so that it no longer listens.
 */
public final class Started extends ExternalResource {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void add(ActivityController<?> controller) {
        controllers.add(controller);
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }
}
