package com.torteria.examhelper.ui.referral;

import com.torteria.examhelper.application.ViewModelFactory;

import dagger.MembersInjector;

public final class ReferralMembersInjector implements MembersInjector<ReferralActivity> {
    /**
     * Assigns the activity's viewModelFactory field directly.
     */
    public static void injectApplication(ReferralActivity instance, ViewModelFactory application) {
        instance.viewModelFactory = application;
    }

    @Override
    public void injectMembers(ReferralActivity instance) {
    }
}
