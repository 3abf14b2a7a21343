/*
 * Reacts to status codes posted to a LiveData by building an AuthSession and posting it on the
 * default EventBus, where any subscriber picks it up. Code 2 gives a session built with 1 that
 * carries the fragment's phone as its token. Every other non-null code gives a session built with
 * 3 that carries the view model's user as its profile.
 */
package com.torteria.examhelper.ui.landing.otp;

import androidx.lifecycle.Observer;

import com.torteria.examhelper.auth.AuthSession;

import org.greenrobot.eventbus.EventBus;

final class StatusCodeObserver<T> implements Observer<Integer> {

    /**
     * The fragment that holds this {@link Observer}.
     */
    final RegisterFragment fragment;

    StatusCodeObserver(final RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Integer statusCode) {
        // A null code posts nothing; each non-null update posts exactly one new session on the
        // default bus.
        if (statusCode != null) {
            // Value 2 sends the fragment's token, any other value the view model's user
            if (statusCode == 2) {
                // The token is set before posting so subscribers receive a filled session.
                final AuthSession session = new AuthSession(1);
                session.setToken(fragment.getPhone());
                EventBus.getDefault().post(session);
            } else {
                final AuthSession session = new AuthSession(3);
                // The user is read when the code changes, so the session holds the view model's
                // state at that moment.
                session.setProfile(fragment.getViewModel().getUser());
                EventBus.getDefault().post(session);
            }
        }
    }
}
