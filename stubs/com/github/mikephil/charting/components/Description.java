// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: the chart's corner text.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        // Fixed text with no setText; in MPAndroidChart this string is only the default.
        return "Description Label";
    }
}
