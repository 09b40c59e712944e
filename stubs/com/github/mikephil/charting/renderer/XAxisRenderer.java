// Stand-in for MPAndroidChart's XAxisRenderer (library not served): draws the x-axis labels below
// the content area, at label-count steps through the axis's formatter. A chart draws its labels
// through the renderer it is given (setXAxisRenderer); subclasses override renderAxisLabels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        this.mViewPortHandler = viewPortHandler;
        this.mXAxis = xAxis;
        this.mTrans = trans;
        mAxisLabelPaint.setColor(Color.DKGRAY);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void renderAxisLabels(Canvas canvas) {
        if (!mXAxis.a) {
            return;
        }
        float min = mXAxis.y;
        float max = mXAxis.x;
        int count = Math.max(2, mXAxis.n);
        float step = (max - min) / (count - 1);
        if (mXAxis.p && step < mXAxis.o) {
            step = mXAxis.o;
        }
        float y = mViewPortHandler.contentBottom() + mAxisLabelPaint.getTextSize() * 1.2f;
        for (float value = min; value <= max && step > 0f; value += step) {
            drawLabel(canvas, mXAxis.label(value), value, y);
        }
    }

    /** Draws one label centred under the x value. */
    protected void drawLabel(Canvas canvas, String label, float xValue, float y) {
        float[] point = {xValue, 0f};
        mTrans.pointValuesToPixel(point);
        canvas.drawText(label, point[0], y, mAxisLabelPaint);
    }
}
