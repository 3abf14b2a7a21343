/*
 * For each non-null navigation code, builds an AuthSession with that code and stores the typed
 * phone number as its token. It sets the session to register mode and posts it on the default
 * EventBus.
 */
package com.torteria.examhelper.ui.landing.phone;

import com.google.android.material.textfield.TextInputEditText;
import androidx.lifecycle.Observer;

import com.torteria.examhelper.R;
import com.torteria.examhelper.auth.AuthSession;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the navigation event together with the entered phone number.
 */
final class NavigationObserver<T> implements Observer<Integer> {

    final PhoneFragment fragment;

    @Override
    public final void onChanged(Integer navigationCode) {
        if (navigationCode != null) {
            AuthSession authSession = new AuthSession(navigationCode);
            // The phone field is read through findCachedView instead of the binding, so this
            // depends on the fragment's view still existing.
            authSession.setToken(String.valueOf(((TextInputEditText) this.fragment.findCachedView(R.id.etPhone)).getText()));
            authSession.setMode(AuthSession.AuthMode.MODE_REGISTER);
            EventBus.getDefault().post(authSession);
        }
    }

    NavigationObserver(PhoneFragment phoneFragment) {
        this.fragment = phoneFragment;
    }
}
