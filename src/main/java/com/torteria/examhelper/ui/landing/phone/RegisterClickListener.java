/*
 * Handler for the register button that keeps no state and posts an AuthSession built with code 4
 * on the default EventBus.
 */
package com.torteria.examhelper.ui.landing.phone;

import android.view.View;

import com.torteria.examhelper.auth.AuthSession;

import org.greenrobot.eventbus.EventBus;

final class RegisterClickListener implements View.OnClickListener {

    public static final RegisterClickListener instance = new RegisterClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new AuthSession(4));
    }
}
