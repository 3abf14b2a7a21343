package com.torteria.examhelper.ui.landing.phone;

import com.torteria.examhelper.application.ViewModelFactory;

public final class PhoneFragmentInjector implements d.MembersInjector<PhoneFragment> {


    /**
     * Must run before onCreateView, which reads viewModelFactory.
     */
    public static void injectViewModelFactory(PhoneFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
