/*
 * Copies the clicked checkbox's checked state into the payment fragment through
 * setSaveCardChecked. The cast requires this listener to be attached to an AppCompatCheckBox.
 */
package app.checkout.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

class SaveCardCheckListener implements View.OnClickListener {
    final PaymentFragment fragment;

    SaveCardCheckListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PaymentFragment.setSaveCardChecked(fragment, ((AppCompatCheckBox) v).isChecked());
    }
}
