/*
 * Opens or closes the study screen's navigation drawer on a click, choosing by the open flag
 * StudyActivity keeps rather than by asking the DrawerLayout.
 */
package com.torteria.examhelper.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torteria.examhelper.R;

final class DrawerButtonListener implements View.OnClickListener {
    final StudyActivity activity;

    @Override public final void onClick(View view) {
        // StudyDrawerToggle sets this flag only when an open or close finishes, so a click during
        // the animation acts on the previous state.
        if (StudyActivity.isDrawerOpen(activity)) {
            ((DrawerLayout)activity.findViewCached(R.id.drawerLayout)).closeDrawer((LinearLayout)activity.findViewCached(R.id.drawer));
        } else {
            ((DrawerLayout)activity.findViewCached(R.id.drawerLayout)).openDrawer((LinearLayout)activity.findViewCached(R.id.drawer));
        }
    }

    DrawerButtonListener(StudyActivity activity) {
        this.activity = activity;
    }
}
