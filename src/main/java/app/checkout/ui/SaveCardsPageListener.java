/*
 * Passes a "SaveCardsScrolled" event to h_2.a whenever a scroll callback reports a page other than
 * lastSavedCardsPage, then records that page. Page selection is only written to the verbose log.
 */
package app.checkout.ui;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.payumoney.core.a.h_2;

import java.util.HashMap;

class SaveCardsPageListener implements ViewPager.OnPageChangeListener {
    final PaymentFragment fragment;

    SaveCardsPageListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.fragment.lastSavedCardsPage != position) {
            // skipNextScroll swallows one such change without recording it. lastSavedCardsPage
            // therefore keeps its old value, and the next scroll callback for a differing page
            // still produces the event.
            if (this.fragment.skipNextScroll) {
                this.fragment.skipNextScroll = false;
                return;
            }
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("EventSource", "Sdk");
            h_2.a(fragment.getContext(), "SaveCardsScrolled", payload, "clevertap");
            this.fragment.lastSavedCardsPage = position;
        }
    }

    @Override
    public void onPageSelected(int position) {
        Log.v("PUMF", "PUMF.onPageSelected(): " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
