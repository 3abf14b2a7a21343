/*
 * Posted 1000 ms into the landing entry animation. It shows the hidden logo with its vertical
 * scale at zero, then grows it to full height over 300 ms.
 */
package com.torteria.examhelper.ui.landing;

import android.view.View;

final class LogoAnimationTask implements Runnable {
    final LandingActivity activity;

    @Override
    public final void run() {
        LandingActivity.getBinding(activity).logo.setVisibility(View.VISIBLE);
        LandingActivity.getBinding(activity).logo.setScaleY(0.0F);
        LandingActivity.getBinding(activity).logo.animate().scaleY(1.0F).setDuration(300L).start();
    }

    LogoAnimationTask(LandingActivity activity) {
        this.activity = activity;
    }
}
