/*
 * Adds no behaviour to the library's circular image view. Each constructor forwards to the
 * matching library constructor, so layout attributes and default styles are handled by the
 * library.
 */
package com.torteria.examhelper.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar view of the drawer header, the profile screen and the landing header: the
 * library's CircleImageView under this package's name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
