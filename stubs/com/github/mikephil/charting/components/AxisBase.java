// Stand-in for MPAndroidChart's AxisBase (not served on Maven Central): an axis's labels (step,
// formatter, centred between steps or not), grid lines and lowest value (NaN: from the data).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float granularity = 1F;
    private boolean centerAxisLabels;
    private ValueFormatter valueFormatter = new ValueFormatter();
    private boolean drawGridLines = true;
    private float axisMinimum = Float.NaN;

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        // MPAndroidChart also turns granularity checking on here; this stub only stores the value.
        this.granularity = granularity;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public float getAxisMinimum() {
        // NaN until set, where MPAndroidChart gives its computed minimum.
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }
}
