/*
 * Clears the answer to the current question. It sets the test item's selection to -1, then
 * repaints every option view as unselected: plain background and an empty dot tinted gray. The
 * same array of option views is shared with the per-option select listeners.
 */
package com.torteria.examhelper.ui.test.question;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

final class ClearOptionsListener implements View.OnClickListener {
    final QuestionFragment fragment;
    final View[] optionViews;

    @Override
    public final void onClick(View view) {
        // -1 marks the question as unanswered
        QuestionFragment.getTestItem(fragment).setSelectedOption(-1);
        // Every option is reset, not just the one that was selected, because the stored answer is
        // gone. An empty array clears only the stored value.
        for (int index = 0; index < optionViews.length; index++) {
            optionViews[index].setBackgroundResource(R.drawable.option_item_background);
            View option = optionViews[index];
            Intrinsics.checkExpressionValueIsNotNull(option, "options[index]");
            ((ImageView) option.findViewById(R.id.dotImage)).setImageResource(R.mipmap.ic_dot_empty);
            // The view is read again from the array for each lookup; both reads return the same
            // element.
            option = optionViews[index];
            Intrinsics.checkExpressionValueIsNotNull(option, "options[index]");
            ((ImageView) option.findViewById(R.id.dotImage)).setColorFilter(ContextCompat.getColor(fragment.getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
        }
    }

    ClearOptionsListener(QuestionFragment fragment, View[] optionViews) {
        this.fragment = fragment;
        this.optionViews = optionViews;
    }
}
