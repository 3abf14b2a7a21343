/*
 * Declares a Dagger Android injector for PaymentDetailsActivity, with an abstract Builder that
 * creates it for one activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.payment.PaymentDetailsActivity;
import dagger.android.AndroidInjector;

public interface PaymentDetailsActivitySubcomponent extends AndroidInjector<PaymentDetailsActivity> {

    abstract class Builder extends AndroidInjector.Builder<PaymentDetailsActivity> {}
}
