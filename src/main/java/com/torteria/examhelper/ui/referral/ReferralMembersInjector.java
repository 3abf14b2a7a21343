/*
 * Dagger members injector for ReferralActivity. The static method writes the view model factory
 * straight into the activity's viewModelFactory field, so that field must be visible within this
 * package.
 */
package com.torteria.examhelper.ui.referral;

import com.torteria.examhelper.application.ViewModelFactory;

import dagger.MembersInjector;

public final class ReferralMembersInjector implements MembersInjector<ReferralActivity> {
    public static void injectViewModelFactory(ReferralActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(ReferralActivity instance) {
    }
}
