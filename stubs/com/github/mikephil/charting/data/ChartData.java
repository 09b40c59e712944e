// Stand-in for MPAndroidChart's ChartData (library not served), the base of
// com.github.mikephil.charting.data.LineData: it keeps the y range of all its sets.
package com.github.mikephil.charting.data;

public class ChartData {
    /** Largest and smallest y value over all data sets, updated when the data change. */
    public float maxY;
    public float minY;
}
