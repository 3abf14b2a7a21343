/*
 * Touch listener for the quick-pay screen that reports every touch as consumed, so the view it is
 * attached to gets no touch handling of its own.
 */
package app.checkout.ui;

import android.view.MotionEvent;
import android.view.View;

class SheetTouchBlocker implements View.OnTouchListener {

	final QuickPayFragment fragment;

	SheetTouchBlocker(QuickPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
