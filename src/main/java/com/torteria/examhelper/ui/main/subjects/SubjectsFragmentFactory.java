/*
 * Provides SubjectsFragment objects to dagger through its Factory interface.
 */
package com.torteria.examhelper.ui.main.subjects;

public final class SubjectsFragmentFactory implements dagger.internal.Factory<SubjectsFragment> {
    public static SubjectsFragment newInstance() {
        return new SubjectsFragment();
    }

    @Override
    public SubjectsFragment get() {
        // Every call builds a new fragment, so none is shared.
        return newInstance();
    }
}
