package com.payumoney.graphics;

import android.graphics.Bitmap;

/**
 * Stand-in for the PayUmoney SDK's image-load callback (obfuscated names as the checkout pieces
 * use them; SDK not served by Maven Central): a() the image loaded, b() the fallback image.
 */
public interface c_2 {
    void a(Bitmap bitmap);

    void b(Bitmap bitmap);
}
