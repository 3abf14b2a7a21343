/*
 * Keeps StudyActivity's drawer-open flag in step with the DrawerLayout. The toggle's open and
 * close callbacks record the new state, and DrawerButtonListener reads it to choose its next
 * action. Each override calls super first, so the toggle's own handling still runs.
 */
package com.torteria.examhelper.ui.study;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class StudyDrawerToggle extends ActionBarDrawerToggle {
    final StudyActivity activity;

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        StudyActivity.setDrawerOpen(activity, true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        StudyActivity.setDrawerOpen(activity, false);
    }

    /**
     * The host, drawer, toolbar and the two string resources go to ActionBarDrawerToggle; activity
     * is the screen whose flag gets updated.
     */
    StudyDrawerToggle(StudyActivity activity, Activity host, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(host, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }
}
