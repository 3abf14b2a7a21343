// Stand-in for android-pdf-viewer's Util (not served; see PDFView): density-independent pixels
// to pixels.
package com.github.barteksc.pdfviewer.util;

import android.content.Context;
import android.util.TypedValue;

public final class Util {
    private Util() {
    }

    public static int getDP(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
