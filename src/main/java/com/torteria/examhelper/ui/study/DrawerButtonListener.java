package com.torteria.examhelper.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torteria.examhelper.ViewIds;

final class DrawerButtonListener implements View.OnClickListener {
    final StudyActivity activity;

    /**
     * Picks the branch from isDrawerOpen, which StudyDrawerToggle sets; both branches act on the
     * same drawer view.
     */
    @Override public final void onClick(View view) {
        if (activity.isDrawerOpen) {
            ((DrawerLayout)activity.findViewCached(ViewIds.drawerLayout)).a((LinearLayout)activity.findViewCached(ViewIds.drawer));
        } else {
            ((DrawerLayout)activity.findViewCached(ViewIds.drawerLayout)).l((LinearLayout)activity.findViewCached(ViewIds.drawer));
        }
    }

    DrawerButtonListener(StudyActivity activity) {
        this.activity = activity;
    }
}
