package com.torteria.examhelper.core;

import android.os.SystemClock;
import com.torteria.examhelper.R;
import com.torteria.examhelper.ui.landing.LandingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        System.out.println("PROBE t0 " + SystemClock.uptimeMillis() + " mode " + org.robolectric.annotation.LooperMode.class);
        ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).create();
        System.out.println("PROBE after create " + SystemClock.uptimeMillis() + " vis " + c.get().findViewById(R.id.fm_layout).getVisibility());
        c.start();
        System.out.println("PROBE after start " + SystemClock.uptimeMillis() + " vis " + c.get().findViewById(R.id.fm_layout).getVisibility());
        c.postCreate(null).resume();
        System.out.println("PROBE after resume " + SystemClock.uptimeMillis() + " vis " + c.get().findViewById(R.id.fm_layout).getVisibility());
        c.visible();
        System.out.println("PROBE after visible " + SystemClock.uptimeMillis() + " vis " + c.get().findViewById(R.id.fm_layout).getVisibility());
    }
}
