package com.torteria.examhelper.ui.landing;

import android.view.View;
import android.widget.ImageView;

final class LogoAnimationTask implements Runnable {
    final LandingActivity activity;

    @Override
    public final void run() {
        ImageView logo = LandingActivity.getBinding(activity).logo;
        logo.setVisibility(View.VISIBLE);
        ImageView scaledLogo = LandingActivity.getBinding(activity).logo;
        scaledLogo.setScaleY(0.0F);
        LandingActivity.getBinding(activity).logo.animate().scaleY(1.0F).setDuration(300L).start();
    }

    LogoAnimationTask(LandingActivity activity) {
        this.activity = activity;
    }
}
