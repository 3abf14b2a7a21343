// Stand-in for MPAndroidChart's Description (not served on Maven Central): a chart's description
// text; the app gives it no text, so only whether it is shown is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
