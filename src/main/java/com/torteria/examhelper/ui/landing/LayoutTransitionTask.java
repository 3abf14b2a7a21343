/*
 * Posted 1300 ms into the landing entry animation. It enables CHANGING layout transitions on the
 * root view so the following visibility change animates, then runs the login-state routing.
 */
package com.torteria.examhelper.ui.landing;

import android.animation.LayoutTransition;

final class LayoutTransitionTask implements Runnable {
    final LandingActivity activity;

    @Override
    public final void run() {
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        LandingActivity.getBinding(activity).root.setLayoutTransition(transition);
        LandingActivity.triggerRouting(activity);
    }

    LayoutTransitionTask(LandingActivity activity) {
        this.activity = activity;
    }
}
