/*
 * Defers each ViewPager page selection by 200 ms through a PageSelectRunnable, which updates the
 * fragment's page tracking. Scroll and scroll-state events are ignored.
 */
package app.checkout.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final PaymentFragment fragment;

    PagerChangeListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Looper.myLooper() is the looper of the thread delivering the callback. Quick successive
        // selections each queue their own runnable, and those run in posting order.
        new Handler(Looper.myLooper()).postDelayed(
                new PageSelectRunnable(this, position), 200L);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
