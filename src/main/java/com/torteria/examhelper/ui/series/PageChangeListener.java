/*
 * Handles each page change in the practice pager. It refreshes navigation and the circle list,
 * charges the elapsed time to the question being left, and, for a signed-in user, saves that
 * question plus any skipped on a forward jump. It then moves the activity's currentIndex and
 * startTime to the new page, so both fields describe the old page until the end.
 */
package com.torteria.examhelper.ui.series;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.CircleAdapter;
import com.torteria.examhelper.model.Question;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Date;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PracticeActivity activity;

    PageChangeListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        PracticeActivity.updateNavigationFor(this.activity, position);
        CircleAdapter questionAdapter = PracticeActivity.getQuestionAdapter(this.activity);
        // A null adapter takes the else branch, which throws before any time, save or index is
        // touched.
        if (questionAdapter != null) {
            questionAdapter.setSelectedPosition(position);
            ((RecyclerView) this.activity.findCachedView(R.id.recyclerView)).scrollToPosition(position);
            // Add the time spent on the page being left
            Question question = PracticeActivity.getQuestions(this.activity).get(PracticeActivity.getCurrentIndex(this.activity));
            // Elapsed time is added, not set, so revisits accumulate: a startTime of 1000 and a
            // current time of 6000 add 5000 ms.
            question.setTimestamp(question.getTimestamp() + (new Date().getTime() - PracticeActivity.getStartTime(this.activity)));
            if (position > PracticeActivity.getCurrentIndex(this.activity)) {
                // A forward jump from page 2 to 5 makes an array of 3 holding questions 2, 3 and
                // 4, and saveQuestions gets 3 as its first argument.
                Object[] array = new Question[(position - PracticeActivity.getCurrentIndex(this.activity))];
                array[0] = PracticeActivity.getQuestions(this.activity).get(PracticeActivity.getCurrentIndex(this.activity));
                int index = PracticeActivity.getCurrentIndex(this.activity) + 1;
                int slot = 1;
                while (index < position) {
                    array[slot] = PracticeActivity.getQuestions(this.activity).get(index);
                    slot++;
                    index++;
                }
                if (PracticeActivity.getUser(this.activity) != null) {
                    // The array was created as Question[], so copyOf returns a Question[] and the
                    // cast succeeds.
                    PracticeActivity.getFirestoreManager(this.activity).saveQuestions(PracticeActivity.getCurrentIndex(this.activity) + 1, (Question[]) Arrays.copyOf(array, array.length));
                }
            } else if (PracticeActivity.getUser(this.activity) != null) {
                PracticeActivity.getFirestoreManager(this.activity).saveQuestion(PracticeActivity.getCurrentIndex(this.activity) + 1, PracticeActivity.getQuestions(this.activity).get(PracticeActivity.getCurrentIndex(this.activity)));
            }
            PracticeActivity.setCurrentIndex(this.activity, position);
            // Resetting startTime here starts the clock for the new page.
            PracticeActivity.setStartTime(this.activity, new Date().getTime());
            // scrollPosition only grows, keeping the furthest page reached.
            if (position > PracticeActivity.getScrollPosition(this.activity)) {
                PracticeActivity.setScrollPosition(this.activity, position);
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
