// Stand-in for MPAndroidChart's line data set base (library not served) under the obfuscated name
// L1.LineSeries, the base of com.github.mikephil.charting.data.LineDataSet: it keeps the y range of its entries.
package L1;

public class LineSeries {
    /** Largest and smallest y value of the entries, updated when the entries change. */
    public float maxY;
    public float minY;
}
