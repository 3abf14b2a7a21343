package com.torteria.examhelper.ui.main.study;

public final class StudyFragmentFactory implements d.b.c_2<StudyFragment> {
    public  static  StudyFragment create()
    {
        return new StudyFragment();
    }
}
