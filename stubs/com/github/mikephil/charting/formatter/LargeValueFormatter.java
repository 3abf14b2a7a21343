// Stand-in for MPAndroidChart's LargeValueFormatter (not served on Maven Central): large numbers
// shortened by thousands, e.g. 2500 shows as "2.5k" and 3000000 as "3m".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    private final DecimalFormat format = new DecimalFormat("0.#");

    @Override
    public String getFormattedValue(float value) {
        double shown = value;
        int thousands = 0;
        while (Math.abs(shown) >= 1000 && thousands < SUFFIXES.length - 1) {
            shown /= 1000;
            thousands++;
        }
        return format.format(shown) + SUFFIXES[thousands];
    }
}
