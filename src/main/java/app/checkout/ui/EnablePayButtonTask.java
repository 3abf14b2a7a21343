/*
 * Turns the quick-pay pay button back on: enabled, clickable, and with its text set to the primary
 * green colour.
 */
package app.checkout.ui;

import app.R;

class EnablePayButtonTask implements Runnable {

    final QuickPayFragment fragment;

    EnablePayButtonTask(QuickPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The colour is read through the activity's resources, so the whole step is skipped when
        // the activity is gone or finishing, and the button stays as it was.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.payButton.setEnabled(true);
            fragment.payButton.setClickable(true);
            fragment.payButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.primary_green));
        }
    }
}
