// Stand-in for MPAndroidChart's LineDataSet (library not served): the points of one line and how it
// is drawn, under the field names BmiFragment sets: o entries, a line colours, t highlight colour,
// A line width, F circle radius, D circle colours, m value text size, f value formatter, y fill
// drawable, j draw values, B draw filled, k draw icons, K draw circle hole, C mode, H cubic intensity.
// a() recomputes the y range after the entries changed. The app builds it as (label, entries).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet implements ILineDataSet {
    public final String label;
    public List<Entry> o;
    public List<Integer> a = new ArrayList<>();
    public int t;
    public float A = 1f;
    public float F = 4f;
    public List<Integer> D = new ArrayList<>();
    public float m = 17f;
    public ValueFormatter f;
    public Drawable y;
    public boolean j = true;
    public boolean B;
    public boolean k;
    public boolean K = true;
    public int C;
    public float H = 0.2f;

    public LineDataSet(String label, List<Entry> entries) {
        this.label = label;
        this.o = entries != null ? entries : new ArrayList<Entry>();
        a();
    }

    /** Recomputes the y range of the entries. */
    public void a() {
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (Entry entry : o) {
            max = Math.max(max, entry.t);
            min = Math.min(min, entry.t);
        }
        maxY = o.isEmpty() ? 0f : max;
        minY = o.isEmpty() ? 0f : min;
    }
}
