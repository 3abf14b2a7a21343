/*
 * Draws a horizontal progress bar: a grey rounded track across the whole view with a green rounded
 * fill over its left part. setProgress stores the finished fraction and asks for a redraw, and
 * onMeasure records the given width and height. onDraw rebuilds both rectangles from those three
 * values each time, so the sizes set in the constructor only hold until the first measure.
 */
package com.torteria.examhelper.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class LinearLoadingView extends View {
    private final float density;
    private final int progressColor;
    private final int trackColor;

    @NonNull
    private final Paint trackPaint;

    @NonNull
    private final Paint progressPaint;

    @NonNull
    private RectF trackRect;

    @NonNull
    private RectF progressRect;

    private float barHeight;

    private float viewWidth;

    private float progress;

    public LinearLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LinearLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        density = resources.getDisplayMetrics().density;
        // Bar colours are fixed here and are not read from attrs.
        progressColor = Color.parseColor("#4CAF50");
        trackColor = Color.parseColor("#FFBDBDBD");
        trackPaint = new Paint();
        progressPaint = new Paint();
        trackRect = new RectF();
        progressRect = new RectF();

        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        trackPaint.setColor(trackColor);
        progressPaint.setColor(progressColor);
        trackPaint.setStrokeWidth(barHeight);
        progressPaint.setStrokeWidth(barHeight);
        // Defaults of 10 dp high and 200 dp wide, replaced once onMeasure runs.
        barHeight = dp(10);
        viewWidth = dp(200);
        trackRect = new RectF(0, 0, viewWidth, barHeight);
        progressRect = new RectF(0, 0, dp(50), barHeight);
    }

    public final void setProgress(long processed, long total) {
        // Stored as a fraction and scaled to the measured width on each draw. For example, 50 of
        // 200 at 400 px wide gives 100 px. Total must be above zero.
        progress = (float) processed / (float) total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateRects();
        Objects.requireNonNull(canvas);
        // Corners use a 5 dp radius on both axes; the fill is drawn second so it covers the
        // track's left end.
        canvas.drawRoundRect(trackRect, dp(5), dp(5), trackPaint);
        canvas.drawRoundRect(progressRect, dp(5), dp(5), progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are used as given, whatever the spec mode.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        barHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    private void updateRects() {
        trackRect = new RectF(0, 0, viewWidth, barHeight);
        // A fraction above 1, when processed exceeds total, makes the fill wider than the track.
        progressRect = new RectF(0, 0, progress * viewWidth, barHeight);
    }

    /**
     * Converts dp to pixels, for example 10 dp at density 2.0 gives 20 px.
     */
    private float dp(int value) {
        return value * density;
    }
}
