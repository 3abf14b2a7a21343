/*
 * The image matrix is fitMatrix followed by zoomMatrix. resetZoom rebuilds fitMatrix whenever the
 * drawable or the size changes, and the gesture callbacks change zoomMatrix. Every change goes
 * through applyZoom, which combines the two, keeps the picture over the view and writes the
 * result. The scale field mirrors the zoom held in zoomMatrix, so limits are checked without
 * reading the matrix.
 */
package com.torteria.examhelper.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The zoomable image of the full-screen image screen. The picture starts fitted to the view; two
 * fingers zoom it between 1x and 4x, a double tap zooms to 2x at the tap (or back to 1x), and a
 * zoomed picture is moved with one finger, never past its own edges.
 */
public class TouchImageView extends ImageView {
    /**
     * This is the limit relative to the fitted size. The lower limit of 1 is fixed in zoomBy.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    // Fits the drawable in the view; zoomMatrix holds the user's zoom and pan on top of it.
    private Matrix fitMatrix;
    private Matrix zoomMatrix;
    /**
     * The current zoom relative to the fitted picture. zoomBy keeps it between 1 and MAX_SCALE,
     * and resetZoom sets it back to 1.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fitMatrix = new Matrix();
        zoomMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector reports the change since its previous event, so successive factors
                // multiply into the total zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At scale 1 the factor is 2/1, which zooms to 2x. At 3.5 the factor is 1/3.5,
                // which brings the picture back to 1x.
                zoomBy((scale > 1f ? 1f : DOUBLE_TAP_SCALE) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // Scroll distances are the old position minus the new one, so they are negated
                    // to move the picture with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyZoom();
                }
                return true;
            }
        });
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps this view receiving the moves that follow ACTION_DOWN, which both
        // detectors need.
        return true;
    }

    private void resetZoom() {
        // The ImageView constructor may set a drawable before the matrices exist.
        if (fitMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        fitMatrix.reset();
        // Before layout the size is 0, and a drawable such as a colour has no intrinsic size.
        // fitMatrix then stays the identity until a later size change or setImageDrawable calls
        // this again.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            fitMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        zoomMatrix.reset();
        scale = 1f;
        applyZoom();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // For example, at scale 3 a pinch factor of 2 asks for 6, which is clamped to 4, so
        // zoomMatrix is scaled by 4/3 about the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        applyZoom();
    }

    private void applyZoom() {
        Matrix matrix = new Matrix(fitMatrix);
        matrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Keeps the picture over the view: centred while smaller, edge to edge while larger.
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(bounds);
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // For a view 1000 px wide, a picture 600 px wide at left 50 gets dx = 200 - 50 = 150
            // and is centred. One 2000 px wide at left 100 gets dx = -100, which closes the gap on
            // the left.
            float dx = bounds.width() <= viewWidth ? (viewWidth - bounds.width()) / 2 - bounds.left
                    : Math.min(0, -bounds.left) + Math.max(0, viewWidth - bounds.right);
            float dy = bounds.height() <= viewHeight ? (viewHeight - bounds.height()) / 2 - bounds.top
                    : Math.min(0, -bounds.top) + Math.max(0, viewHeight - bounds.bottom);
            // The correction also goes into zoomMatrix, so it persists and the next gesture starts
            // from the clamped position.
            zoomMatrix.postTranslate(dx, dy);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }
}
