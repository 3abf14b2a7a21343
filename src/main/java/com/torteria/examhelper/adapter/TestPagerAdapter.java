/*
 * The question list is shared with the caller and read in place, so the caller fills it and then
 * announces the change. setEmptyFragment must come before the pager first asks for a page while
 * the list is empty. setSourceName must come before question pages are built. Both are needed
 * because getItem reads these fields only at the moment it makes a page.
 */
package com.torteria.examhelper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.ui.test.question.QuestionFragment;

import java.util.ArrayList;

/**
 * Pages of a quick test: the empty fragment (the intro) while the list is empty, then one
 * QuestionFragment per question. Every page is rebuilt on a data set change, so the intro gives
 * way to the questions.
 */
public final class TestPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Question> items;
    private final String header;
    private String sourceName;
    private Fragment emptyFragment;

    public TestPagerAdapter(FragmentManager fm, ArrayList<Question> list, String header) {
        // Only the page on screen is resumed; its neighbours stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = list;
        this.header = header;
    }

    /**
     * The resource path the question images are loaded from.
     */
    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public final void setEmptyFragment(Fragment fragment) {
        this.emptyFragment = fragment;
    }

    @Override
    public int getCount() {
        // An empty list gives one page, the intro; 10 questions give 10 pages and no intro.
        return items.isEmpty() ? 1 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (items.isEmpty()) {
            return emptyFragment;
        }
        return QuestionFragment.Companion.newInstance(items.get(position), sourceName, header, "quick");
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
