package com.torteria.examhelper.ui.main;

import com.torteria.examhelper.ui.main.study.StudyFragment;
import com.torteria.examhelper.ui.main.subjects.SubjectsFragment;
import com.torteria.examhelper.ui.main.tests.TestsFragment;

import dagger.MembersInjector;

/**
 * Field setters: StudyFragment goes to studyFragment, TestsFragment to practiceFragment, and
 * SubjectsFragment to testFragment.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    public static void injectFirstTab(MainActivity activity, StudyFragment fragment) {
        activity.studyFragment = fragment;
    }

    public static void injectSecondTab(MainActivity activity, TestsFragment fragment) {
        activity.practiceFragment = fragment;
    }

    public static void injectThirdTab(MainActivity activity, SubjectsFragment fragment) {
        activity.testFragment = fragment;
    }
}
