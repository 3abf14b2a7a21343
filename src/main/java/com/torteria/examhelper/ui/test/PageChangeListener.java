/*
 * Keeps the test's state in step when the pager lands on a new question. It updates the navigation
 * buttons and the circle strip, adds the elapsed time to the question being left, and saves
 * through the Firestore manager when a user is set. Going forward, it saves the question left and
 * every question skipped over; otherwise it saves only the question left. The order of steps
 * matters: currentIndex and startTime must still describe the old question while time and saves
 * are computed. Only then are they reset for the new page, and the furthest position reached is
 * recorded in questionPosition.
 */
package com.torteria.examhelper.ui.test;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.CircleAdapter;
import com.torteria.examhelper.model.Question;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Date;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final TestActivity activity;

  PageChangeListener(TestActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageSelected(int position) {
    super.onPageSelected(position);
    // Only the nav buttons change here. currentIndex still names the question being left and is
    // read below.
    TestActivity.refreshNavigation(activity, position);
    CircleAdapter navAdapter = TestActivity.getNavAdapter(activity);
    if (navAdapter == null) {
      Intrinsics.throwNpe();
    }
    navAdapter.setSelectedPosition(position);
    ((RecyclerView) activity.findCachedView(R.id.recyclerView)).scrollToPosition(position);
    // Add the time spent on the question being left
    Question question = TestActivity.getQuestions(activity).get(TestActivity.getCurrentIndex(activity));
    question.setTimestamp(question.getTimestamp() + (new Date().getTime() - TestActivity.getStartTime(activity)));
    if (position > TestActivity.getCurrentIndex(activity)) {
      // Jumping from 2 to 5 makes an array of 3: slot 0 holds question 2, the loop fills slots 1
      // and 2 with questions 3 and 4, and the target 5 is left out.
      Question[] passed = new Question[(position - TestActivity.getCurrentIndex(activity))];
      passed[0] = TestActivity.getQuestions(activity).get(TestActivity.getCurrentIndex(activity));
      int index = TestActivity.getCurrentIndex(activity) + 1;
      for (int slot = 1; index < position; index++, slot++) {
        passed[slot] = TestActivity.getQuestions(activity).get(index);
      }
      if (TestActivity.getUser(activity) != null) {
        TestActivity.getFirestoreManager(activity).saveQuestions(TestActivity.getCurrentIndex(activity) + 1, Arrays.copyOf(passed, passed.length));
      }
    } else {
      if (TestActivity.getUser(activity) != null) {
        TestActivity.getFirestoreManager(activity).saveQuestions(TestActivity.getCurrentIndex(activity) + 1, TestActivity.getQuestions(activity).get(TestActivity.getCurrentIndex(activity)));
      }
    }
    TestActivity.setCurrentIndex(activity, position);
    TestActivity.setStartTime(activity, new Date().getTime());
    // questionPosition only grows, so going back keeps the furthest page reached.
    if (position > TestActivity.getQuestionPosition(activity)) {
      TestActivity.setQuestionPosition(activity, position);
    }
  }
}
