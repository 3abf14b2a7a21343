/*
 * Opens ReviewActivity when the review button is pressed. It passes the fragment's questions,
 * result path, set name and set id as extras, read through ScoreFragment's static accessors.
 */
package com.torteria.examhelper.ui.summary.score;

import android.content.Intent;
import android.view.View;

import com.torteria.examhelper.ui.review.ReviewActivity;

final class ReviewClickListener implements View.OnClickListener {
   final ScoreFragment fragment;

   @Override
   public final void onClick(View it) {
      Intent intent = new Intent(this.fragment.getActivity(), ReviewActivity.class);
      // The question list is set in onCreateView before this listener is attached, so it is filled
      // by the time a click can happen.
      intent.putParcelableArrayListExtra("list", ScoreFragment.getQuestions(this.fragment));
      intent.putExtra("res_path", ScoreFragment.getResPath(this.fragment));
      intent.putExtra("name", ScoreFragment.getSetName(this.fragment));
      intent.putExtra("set", ScoreFragment.getSetId(this.fragment));
      this.fragment.startActivity(intent);
   }

   ReviewClickListener(ScoreFragment fragment) {
      this.fragment = fragment;
   }
}
