/*
 * Provides TestsFragment objects to dagger through its Factory interface.
 */
package com.torteria.examhelper.ui.main.tests;

public final class TestsFragmentFactory implements dagger.internal.Factory<TestsFragment> {
    public static TestsFragment newInstance() {
        return new TestsFragment();
    }

    @Override
    public TestsFragment get() {
        // Every call builds a new fragment.
        return newInstance();
    }
}
