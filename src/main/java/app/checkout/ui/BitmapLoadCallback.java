/*
 * Receives a bitmap through either of two callbacks, which behave the same way. Each wraps the
 * bitmap in a drawable built from the activity's resources and hands it to the card fragment as
 * the bank logo.
 */
package app.checkout.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BitmapLoadCallback implements com.payumoney.graphics.c_2 {

	final CardPaymentFragment fragment;

	BitmapLoadCallback(CardPaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(Bitmap bitmap) {
		// The activity must be non-null before its resources are read. The check also skips
		// detached fragments and finishing activities, so a late bitmap is dropped rather than
		// applied to a dead screen.
		if (fragment.getActivity() != null && fragment.isAdded() && !fragment.getActivity().isFinishing()) {
			BitmapDrawable bitmapDrawable = new BitmapDrawable(fragment.getActivity().getResources(), bitmap);
			fragment.setBankLogo(bitmapDrawable);
		}
	}

	@Override
	public void b(Bitmap bitmap) {
		if (fragment.getActivity() != null && fragment.isAdded() && !fragment.getActivity().isFinishing()) {
			BitmapDrawable bitmapDrawable = new BitmapDrawable(fragment.getActivity().getResources(), bitmap);
			fragment.setBankLogo(bitmapDrawable);
		}
	}
}
