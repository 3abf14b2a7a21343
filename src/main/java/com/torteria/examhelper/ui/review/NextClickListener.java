/*
 * Advances the review pager by one question per click, and on the final question hands the click
 * to the close button instead.
 */
package com.torteria.examhelper.ui.review;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

final class NextClickListener implements View.OnClickListener {

    final ReviewActivity activity;

    NextClickListener(ReviewActivity reviewActivity) {
        activity = reviewActivity;
    }

    @Override
    public final void onClick(View v) {
        ViewPager pager = activity.getBinding().viewPager;
        Intrinsics.checkExpressionValueIsNotNull(pager, "binding.viewPager");
        // On the last question the click is passed on to the finish button
        if (pager.getCurrentItem() == ReviewActivity.getQuestions(activity).size() - 1) {
            activity.getBinding().close.performClick();
        } else {
            ViewPager pager1 = activity.getBinding().viewPager;
            Intrinsics.checkExpressionValueIsNotNull(pager1, "binding.viewPager");
            pager1.setCurrentItem(pager1.getCurrentItem() + 1);
        }
    }
}
