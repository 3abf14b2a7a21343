/*
 * Returns true for every touch event, which marks it consumed, so the attached view's own touch
 * handling never runs.
 */
package app.checkout.ui;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final AddCardFragment fragment;

    ConsumeTouchListener(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
