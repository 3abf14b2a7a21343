// Stand-in for MPAndroidChart's YAxis (not served on Maven Central): a value axis, with the room
// kept above the highest value (percent of the range).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10F;

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }
}
