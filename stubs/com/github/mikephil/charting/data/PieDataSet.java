// Stand-in for MPAndroidChart's PieDataSet (not served on Maven Central): the slices of a pie,
// with the gap between slices and how far a highlighted slice stands out (both in dp).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    /**
     * MPAndroidChart defaults the shift to 18 dp.
     */
    private float selectionShift = 12F;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }
}
