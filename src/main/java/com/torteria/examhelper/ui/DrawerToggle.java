/*
 * Subclasses ActionBarDrawerToggle to tie the drawer's open and close events to DrawerFragment
 * state. It reads and flips the fragment's learned-drawer flag through static accessors, then
 * persists that flag with savePreference under the fragment's key. It also asks the host activity
 * to rebuild its options menu.
 */
package com.torteria.examhelper.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks refresh the options menu. The first call to onDrawerOpened also saves a preference recording
 * that the user has learned the drawer.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    final DrawerFragment fragment;
    final Toolbar toolbar;

    @Override
    public void onDrawerOpened(View view) {
        Intrinsics.checkParameterIsNotNull(view, "drawerView");
        // The superclass call comes first so the toggle updates its indicator before the fragment
        // state and the menu are touched.
        super.onDrawerOpened(view);
        if (!DrawerFragment.isUserLearnedDrawer(this.fragment)) {
            DrawerFragment.setUserLearnedDrawer(this.fragment, true);
            DrawerFragment drawerFragment = this.fragment;
            FragmentActivity activity = drawerFragment.getActivity();
            // The fragment must be attached here; when it is detached, this throws a
            // NullPointerException.
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // The flag was just set at 316, so the stored value is the string "true".
            drawerFragment.savePreference(activity, DrawerFragment.getLearnedPrefKey(this.fragment), "" + String.valueOf(DrawerFragment.isUserLearnedDrawer(this.fragment)));
        }
        Activity activity2 = this.fragment.getActivity();
        if (activity2 == null) {
            Intrinsics.throwNpe();
        }
        activity2.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View view) {
        Intrinsics.checkParameterIsNotNull(view, "drawerView");
        super.onDrawerClosed(view);
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        activity.invalidateOptionsMenu();
    }

    /**
     * Only toolbar2 and the two content-description string resources reach the superclass, which
     * uses them for the navigation indicator and its accessibility text. The first toolbar is kept
     * in a field.
     */
    DrawerToggle(DrawerFragment drawerFragment, Toolbar toolbar, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar2, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar2, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = drawerFragment;
        this.toolbar = toolbar;
    }
}
