/*
 * Dagger Android injector for AnalysisFragment; Dagger implements the nested abstract Builder that
 * creates it.
 */
package com.torteria.examhelper.ui.summary;

import com.torteria.examhelper.ui.summary.analysis.AnalysisFragment;

import dagger.android.AndroidInjector;

public interface AnalysisFragmentComponent extends AndroidInjector<AnalysisFragment> {
    abstract class Builder extends AndroidInjector.Builder<AnalysisFragment> {
    }
}
