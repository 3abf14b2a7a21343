/*
 * Handles a tap in the circle map dialog by dismissing the dialog first and then moving the test
 * pager to the tapped entry's position, which is used directly as the page index.
 */
package com.torteria.examhelper.ui.test;

import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.CircleMapAdapter;

public final class JumpDialogListener implements CircleMapAdapter.OnCircleMapItemListener {
  final TestActivity activity;
  final Dialog dialog;

  JumpDialogListener(TestActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onItemClick(int position) {
    dialog.dismiss();
    ViewPager viewPager = (ViewPager) activity.findCachedView(R.id.viewPager);
    viewPager.setCurrentItem(position);
  }
}
