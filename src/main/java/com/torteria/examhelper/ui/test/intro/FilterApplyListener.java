package com.torteria.examhelper.ui.test.intro;

import android.view.View;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * filters and enabled are captured when the listener is created, not read at click time.
 */
final class FilterApplyListener implements View.OnClickListener {
  final TestIntroFragment fragment;
  final Map filters;
  final boolean enabled;

  FilterApplyListener(TestIntroFragment fragment, Map filters, boolean enabled) {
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
