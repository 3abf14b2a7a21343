/*
 * Drives the activity's loading dialog from ReferralViewModel's loading flag. True sets the dialog
 * message from the activity's current title resource and then shows the dialog; false dismisses
 * it. A null dialog is skipped in both branches.
 */
package com.torteria.examhelper.ui.referral;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.torteria.examhelper.dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

final class ProgressObserver implements Observer<Boolean> {
    final ReferralActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        // A null Boolean throws at this Kotlin check rather than at the unboxing in the condition
        // below.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it) {
            LoadingDialog loadingDialog = ReferralActivity.getLoadingDialog(activity);
            if (loadingDialog != null) {
                loadingDialog.setMessage(ReferralActivity.getTitleRes(activity));
            }
            Dialog dialog = ReferralActivity.getLoadingDialog(activity);
            if (dialog != null) {
                dialog.show();
            }
        } else {
            Dialog dialog = ReferralActivity.getLoadingDialog(activity);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    ProgressObserver(ReferralActivity activity) {
        this.activity = activity;
    }
}
