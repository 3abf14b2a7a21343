package com.torteria.examhelper.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torteria.examhelper.R;
import com.torteria.examhelper.views.TouchImageView;

public final class FullImageRequestListener implements RequestListener<Drawable> {
    final FullImageActivity activity;

    @Override
    public boolean onLoadFailed(GlideException exception, Object obj, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false;
    }

    /**
     * The listener sets the drawable on the TouchImageView itself and returns true, so Glide does
     * not also apply it to the target.
     */
    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ((TouchImageView) this.activity.findCachedView(R.id.image)).setImageDrawable(drawable);
        return true;
    }

    FullImageRequestListener(FullImageActivity fullImageActivity) {
        this.activity = fullImageActivity;
    }
}
