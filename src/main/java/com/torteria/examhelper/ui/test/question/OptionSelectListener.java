/*
 * Selects one answer option for the current question. It fills the chosen view and tints its dot
 * green, then stores the answer on the test item and, when a host exists, asks it to refresh.
 * Last, it repaints all the other options as unselected. Each option has its own listener with a
 * fixed optionIndex, and all of them share one array of views. So tapping the view at index 2
 * stores 3 and leaves only that view highlighted.
 */
package com.torteria.examhelper.ui.test.question;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

final class OptionSelectListener implements View.OnClickListener {
    final QuestionFragment fragment;
    final View[] optionViews;
    final int optionIndex;

    @Override
    public final void onClick(View view) {
        // Only the tapped view is highlighted here; the other views are reset by the loop at the
        // end.
        optionViews[optionIndex].setBackgroundResource(R.drawable.option_item_background_fill);
        View option = optionViews[optionIndex];
        Intrinsics.checkExpressionValueIsNotNull(option, "options[option]");
        option = option.findViewById(R.id.dotImage);
        ((android.widget.ImageView) option).setImageResource(R.mipmap.ic_dot_filled);
        View option2 = optionViews[optionIndex];
        Intrinsics.checkExpressionValueIsNotNull(option2, "options[option]");

        View dotImage = option2.findViewById(R.id.dotImage);
        FragmentActivity activity = fragment.getActivity();
        ((android.widget.ImageView) dotImage).setColorFilter(ContextCompat.getColor(activity, R.color.green),
                PorterDuff.Mode.SRC_IN);

        // Answers are stored 1-based
        QuestionFragment.getTestItem(fragment).setSelectedOption(Integer.valueOf(optionIndex + 1));
        // The host is refreshed after the new answer is stored, so it reads the updated selection;
        // with no host the refresh is skipped.
        if (QuestionFragment.getHost(fragment) != null)
            QuestionFragment.getHost(fragment).refresh();

        for (int index = 0; index < optionViews.length; index++) {
            // The chosen index is skipped so its green highlight is not overwritten by the reset.
            if (index != optionIndex) {
                optionViews[index].setBackgroundResource(R.drawable.option_item_background);
                option = optionViews[index];
                Intrinsics.checkExpressionValueIsNotNull(option, "options[index]");
                ((ImageView) option.findViewById(R.id.dotImage)).setImageResource(R.mipmap.ic_dot_empty);
                option = optionViews[index];
                Intrinsics.checkExpressionValueIsNotNull(option, "options[index]");
                ((ImageView) option.findViewById(R.id.dotImage)).setColorFilter(
                        ContextCompat.getColor(fragment.getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    OptionSelectListener(QuestionFragment fragment, View[] optionViews, int optionIndex) {
        this.fragment = fragment;
        this.optionViews = optionViews;
        this.optionIndex = optionIndex;
    }
}
