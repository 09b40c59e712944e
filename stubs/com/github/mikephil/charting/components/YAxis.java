// Stand-in for MPAndroidChart's YAxis (library not served): axis settings (see AxisBase); the
// stand-in chart draws the left axis's labels when it is enabled.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
