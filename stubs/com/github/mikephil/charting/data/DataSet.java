// Stand-in for MPAndroidChart's DataSet (library not served), the base of
// com.github.mikephil.charting.data.LineDataSet: it keeps the y range of its entries.
package com.github.mikephil.charting.data;

public class DataSet {
    /** Largest and smallest y value of the entries, updated when the entries change. */
    public float maxY;
    public float minY;
}
