/*
 * Turns each bitmap delivered through either c_2 callback into a BitmapDrawable built with the
 * activity's resources, then gives it to AddCardFragment.setCardImage. Both callbacks do identical
 * work.
 */
package app.checkout.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.payumoney.graphics.c_2;

class CardImageLoadListener implements c_2 {
    final AddCardFragment fragment;

    CardImageLoadListener(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Bitmap result) {
        // Drops the bitmap once the fragment is detached or its activity is missing or finishing.
        // The null check runs first, so getResources is never reached without an activity.
        if (fragment.getActivity() == null || !fragment.isAdded() || fragment.getActivity().isFinishing()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(fragment.getActivity().getResources(), result);
        AddCardFragment.setCardImage(fragment, drawable);
    }

    @Override
    public void b(Bitmap result) {
        if (fragment.getActivity() == null || !fragment.isAdded() || fragment.getActivity().isFinishing()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(fragment.getActivity().getResources(), result);
        AddCardFragment.setCardImage(fragment, drawable);
    }
}
