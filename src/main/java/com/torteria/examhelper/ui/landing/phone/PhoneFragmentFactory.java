package com.torteria.examhelper.ui.landing.phone;

public final class PhoneFragmentFactory implements d.b.Factory<PhoneFragment> {

    /**
     * Returns a new fragment on every call; nothing is shared between them.
     */
    public static PhoneFragment createInstance() {
        return new PhoneFragment();
    }

    public PhoneFragment get() {
        return createInstance();
    }
}
