/*
 * Advances the test pager by one question, but on the last question clicks the submit icon
 * instead, so next also serves as submit at the end.
 */
package com.torteria.examhelper.ui.test;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;

final class NextClickListener implements View.OnClickListener {
  final TestActivity activity;

  NextClickListener(TestActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    ViewPager viewPager = (ViewPager) activity.findCachedView(R.id.viewPager);
    // With 10 questions the last index is 9, so pressing next on page 9 submits rather than asking
    // for a page 10 that does not exist.
    if (viewPager.getCurrentItem() == TestActivity.getQuestions(activity).size() - 1) {
      ((ImageView) activity.findCachedView(R.id.submit)).performClick();
    } else {
      ViewPager pager = (ViewPager) activity.findCachedView(R.id.viewPager);
      pager.setCurrentItem(pager.getCurrentItem() + 1);
    }
  }
}
