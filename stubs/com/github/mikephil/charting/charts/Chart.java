// Stand-in for MPAndroidChart's Chart (not served on Maven Central): a plain View that keeps the
// data it is given and draws it (PieChart and BarChart draw the data itself), its legend and,
// without data, a note saying so.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    /**
     * The description is only kept here and never drawn, while the library draws its text in the
     * chart's bottom-right corner when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected T data;
    protected boolean highlightPerTapEnabled = true;
    protected Highlight[] highlighted;

    protected Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        // Only stored here, since nothing in this class handles touches, while the library
        // highlights the tapped entry when this is on.
        this.highlightPerTapEnabled = enabled;
    }

    /** Shows these entries highlighted; null highlights none. */
    public void highlightValues(Highlight[] highs) {
        // Only kept here, since this class draws no highlight, while the library marks the
        // highlighted entries on the chart.
        this.highlighted = highs;
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        content.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (data == null) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(dp(12F));
            paint.setTextAlign(Paint.Align.CENTER);
            // The library's default text is "No chart data available." and can be changed with
            // setNoDataText.
            canvas.drawText("No chart data", content.centerX(), content.centerY(), paint);
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        RectF legendBox = legend.isEnabled() && !labels.isEmpty() ? placeLegend(labels) : null;
        drawData(canvas, content);
        if (legendBox != null) {
            drawLegend(canvas, legendBox, labels, colors);
        }
    }

    /** Draws the data into the area left for it. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** The legend's entries: a label and a colour each. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    private float legendEntryWidth(String label) {
        return dp(legend.getTextSize()) + dp(4F) + paint.measureText(label == null ? "" : label);
    }

    // Puts the legend in its corner of the content and, unless drawn inside, takes its room away
    // from the data.
    private RectF placeLegend(List<String> labels) {
        paint.setTextSize(dp(legend.getTextSize()));
        float line = dp(legend.getTextSize()) * 1.2F;
        boolean across = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float width = 0F;
        float height = across ? line : 0F;
        for (String label : labels) {
            float entry = legendEntryWidth(label);
            if (across) {
                width += entry + dp(6F);
            } else {
                width = Math.max(width, entry);
                height += line + dp(legend.getYEntrySpace());
            }
        }
        float xOffset = dp(legend.getXOffset());
        float yOffset = dp(legend.getYOffset());
        float left;
        switch (legend.getHorizontalAlignment()) {
            case LEFT: left = content.left + xOffset; break;
            case RIGHT: left = content.right - xOffset - width; break;
            default: left = content.centerX() - width / 2; break;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP: top = content.top + yOffset; break;
            case BOTTOM: top = content.bottom - yOffset - height; break;
            default: top = content.centerY() - height / 2; break;
        }
        RectF box = new RectF(left, top, left + width, top + height);
        if (!legend.isDrawInsideEnabled()) {
            if (across && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                content.top = box.bottom;
            } else if (across && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                content.bottom = box.top;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                content.left = box.right;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                content.right = box.left;
            }
        }
        return box;
    }

    private void drawLegend(Canvas canvas, RectF box, List<String> labels, List<Integer> colors) {
        float size = dp(legend.getTextSize());
        float line = size * 1.2F;
        boolean across = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        float x = box.left;
        float y = box.top;
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y + (line - size) / 2, x + size, y + (line + size) / 2, paint);
            paint.setColor(Color.BLACK);
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x + size + dp(4F), y + size, paint);
            if (across) {
                x += legendEntryWidth(label) + dp(6F);
            } else {
                y += line + dp(legend.getYEntrySpace());
            }
        }
    }
}
