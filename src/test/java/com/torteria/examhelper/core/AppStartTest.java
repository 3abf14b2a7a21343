/*
 * Starts the app as a launcher would: it asks the package manager for the launch intent, builds
 * that activity and moves it through its lifecycle one step at a time, so the splash state can be
 * checked right after create. After 1.5 s of main-looper time the form shows PhoneFragment with
 * its phone field. No user is signed in, so no other screen is started.
 */
package com.torteria.examhelper.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torteria.examhelper.R;
import com.torteria.examhelper.application.ApplicationController;
import com.torteria.examhelper.ui.landing.LandingActivity;
import com.torteria.examhelper.ui.landing.phone.PhoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 2: the app starts the way its host starts it, from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsPhoneFormWithoutSession() throws Exception {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        // Checked first, so a missing injector fails here with its own message.
        assertNotNull("injector built", app.activityInjector());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is resolved by name from the manifest's launch intent instead of being named
        // in the test.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(LandingActivity.class, launcher);

        // Only create runs here, so the form can be seen hidden before the later lifecycle steps.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        LandingActivity activity = (LandingActivity) controller.get();
        View form = activity.findViewById(R.id.fm_layout);
        assertEquals("hidden during the splash", View.GONE, form.getVisibility());
        controller.start().postCreate(null).resume().visible();
        // Moves the paused main looper's clock 1.5 s forward, past the splash, so the form is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(View.VISIBLE, form.getVisibility());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fm_layout);
        assertTrue(shown instanceof PhoneFragment);
        assertTrue(activity.findViewById(R.id.etPhone).isShown());
        // No started activity means the landing screen stayed put instead of moving to a home
        // screen.
        assertNull("no session, so no home screen", shadowOf(activity).getNextStartedActivity());
    }
}
