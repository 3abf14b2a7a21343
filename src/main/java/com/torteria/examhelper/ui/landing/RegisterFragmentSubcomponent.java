/*
 * The builder declares nothing new; its inherited create takes the RegisterFragment, and the
 * injector's inject fills that fragment's members.
 */
package com.torteria.examhelper.ui.landing;

import com.torteria.examhelper.ui.landing.otp.RegisterFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for RegisterFragment, created through the nested Builder.
 */
public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {

	abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {
	}
}
