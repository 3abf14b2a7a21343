/*
 * Supplies a new StudyFragment on every call, both statically and through the Factory interface.
 */
package com.torteria.examhelper.ui.main.study;

public final class StudyFragmentFactory implements dagger.internal.Factory<StudyFragment> {
    public  static  StudyFragment create()
    {
        return new StudyFragment();
    }

    @Override
    public StudyFragment get() {
        return create();
    }
}
