package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the day labels of the report charts below the chart, as usual, and the month labels above
 * it: monthFormatter gives each day index its month's name where the month starts and "" on other
 * days. A month label that would overlap the one before it is left out.
 */
public class MonthLabelRenderer extends XAxisRenderer {

    public final ValueFormatter monthFormatter;

    public MonthLabelRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, ValueFormatter monthFormatter) {
        super(viewPortHandler, xAxis, trans);
        this.monthFormatter = monthFormatter;
    }

    @Override
    public void renderAxisLabels(Canvas canvas) {
        super.renderAxisLabels(canvas);
        if (!mXAxis.a) {
            return;
        }
        Paint.Align align = mAxisLabelPaint.getTextAlign();
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        float y = mViewPortHandler.contentTop() - 4f;
        float lastEnd = -Float.MAX_VALUE;
        for (int index = (int) Math.ceil(mXAxis.y); index <= mXAxis.x; index++) {
            String month = monthFormatter.getFormattedValue(index);
            if (month == null || month.isEmpty()) {
                continue;
            }
            float[] point = {index, 0f};
            mTrans.pointValuesToPixel(point);
            if (point[0] < lastEnd || point[0] > mViewPortHandler.contentRight()) {
                continue;
            }
            canvas.drawText(month, point[0], y, mAxisLabelPaint);
            lastEnd = point[0] + mAxisLabelPaint.measureText(month) + 8f;
        }
        mAxisLabelPaint.setTextAlign(align);
    }
}
