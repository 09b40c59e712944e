// Stand-in for MPAndroidChart's Entry (library not served): one chart point, x in field v and y in
// field t, the names BmiFragment reads.
package com.github.mikephil.charting.data;

public class Entry {
    /** x value. */
    public float v;
    /** y value. */
    public float t;

    public Entry(float x, float y) {
        this.v = x;
        this.t = y;
    }
}
