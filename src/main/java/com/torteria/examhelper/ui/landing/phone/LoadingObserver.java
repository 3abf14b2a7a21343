/*
 * Reacts to the view model's loading flag. On true it creates the loading dialog if the fragment
 * has none, sets the checking-phone message and shows it. On false it dismisses that dialog if one
 * exists, and a null value does nothing. The dialog lives in a fragment field, so every loading
 * cycle reuses one instance instead of stacking new dialogs.
 */
package com.torteria.examhelper.ui.landing.phone;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the loading dialog while the phone is being checked and hides it afterwards.
 */
final class LoadingObserver<T> implements Observer<Boolean> {

    /**
     * Only the static accessors on this fragment are used, to reach its dialog field and its
     * activity.
     */
    final PhoneFragment fragment;

    @Override
    public final void onChanged(Boolean isLoading) {
        if (isLoading != null) {
            if (isLoading.booleanValue()) {
                // The dialog is created only when the field is empty, so repeated true values
                // re-show the same instance.
                if (PhoneFragment.getLoadingDialog(fragment) == null) {
                    PhoneFragment phoneFragment = fragment;
                    FragmentActivity activity = phoneFragment.getActivity();
                    if (activity != null) {
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        PhoneFragment.setLoadingDialog(phoneFragment, new LoadingDialog(activity));
                    } else {
                        // Intrinsics.throwNpe throws a NullPointerException when the fragment has
                        // no activity, so the throw null line below is never reached.
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                LoadingDialog loadingDialog = PhoneFragment.getLoadingDialog(fragment);
                if (loadingDialog != null) {
                    loadingDialog.setMessage(R.string.checking_phone);
                }
                Dialog dialog = PhoneFragment.getLoadingDialog(fragment);
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            }
            // Dismissing leaves the field set, which lets the next true value show this same
            // dialog again.
            Dialog visibleDialog = PhoneFragment.getLoadingDialog(fragment);
            if (visibleDialog != null) {
                visibleDialog.dismiss();
            }
        }
    }

    LoadingObserver(PhoneFragment phoneFragment) {
        this.fragment = phoneFragment;
    }
}
