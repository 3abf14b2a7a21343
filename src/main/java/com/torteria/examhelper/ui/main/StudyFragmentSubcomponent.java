/*
 * Dagger-Android subcomponent that injects a StudyFragment; the generated graph creates it through
 * its abstract Builder.
 */
package com.torteria.examhelper.ui.main;

import com.torteria.examhelper.ui.main.study.StudyFragment;

import dagger.android.AndroidInjector;

public interface StudyFragmentSubcomponent  extends AndroidInjector<StudyFragment> {
    public abstract class Builder extends AndroidInjector.Builder<StudyFragment> {
    }
}
