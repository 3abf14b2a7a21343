// Stand-in for MPAndroidChart's IBarDataSet (not served on Maven Central): what a bar chart reads
// from one set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    String getLabel();

    int getColor();
}
