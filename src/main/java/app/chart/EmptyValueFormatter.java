package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels no value: the report charts draw their points without numbers beside them.
 */
public class EmptyValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
