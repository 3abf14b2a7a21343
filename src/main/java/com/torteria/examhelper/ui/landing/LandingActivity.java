/*
 * Runs the entry screen. Injection fills the fragments and the view-model factory, the phone
 * fragment is placed, and the side panels animate in while the form container stays hidden.
 * Delayed tasks reveal the logo at 1000 ms, and at 1300 ms they enable layout transitions and
 * route by login state, either showing the form or going straight to the main screen. Fragments
 * move the flow forward by posting AuthSession events, which onLandingEvent maps by request code.
 * A referral from a dynamic link is saved in parallel.
 */
package com.torteria.examhelper.ui.landing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.torteria.examhelper.R;
import com.torteria.examhelper.application.BindingMarker;
import com.torteria.examhelper.application.ViewModelFactory;
import com.torteria.examhelper.auth.AuthSession;
import com.torteria.examhelper.databinding.HomeHeaderBaseBinding;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.ui.landing.login.LoginFragment;
import com.torteria.examhelper.ui.landing.otp.RegisterFragment;
import com.torteria.examhelper.ui.landing.phone.PhoneFragment;
import com.torteria.examhelper.ui.main.MainActivity;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class LandingActivity extends InjectableBaseActivity implements BindingMarker {
    private HomeHeaderBaseBinding binding;
    public ViewModelFactory viewModelFactory;
    public LoginFragment loginFragment;
    public PhoneFragment phoneFragment;
    public RegisterFragment registerFragment;
    public LandingViewModel landingViewModel;

    // Lets the delayed tasks in this package reach the private routing step.
    public static final void triggerRouting(LandingActivity activity) {
        activity.routeByLoginState();
    }

    /**
     * Exposes the private binding to the delayed tasks in this package.
     */
    public static final HomeHeaderBaseBinding getBinding(LandingActivity activity) {
        return activity.binding;
    }

    private final void subscribeDynamicLinks() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new DynamicLinkSuccessListener(this));
    }

    /**
     * Logged-out users see the form container. Logged-in users take the event path with request
     * code 4, which falls into the plain MainActivity branch.
     */
    private final void routeByLoginState() {
        if (!landingViewModel.isLoggedIn()) {
            binding.fmLayout.setVisibility(View.VISIBLE);
        } else {
            onLandingEvent(new AuthSession(4));
        }
    }

    private final void startEntryAnimations() {
        Animation leftIn = AnimationUtils.loadAnimation(this, R.anim.anim_left_in);
        binding.leftPanel.startAnimation(leftIn);
        Animation rightIn = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
        binding.rightPanel.startAnimation(rightIn);
        // Logo and form start hidden so the delayed tasks can reveal them. The 1000 ms delay plus
        // the logo's 300 ms scale means the 1300 ms task starts just as the logo finishes.
        binding.logo.setVisibility(View.INVISIBLE);
        binding.fmLayout.setVisibility(View.GONE);
        new Handler().postDelayed(new LogoAnimationTask(this), 1000L);
        new Handler().postDelayed(new LayoutTransitionTask(this), 1300L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing);
        // Injection must run before ViewModelProviders reads viewModelFactory and before
        // phoneFragment is used; otherwise both are still null.
        AndroidInjection.inject(this);
        landingViewModel = ViewModelProviders.of(this, viewModelFactory).get(LandingViewModel.class);
        replaceFragment(R.id.fm_layout, phoneFragment);
        startEntryAnimations();
        subscribeDynamicLinks();
    }

    /**
     * Bus delivery reaches this only between onStart and onStop, so events posted while stopped
     * are missed; routeByLoginState also calls it directly.
     */
    @Subscribe
    public final void onLandingEvent(AuthSession event) {
        // Code 1 passes the token as the phone for login. Code 2 passes the phone and mode for
        // registration. Code 3 stores the profile's API key and user before opening the main
        // screen.
        if (event.getRequestCode() == 1) {
            loginFragment.setPhone(event.getToken());
            addFragment(R.id.fm_layout, loginFragment);
        } else if (event.getRequestCode() == 2) {
            registerFragment.setPhone(event.getToken());
            registerFragment.setMode(event.getMode());
            addFragment(R.id.fm_layout, registerFragment);
        } else if (event.getRequestCode() == 3) {
            landingViewModel.saveToken(event.getProfile().getApiKey());
            landingViewModel.saveUser(event.getProfile().toProfile());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final LandingViewModel getLandingViewModel() {
        return landingViewModel;
    }
}
