/*
 * Serves pages to a ViewPager from a list of fragments filled through addFragment, in the order
 * they were added. The page count is fixed at three, so three fragments have to be added before
 * the pager asks for pages. getItem simply indexes the list.
 */
package com.torteria.examhelper.adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public final void addFragment(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "fragmentList[position]");
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        fragments = new ArrayList<>();

    }
}
