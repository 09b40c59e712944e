// Stand-in for MPAndroidChart's XAxis (library not served): axis settings (see AxisBase) plus the
// label position B (2 = bottom, 3 = both sides, as BmiFragment sets them; the stand-in chart draws
// x labels at the bottom for either).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Label position. */
    public int B;
}
