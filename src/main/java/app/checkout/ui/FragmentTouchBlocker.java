/*
 * Touch listener that consumes every event on the view it is set on, so that view's own touch
 * handling never runs.
 */
package app.checkout.ui;

import android.view.MotionEvent;
import android.view.View;

class FragmentTouchBlocker implements View.OnTouchListener {

    final CardPaymentFragment fragment;

    FragmentTouchBlocker(CardPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
