// Stand-in for MPAndroidChart's PercentFormatter (not served on Maven Central): a percentage with
// one decimal, e.g. 70 shows as "70.0 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
