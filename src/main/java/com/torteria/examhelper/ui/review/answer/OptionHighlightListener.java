/*
 * Handles the view-solution click for one reviewed question, reading the correct option from the
 * fragment's test item and the status, solution and button views from the fragment's root view.
 */
package com.torteria.examhelper.ui.review.answer;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reveals the answer by marking the correct option, showing the status and solution and hiding
 * the view-solution button.
 */
final class OptionHighlightListener implements View.OnClickListener {
    final TestReviewFragment fragment;
    /**
     * Option rows in display order; index 0 is option 1.
     */
    final View[] options;

    OptionHighlightListener(TestReviewFragment fragment, View[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        // correctOption is 1-based, so correctOption 3 marks options[2]; a value of 0 or above the
        // array length throws ArrayIndexOutOfBoundsException.
        options[TestReviewFragment.getTestItem(fragment).getCorrectOption() - 1].setBackgroundResource(R.drawable.option_item_background_fill);
        View v = options[TestReviewFragment.getTestItem(fragment).getCorrectOption() - 1];
        Intrinsics.checkExpressionValueIsNotNull(v, "options[testItem.correctOption - 1]");
        ImageView dotImage = v.findViewById(R.id.dotImage);
        dotImage.setImageResource(R.mipmap.ic_dot_filled);
        View v2 = options[TestReviewFragment.getTestItem(fragment).getCorrectOption() - 1];
        Intrinsics.checkExpressionValueIsNotNull(v2, "options[testItem.correctOption - 1]");
        ImageView dotImage2 = v2.findViewById(R.id.dotImage);
        // A fragment no longer attached has no activity, and the click then ends in a
        // NullPointerException after the row and dot are already changed.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // SRC_IN keeps the dot image's shape but paints it entirely in the green colour.
        dotImage2.setColorFilter(ContextCompat.getColor(activity, R.color.green),
                PorterDuff.Mode.SRC_IN);
        LinearLayout solutionLayout = TestReviewFragment.getRootView(fragment).findViewById(R.id.solutionLayout);
        Intrinsics.checkExpressionValueIsNotNull(solutionLayout, "rootView.solutionLayout");
        // The button is GONE rather than invisible, so it takes no space.
        solutionLayout.setVisibility(View.VISIBLE);
        // Only the solution and status are shown; the other options keep whatever look they
        // already have.
        TestReviewFragment.getRootView(fragment).findViewById(R.id.statusLayout).setVisibility(View.VISIBLE);
        Button viewSol = TestReviewFragment.getRootView(fragment).findViewById(R.id.viewSol);
        Intrinsics.checkExpressionValueIsNotNull(viewSol, "rootView.viewSol");
        viewSol.setVisibility(View.GONE);
    }
}
