// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.LegendEntry: a colour square and its label.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public int formColor;
    public String label;
}
