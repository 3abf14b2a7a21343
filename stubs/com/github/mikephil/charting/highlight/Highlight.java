// Stand-in for MPAndroidChart's Highlight (not served on Maven Central): which entry of which
// data set a chart shows highlighted; for a pie chart x is the slice's index.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
