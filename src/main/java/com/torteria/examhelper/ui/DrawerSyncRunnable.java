package com.torteria.examhelper.ui;

import androidx.appcompat.app.ActionBarDrawerToggle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls syncState() on the fragment's toggle. The toggle must already exist, or this throws a
 * NullPointerException.
 */
final class DrawerSyncRunnable implements Runnable {
    final DrawerFragment fragment;

    @Override
    public final void run() {
        ActionBarDrawerToggle drawerToggle = DrawerFragment.getDrawerToggle(this.fragment);
        if (drawerToggle == null) {
            Intrinsics.throwNpe();
        }
        drawerToggle.syncState();
    }

    DrawerSyncRunnable(DrawerFragment drawerFragment) {
        this.fragment = drawerFragment;
    }
}
