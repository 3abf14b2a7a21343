/*
 * Moves the review pager back one page per click.
 */
package com.torteria.examhelper.ui.review;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

final class PreviousClickListener implements View.OnClickListener {
    final ReviewActivity activity;

    PreviousClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = activity.getBinding().viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
        // On the first page this asks for index -1, which ViewPager clamps to 0, so the page
        // stays.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
}
