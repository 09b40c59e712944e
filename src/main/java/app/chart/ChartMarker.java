package app.chart;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The marker of the report tab's charts (set with the chart it belongs to). It has no layout of
 * its own.
 */
public class ChartMarker extends MarkerView {

    public ChartMarker(Context context) {
        super(context, 0);
    }
}
