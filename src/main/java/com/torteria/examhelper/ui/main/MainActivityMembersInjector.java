/*
 * Fills MainActivity's three tab-fragment fields. injectMembers creates one fragment from each
 * factory and stores them in order: StudyFragment in studyFragment, TestsFragment in
 * practiceFragment and SubjectsFragment in testFragment. Each call builds new fragments and
 * replaces any the activity already holds.
 */
package com.torteria.examhelper.ui.main;

import com.torteria.examhelper.ui.main.study.StudyFragment;
import com.torteria.examhelper.ui.main.study.StudyFragmentFactory;
import com.torteria.examhelper.ui.main.subjects.SubjectsFragment;
import com.torteria.examhelper.ui.main.subjects.SubjectsFragmentFactory;
import com.torteria.examhelper.ui.main.tests.TestsFragment;
import com.torteria.examhelper.ui.main.tests.TestsFragmentFactory;

import dagger.MembersInjector;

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

    @Override
    public void injectMembers(MainActivity instance) {
        injectFirstTab(instance, StudyFragmentFactory.create());
        injectSecondTab(instance, TestsFragmentFactory.newInstance());
        injectThirdTab(instance, SubjectsFragmentFactory.newInstance());
    }
}
