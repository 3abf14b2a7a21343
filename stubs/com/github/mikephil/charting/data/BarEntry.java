// Stand-in for MPAndroidChart's BarEntry (not served on Maven Central): one bar's place x and
// height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
