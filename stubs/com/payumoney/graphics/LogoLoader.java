package com.payumoney.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the PayUmoney SDK's logo downloads (SDK not served by Maven Central): the logos
 * would come from PayUmoney's servers; here the checkout's placeholder logo is delivered, later on
 * the main thread, to a() when it decodes, else b() with no image.
 */
public final class LogoLoader {

    public static void load(Context context, int placeholderRes, c_2 callback) {
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), placeholderRes);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (logo != null) {
                callback.a(logo);
            } else {
                callback.b(null);
            }
        });
    }
}
