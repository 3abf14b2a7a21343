/*
 * The question list belongs to the caller and is read in place, so filling it and announcing the
 * change swaps the intro for questions. The series and set number are fixed at construction. The
 * series also supplies the resource path that every question page loads images from, and question
 * pages get no header.
 */
package com.torteria.examhelper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.ui.series.practice.PracticeFragment;
import com.torteria.examhelper.ui.test.question.QuestionFragment;

import java.util.ArrayList;

/**
 * Pages of a series set: the PracticeFragment intro while the list is empty, then one
 * QuestionFragment per question, hosted by PracticeActivity. Every page is rebuilt on a data set
 * change.
 */
public final class TestSeriesPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Question> items;
    private final ExamSet series;
    /**
     * Passed only to the intro page; question pages never receive it.
     */
    private final int setNumber;

    public TestSeriesPagerAdapter(FragmentManager fm, ArrayList<Question> list, ExamSet series, int setNumber) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = list;
        this.series = series;
        this.setNumber = setNumber;
    }

    @Override
    public int getCount() {
        // Zero questions give the single intro page; 20 questions give 20 pages.
        return items.isEmpty() ? 1 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (items.isEmpty()) {
            return PracticeFragment.Companion.newInstance(series, setNumber);
        }
        // Any parent other than "quick" makes the question page report to PracticeActivity.
        return QuestionFragment.Companion.newInstance(items.get(position), series.getResPath(), null, "series");
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
