// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData: the chart's one data set.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Whether each slice's value is written on it (ChartData.setDrawValues in the library). */
    public void setDrawValues(boolean enabled) {
        dataSet.setDrawValues(enabled);
    }
}
