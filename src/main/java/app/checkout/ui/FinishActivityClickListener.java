/*
 * Closes the host activity when the exit fragment's view is clicked.
 */
package app.checkout.ui;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final ExitFragment fragment;

    FinishActivityClickListener(ExitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment must be attached here; getActivity() returns null once it is detached.
        fragment.getActivity().finish();
    }
}
