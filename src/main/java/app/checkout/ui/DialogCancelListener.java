/*
 * Click listener that closes the dialog it was built with. It reads nothing from the fragment, and
 * repeated clicks just call dismiss again.
 */
package app.checkout.ui;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

	final CardPaymentFragment fragment;
	final Dialog dialog;

	DialogCancelListener(CardPaymentFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
