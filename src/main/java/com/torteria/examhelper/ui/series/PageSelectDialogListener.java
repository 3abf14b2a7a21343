package com.torteria.examhelper.ui.series;

import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.CircleMapAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page picker from the circle map. The dialog is closed before jumping, and position is used
 * directly as the pager index.
 */
public final class PageSelectDialogListener implements CircleMapAdapter.OnCircleMapItemListener {
    final PracticeActivity activity;
    final Dialog dialog;

    PageSelectDialogListener(PracticeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        this.dialog.dismiss();
        ViewPager viewPager = this.activity.findCachedView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setCurrentItem(position);
    }
}
