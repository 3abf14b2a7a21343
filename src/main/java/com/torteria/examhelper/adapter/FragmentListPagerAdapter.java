package com.torteria.examhelper.adapter;

import androidx.fragment.app.C;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListPagerAdapter extends C {
    private ArrayList<Fragment> fragments;

    public final void addFragment(Fragment fragment) {
        Intrinsics.b(fragment, "fragment");
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        Object obj = fragments.get(position);
        Intrinsics.a(obj, "fragmentList[position]");
        return (Fragment) obj;
    }

    @Override
    public int getCount() {
        // The count is fixed at 3 no matter how many fragments were added. Exactly three must be
        // added before the pager asks for pages, or getItem throws IndexOutOfBoundsException.
        return 3;
    }

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.b(fm, "fm");
        fragments = new ArrayList<>();

    }
}
