// Stand-in for MPAndroidChart's ComponentBase (not served on Maven Central): what every part of a
// chart around the data has: shown or not, offsets and text size (in dp).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset = 5F;
    private float yOffset = 5F;
    private float textSize = 10F;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        // MPAndroidChart clamps this to 6–24 dp and stores pixels; here it is kept as given.
        this.textSize = textSize;
    }
}
