// Stand-in for MPAndroidChart's AxisBase (library not served): the settings BmiFragment gives an
// axis, under the field names it uses: f value formatter, n label count, o granularity (p: on),
// q draw grid lines, x maximum (w: set by the app), y minimum, z range; d(min) sets the minimum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    /** Formats the axis labels; null shows the plain values. */
    public ValueFormatter f;
    /** Number of labels along the axis. */
    public int n = 6;
    /** Smallest step between labels (used when p is true). */
    public float o = 1f;
    public boolean p;
    /** Whether grid lines are drawn. */
    public boolean q = true;
    /** True when x is the app's own maximum; otherwise the data's. */
    public boolean w;
    /** Axis maximum. */
    public float x;
    /** Axis minimum (set with d). */
    public float y;
    /** Custom minimum was set with d. */
    public boolean customMinimum;
    /** Axis range, x - y. */
    public float z;

    /** Sets the axis minimum. */
    public void d(float min) {
        customMinimum = true;
        y = min;
        z = Math.abs(x - min);
    }

    /** The label for an axis value, through the formatter if one is set. */
    public String label(float value) {
        if (f != null) {
            return f.getFormattedValue(value);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
