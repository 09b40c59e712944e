// Stand-in for MPAndroidChart's ComponentBase (library not served): the base of the chart's axes and
// description; field a is "enabled".
package com.github.mikephil.charting.components;

public class ComponentBase {
    /** Whether the component is drawn. */
    public boolean a = true;
}
