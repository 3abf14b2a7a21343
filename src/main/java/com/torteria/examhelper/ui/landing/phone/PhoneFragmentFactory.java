/*
 * Dagger factory that returns a new PhoneFragment from createInstance, create and get; nothing is
 * cached.
 */
package com.torteria.examhelper.ui.landing.phone;

public final class PhoneFragmentFactory implements dagger.internal.Factory<PhoneFragment> {

    public static PhoneFragment createInstance() {
        return new PhoneFragment();
    }

    /** Name the landing subcomponent creates the fragment by. */
    public static PhoneFragment create() {
        return createInstance();
    }

    public PhoneFragment get() {
        return createInstance();
    }
}
