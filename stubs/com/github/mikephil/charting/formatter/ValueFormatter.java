// Stand-in for MPAndroidChart's ValueFormatter (not served on Maven Central): turns a value into
// the text a chart shows for it; this base shows the plain number.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
