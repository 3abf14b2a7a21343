/*
 * Moves the practice pager back one page on click. ViewPager clamps the requested index to its
 * range, so a click on page 0 asks for -1 and stays on page 0.
 */
package com.torteria.examhelper.ui.series;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

final class PreviousClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.activity.findCachedView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    PreviousClickListener(PracticeActivity activity) {
        this.activity = activity;
    }
}
