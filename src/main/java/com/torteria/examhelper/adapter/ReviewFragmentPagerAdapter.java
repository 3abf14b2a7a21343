/*
 * Builds one TestReviewFragment per question for a swipeable review, passing the section key, a
 * review flag and the current language to each. The state-saving base class, with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, keeps only the visible page resumed. getItemPosition
 * makes every page rebuild on a data change. toggleLanguage only changes the value handed to
 * fragments made afterwards, so a switch reaches existing pages once the adapter is notified and
 * they are rebuilt.
 */
package com.torteria.examhelper.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torteria.examhelper.Language;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.ui.review.answer.TestReviewFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Unlike the items and language, this is not null-checked and is passed to each fragment as
     * given.
     */
    private final String sectionKey;
    private final boolean showReview;
    private ArrayList<Question> items;
    private Language language;

    @Override
    public int getCount() {
        return items.size();
    }

    // POSITION_NONE, so every page is recreated when the data set changes
    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int pos) {
        Question question = items.get(pos);
        Intrinsics.checkExpressionValueIsNotNull(question, "list[position]");
        TestReviewFragment fragment = TestReviewFragment.Companion.newInstance(question, sectionKey, showReview);
        fragment.setLanguage(language);
        return fragment;
    }

    public final void toggleLanguage() {
        // ENGLISH becomes HINDI and every other value becomes ENGLISH; no redraw is requested
        // here.
        if (language == Language.ENGLISH) {
            language = Language.HINDI;
        } else {
            language = Language.ENGLISH;

        }
    }

    public ReviewFragmentPagerAdapter(FragmentManager fm, ArrayList<Question> items, String sectionKey, Language language, boolean showReview) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(items, "list");
        Intrinsics.checkParameterIsNotNull(language, "lang");

        this.items = items;
        this.sectionKey = sectionKey;
        this.language = language;
        this.showReview = showReview;
    }

    // Default-argument form: bit 16 of the mask means showReview was not given and falls back to false.
    public ReviewFragmentPagerAdapter(FragmentManager fm, ArrayList<Question> items, String sectionKey, Language language, boolean showReview, int mask, Object marker) {
        // The marker argument is ignored. With mask 16 and showReview true, the adapter still gets
        // false.
        this(fm, items, sectionKey, language, (mask & 16) != 0 ? false : showReview);
    }
}
