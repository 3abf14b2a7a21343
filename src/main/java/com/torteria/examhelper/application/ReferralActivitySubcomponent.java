/*
 * Declares a Dagger Android injector for ReferralActivity, plus an abstract Builder seeded with
 * the activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.referral.ReferralActivity;
import dagger.android.AndroidInjector;

public interface ReferralActivitySubcomponent extends AndroidInjector<ReferralActivity> {

    abstract class Builder extends AndroidInjector.Builder<ReferralActivity> {}
}
