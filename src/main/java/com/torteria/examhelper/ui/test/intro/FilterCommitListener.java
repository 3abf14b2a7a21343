package com.torteria.examhelper.ui.test.intro;

import android.view.View;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as FilterApplyListener: uses the captured filters and flag.
 */
final class FilterCommitListener implements View.OnClickListener {
  final TestIntroFragment fragment;
  final Map filters;
  final boolean enabled;

  FilterCommitListener(TestIntroFragment fragment, Map filters, boolean enabled) {
    this.fragment = fragment;
    this.filters = filters;
    this.enabled = enabled;
  }

  @Override public final void onClick(View it) {
    // Buttons are disabled before the answers are shown.
    TestIntroFragment.disableButtonsFor(this.fragment);
    TestIntroFragment target = this.fragment;
    Map selectedFilters = this.filters;
    if (selectedFilters == null) {
      Intrinsics.throwNpe();
    }

    TestIntroFragment.showAnswers(target, selectedFilters, this.enabled);
  }
}
