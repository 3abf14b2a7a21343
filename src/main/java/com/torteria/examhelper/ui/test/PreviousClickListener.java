/*
 * Steps the test pager back one question when previous is pressed, reading the current item from
 * the pager itself rather than from the activity's stored index.
 */
package com.torteria.examhelper.ui.test;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;

final class PreviousClickListener implements View.OnClickListener {
  final TestActivity activity;

  PreviousClickListener(TestActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    ViewPager viewPager = (ViewPager) activity.findCachedView(R.id.viewPager);
    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
  }
}
