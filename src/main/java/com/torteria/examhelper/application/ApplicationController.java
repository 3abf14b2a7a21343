/*
 * Starts the app's shared services in a fixed order when the process starts. Firebase is set up
 * first. The component is then built from this application and injects the two dispatching
 * injectors, which activities and support fragments later fetch through the two accessor methods.
 * Push handling starts next, with handlers given this context, and the reminder channel is
 * registered last.
 */
package com.torteria.examhelper.application;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.torteria.examhelper.NotificationOpenedHandler;
import com.torteria.examhelper.NotificationReceivedHandler;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The application: builds the injector that every screen is injected from, and sets up the push
 * handlers and the notification channel the daily reminder posts to.
 */
public final class ApplicationController extends Application implements HasActivityInjector, HasSupportFragmentInjector {
    /** Set by ApplicationControllerMembersInjector. */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // This must run before any screen asks for its injector, or the accessors would return
        // null fields. Application.onCreate runs before any activity is created, which keeps that
        // order.
        ApplicationComponentImpl.builder().bindApplication(this).build().inject(this);
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler(this))
                .setNotificationReceivedHandler(new NotificationReceivedHandler(this))
                .init();
        // AlarmReceiver posts the daily reminder to this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Daily Schedule", "Daily Schedule", NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel that already exists keeps the user's settings for it, so
            // repeating this on every start does not reset them.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
