// Stand-in for MPAndroidChart's BarChart (not served on Maven Central): draws its bar sets as bars
// in their set colours over the x range of the entries, with the left (and, when shown, right)
// axis labels, grid lines and x labels as the axes say, and each bar's value written on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends Chart<BarData> {
    private static final float BAR_WIDTH = 0.85F;
    private static final int Y_LABELS = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** This chart does not zoom, so there is no pinch zoom to turn on or off. */
    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float xMin = Float.POSITIVE_INFINITY;
        float xMax = Float.NEGATIVE_INFINITY;
        float yMax = 0F;
        float yLow = 0F;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMax = Math.max(yMax, entry.getY());
                yLow = Math.min(yLow, entry.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        float yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? yLow : axisLeft.getAxisMinimum();
        float yTop = yMax + (yMax - yMin) * axisLeft.getSpaceTop() / 100F;
        if (yTop <= yMin) {
            yTop = yMin + 1F;
        }
        float labelSize = dp(axisLeft.getTextSize());
        RectF plot = new RectF(content.left + (axisLeft.isEnabled() ? dp(40F) : 0F), content.top + labelSize,
                content.right - (axisRight.isEnabled() ? dp(40F) : 0F),
                content.bottom - (xAxis.isEnabled() ? dp(xAxis.getTextSize()) * 2 : 0F));
        float xStart = xMin - 0.5F;
        float xRange = xMax - xMin + 1F;

        paint.setTextSize(labelSize);
        // There are always six labels here, evenly spaced from yMin to yTop, while the library's
        // axis rounds its labels to even steps.
        for (int i = 0; i < Y_LABELS; i++) {
            float value = yMin + (yTop - yMin) * i / (Y_LABELS - 1);
            float y = plot.bottom - plot.height() * i / (Y_LABELS - 1);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value), plot.left - dp(4F), y, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getValueFormatter().getFormattedValue(value), plot.right + dp(4F), y, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float shift = xAxis.isCenterAxisLabelsEnabled() ? xAxis.getGranularity() / 2 : 0F;
            for (float x = xMin; x <= xMax; x += xAxis.getGranularity()) {
                float px = plot.left + (x + shift - xStart) / xRange * plot.width();
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, plot.top, px, plot.bottom, paint);
                }
                paint.setColor(Color.DKGRAY);
                // X labels always go below the plot here, while the library places them by the
                // axis position, which is the top by default.
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px, plot.bottom + dp(xAxis.getTextSize()) * 1.5F, paint);
            }
        }
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = plot.left + (entry.getX() - BAR_WIDTH / 2 - xStart) / xRange * plot.width();
                float right = plot.left + (entry.getX() + BAR_WIDTH / 2 - xStart) / xRange * plot.width();
                // Each bar rises from the plot's bottom (yMin), not from zero as in the library,
                // so with a negative minimum a positive bar also covers the stretch below zero.
                float top = plot.bottom - (Math.max(entry.getY(), yMin) - yMin) / (yTop - yMin) * plot.height();
                paint.setColor(set.getColor());
                canvas.drawRect(left, top, right, plot.bottom, paint);
                paint.setColor(data.getValueTextColor());
                canvas.drawText(data.getValueFormatter().getFormattedValue(entry.getY()), (left + right) / 2, top - dp(2F), paint);
            }
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IBarDataSet set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }
}
