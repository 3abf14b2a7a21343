/*
 * Moves the practice pager one page forward or, when it already shows the last question, clicks
 * the submit view instead. The page index comes from the activity's ViewPager and the count from
 * its question list.
 */
package com.torteria.examhelper.ui.series;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

final class NextClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.activity.findCachedView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        // On the last question, "next" submits instead
        if (viewPager.getCurrentItem() == PracticeActivity.getQuestions(this.activity).size() - 1) {
            ((ImageView) this.activity.findCachedView(R.id.submit)).performClick();
            return;
        }
        ViewPager nextPager = this.activity.findCachedView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(nextPager, "viewPager");
        // Example: with 10 questions, pages 0 to 8 advance here, and page 9 went to submit above.
        nextPager.setCurrentItem(nextPager.getCurrentItem() + 1);
    }

    NextClickListener(PracticeActivity activity) {
        this.activity = activity;
    }
}
