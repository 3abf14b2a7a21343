// Stand-in for MPAndroidChart's XAxis (not served on Maven Central): the axis along the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
