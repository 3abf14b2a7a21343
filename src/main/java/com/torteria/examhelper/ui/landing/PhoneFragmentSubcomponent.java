/*
 * The builder's create takes the fragment, and the resulting injector's inherited inject method
 * fills PhoneFragment's injected members.
 */
package com.torteria.examhelper.ui.landing;

import com.torteria.examhelper.ui.landing.phone.PhoneFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for PhoneFragment, created through the nested Builder.
 */
public interface PhoneFragmentSubcomponent extends AndroidInjector<PhoneFragment> {

	abstract class Builder extends AndroidInjector.Builder<PhoneFragment> {
	}
}
