package com.torteria.examhelper.ui.landing.login;

import com.torteria.examhelper.application.ViewModelFactory;

import d.MembersInjector;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {

    /**
     * Sets the field that onCreateView reads right after AndroidSupportInjection.inject.
     */
    public static void injectViewModelFactory(LoginFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
