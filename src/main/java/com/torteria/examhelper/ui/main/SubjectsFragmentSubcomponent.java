/*
 * Dagger-Android subcomponent that injects a SubjectsFragment; the generated graph creates it
 * through its abstract Builder.
 */
package com.torteria.examhelper.ui.main;

import com.torteria.examhelper.ui.main.subjects.SubjectsFragment;

import dagger.android.AndroidInjector;

public interface SubjectsFragmentSubcomponent  extends AndroidInjector<SubjectsFragment> {
    abstract class Builder extends AndroidInjector.Builder< SubjectsFragment> {
    }
}
