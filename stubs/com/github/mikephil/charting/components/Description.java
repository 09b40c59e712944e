// Stand-in for MPAndroidChart's Description (library not served): the chart's description label,
// which BmiFragment only switches off (field a = enabled). The stand-in chart draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
