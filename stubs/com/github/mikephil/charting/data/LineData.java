// Stand-in for MPAndroidChart's LineData (library not served): the data sets of a line chart (field
// i); b(index) gives one set, a() recomputes the y range over all sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData {
    public List<ILineDataSet> i;

    public LineData(List<ILineDataSet> dataSets) {
        this.i = dataSets != null ? dataSets : new ArrayList<ILineDataSet>();
        a();
    }

    public ILineDataSet b(int index) {
        if (i == null || index < 0 || index >= i.size()) {
            return null;
        }
        return i.get(index);
    }

    /** Recomputes the y range over all data sets. */
    public void a() {
        boolean any = false;
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        if (i != null) {
            for (ILineDataSet set : i) {
                if (set instanceof LineDataSet && !((LineDataSet) set).o.isEmpty()) {
                    LineDataSet lineSet = (LineDataSet) set;
                    lineSet.a();
                    max = Math.max(max, lineSet.maxY);
                    min = Math.min(min, lineSet.minY);
                    any = true;
                }
            }
        }
        maxY = any ? max : 0f;
        minY = any ? min : 0f;
    }
}
