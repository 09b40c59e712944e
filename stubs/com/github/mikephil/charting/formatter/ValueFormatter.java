// Stand-in for MPAndroidChart's ValueFormatter (library not served): turns an axis or point value
// into its label; subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
