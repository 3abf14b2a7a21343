/*
 * Opens the quick-pay details panel, gives its container a white background, and hides the toggle
 * that opened it. This requires the fragment to be attached, because the colour comes from the
 * activity's resources.
 */
package app.checkout.ui;

import android.view.View;

import app.R;

class ShowPanelClickListener implements View.OnClickListener {

    final QuickPayFragment fragment;

    ShowPanelClickListener(QuickPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.detailsPanel.setVisibility(View.VISIBLE);
        fragment.detailsContainer.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.payumoney_white));
        fragment.detailsToggle.setVisibility(View.GONE);
    }
}
