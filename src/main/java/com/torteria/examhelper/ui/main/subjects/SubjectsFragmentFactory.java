package com.torteria.examhelper.ui.main.subjects;

public final class SubjectsFragmentFactory implements d.b.c_2<SubjectsFragment> {
    /**
     * Returns a new fragment on every call, so its subject list starts empty and the first view
     * shows the loader.
     */
    public static SubjectsFragment newInstance() {
        return new SubjectsFragment();
    }
}
