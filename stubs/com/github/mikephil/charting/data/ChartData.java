// Stand-in for MPAndroidChart's ChartData (not served on Maven Central): a chart's data sets and
// how their values are written on it (formatter, text size in dp, text colour).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T> {
    private final List<T> dataSets;
    private ValueFormatter valueFormatter = new ValueFormatter();
    private float valueTextSize = 9F;
    private int valueTextColor = Color.BLACK;

    @SafeVarargs
    ChartData(T... dataSets) {
        // A fixed-size list, so sets cannot be added later as MPAndroidChart's addDataSet allows.
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }
}
