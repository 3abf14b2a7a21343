// Stand-in for MPAndroidChart's DataSet (not served on Maven Central): a labelled list of
// entries and the colours they are drawn in (the i-th entry in the i-th colour, repeating).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> values;
    private final String label;
    /**
     * MPAndroidChart's sets start light blue, not dark grey.
     */
    private List<Integer> colors = Collections.singletonList(Color.DKGRAY);

    public DataSet(List<T> values, String label) {
        // A null list stays null, where MPAndroidChart swaps in an empty one.
        this.values = values;
        this.label = label;
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    /** The entries here carry no icons, so there are none to show or hide. */
    public void setDrawIcons(boolean enabled) {
    }

    /** The entries here carry no icons, so there are none to move. */
    public void setIconsOffset(MPPointF offset) {
    }
}
