// Stand-in for MPAndroidChart's PieChart (not served on Maven Central): draws its one slice set as
// a ring of slices in the set's colours, each value written on its slice with the data's
// formatter, the centre text in the hole, and the slice tapped (or highlighted) standing out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    /**
     * MPAndroidChart's default hole is also 50%, but it also draws a translucent 55% ring around
     * the hole, which this stub never draws.
     */
    private static final float HOLE_RADIUS_PERCENT = 50F;

    private final RectF oval = new RectF();
    private final RectF drawn = new RectF();
    private CharSequence centerText = "";
    private boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    private float total(PieDataSet set) {
        float total = 0F;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        return total;
    }

    private boolean isHighlighted(int index) {
        if (highlighted != null) {
            for (Highlight highlight : highlighted) {
                if (highlight != null && highlight.getDataSetIndex() == 0 && (int) highlight.getX() == index) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = data.getDataSet();
        float shift = dp(set.getSelectionShift());
        float radius = Math.min(content.width(), content.height()) / 2 - shift;
        if (radius <= 0) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        drawn.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = total(set);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float holeRadius = radius * HOLE_RADIUS_PERCENT / 100F;
        if (total > 0F) {
            float angle = 270F;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry entry = set.getEntryForIndex(i);
                float sweep = entry.getValue() / total * 360F;
                if (sweep > 0F) {
                    float r = isHighlighted(i) ? radius + shift : radius;
                    oval.set(cx - r, cy - r, cx + r, cy + r);
                    paint.setColor(set.getColor(i));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawArc(oval, angle + gap / 2, Math.max(0F, sweep - gap), true, paint);
                }
                angle += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, holeRadius, paint);
        if (total > 0F) {
            float angle = 270F;
            float textRadius = (radius + holeRadius) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry entry = set.getEntryForIndex(i);
                float sweep = entry.getValue() / total * 360F;
                if (sweep > 0F) {
                    double middle = Math.toRadians(angle + sweep / 2);
                    float x = cx + (float) Math.cos(middle) * textRadius;
                    float y = cy + (float) Math.sin(middle) * textRadius;
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(dp(data.getValueTextSize()));
                    canvas.drawText(data.getValueFormatter().getFormattedValue(entry.getValue()), x, y, paint);
                    if (drawEntryLabels && entry.getLabel() != null) {
                        // Labels share the value paint here, while MPAndroidChart draws them with
                        // their own paint, which is white by default.
                        canvas.drawText(entry.getLabel(), x, y + paint.getTextSize() * 1.2F, paint);
                    }
                }
                angle += sweep;
            }
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(dp(12F));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3, paint);
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    // A tap on a slice highlights it, and a tap on the highlighted slice or off the ring clears it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP is handled, so a drag never turns the pie, while MPAndroidChart rotates
        // it by default.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            highlightValues(index < 0 || isHighlighted(index) ? null : new Highlight[]{new Highlight(index, 0)});
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int sliceAt(float x, float y) {
        PieDataSet set = data.getDataSet();
        float total = total(set);
        float dx = x - drawn.centerX();
        float dy = y - drawn.centerY();
        float distance = (float) Math.hypot(dx, dy);
        if (!(total > 0F) || distance > drawn.width() / 2 || distance < drawn.width() / 2 * HOLE_RADIUS_PERCENT / 100F) {
            return -1;
        }
        float angle = ((float) Math.toDegrees(Math.atan2(dy, dx)) - 270F + 720F) % 360F;
        float start = 0F;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += set.getEntryForIndex(i).getValue() / total * 360F;
            if (angle < start) {
                return i;
            }
        }
        return -1;
    }
}
