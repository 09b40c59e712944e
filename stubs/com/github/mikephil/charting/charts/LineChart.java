// Stand-in for MPAndroidChart's LineChart (library not served): a plain View that keeps what the app
// hands it (data, axes, marker, x-axis renderer, offsets, flags) and draws each data set as a simple
// line with its points, the left axis's labels and the x-axis labels (through the x-axis renderer).
// Obfuscated members as BmiFragment calls them: u0 the left-axis transformer, e() notifyDataSetChanged,
// h(x) moveViewToX, i(left, top, right, bottom) setExtraOffsets (dp), a() after invalidate().
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps the settings handed to it and, on each onDraw, draws the left-axis labels, a baseline, the
 * x-axis labels through its renderer and each LineDataSet as straight segments with dots. Unlike
 * MPAndroidChart's LineChart, it never draws the description, the marker or the right axis and has
 * no touch, drag or zoom handling, so those setters only store their values.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    /** Maps values of the left axis to pixels. */
    public final Transformer u0 = new Transformer(viewPortHandler);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, u0);
    private LineData data;
    private MarkerView marker;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float visibleXRangeMinimum;
    /** x value the view was moved to (h). */
    private float viewX;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float yChartMin, yChartMax;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(Utils.convertDpToPixel(10f));
        gridPaint.setColor(Color.LTGRAY);
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        this.xAxisRenderer = renderer;
    }

    public void setVisibleXRangeMinimum(float minimum) {
        visibleXRangeMinimum = minimum;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    /** notifyDataSetChanged: the data changed, so the ranges are worked out again and it is redrawn. */
    public void e() {
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        if (data != null) {
            data.a();
        }
        calcMinMax();
        invalidate();
    }

    /** moveViewToX: the view is moved to start at x. The stand-in shows the whole axis, so it only keeps x. */
    public void h(float x) {
        viewX = x;
        invalidate();
    }

    /** setExtraOffsets, in dp. */
    public void i(float left, float top, float right, float bottom) {
        extraLeft = Utils.convertDpToPixel(left);
        extraTop = Utils.convertDpToPixel(top);
        extraRight = Utils.convertDpToPixel(right);
        extraBottom = Utils.convertDpToPixel(bottom);
        invalidate();
    }

    /** Called by the app after invalidate(); the stand-in has nothing more to do. */
    public void a() {
    }

    public float getYChartMax() {
        return yChartMax;
    }

    public float getYChartMin() {
        return yChartMin;
    }

    private void calcMinMax() {
        if (data == null || data.i == null || data.i.isEmpty()) {
            yChartMin = 0f;
            yChartMax = 1f;
            return;
        }
        // Pads the y range by a tenth of its span but at least 1: minY 50 and maxY 80 give 47..83,
        // and a flat 70 gives 69..71.
        float pad = Math.max(1f, (data.maxY - data.minY) * 0.1f);
        yChartMin = data.minY - pad;
        yChartMax = data.maxY + pad;
    }

    /** x range: the app's axis maximum/minimum where set, else that of the entries. */
    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (data != null && data.i != null) {
            for (ILineDataSet set : data.i) {
                if (set instanceof LineDataSet) {
                    for (Entry entry : ((LineDataSet) set).o) {
                        min = Math.min(min, entry.v);
                        max = Math.max(max, entry.v);
                    }
                }
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        if (xAxis.customMinimum) {
            min = xAxis.y;
        }
        if (xAxis.w) {
            max = xAxis.x;
        }
        // Unlike the library, where this minimum only limits zooming, a short range is widened
        // here: entries on x 0..2 with a minimum of 6 show 0..6.
        if (max - min < visibleXRangeMinimum) {
            max = min + visibleXRangeMinimum;
        }
        return new float[] {min, max};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelSpace = textPaint.getTextSize() * 3f;
        float left = getPaddingLeft() + extraLeft + (axisLeft.a ? labelSpace : 0f);
        float top = getPaddingTop() + extraTop + textPaint.getTextSize();
        float right = getWidth() - getPaddingRight() - extraRight - textPaint.getTextSize();
        float bottom = getHeight() - getPaddingBottom() - extraBottom - textPaint.getTextSize() * 2f;
        if (right <= left || bottom <= top) {
            return;
        }
        viewPortHandler.setContent(left, top, right, bottom);
        float[] range = xRange();
        if (xAxis.w) {
            xAxis.z = Math.abs(range[1] - range[0]);
        }
        u0.prepareMatrix(range[0], range[1] - range[0], yChartMin, yChartMax - yChartMin);
        if (drawGridBackground) {
            gridPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, right, bottom, gridPaint);
        }
        if (axisLeft.a) {
            int count = Math.max(2, axisLeft.n);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (int index = 0; index < count; index++) {
                // Labels sit at evenly spaced values rather than the library's rounded intervals:
                // five labels over 47..83 fall at 47, 56, 65, 74 and 83.
                float value = yChartMin + (yChartMax - yChartMin) * index / (count - 1);
                float[] point = {range[0], value};
                u0.pointValuesToPixel(point);
                canvas.drawText(axisLeft.label(Math.round(value * 10f) / 10f), left - 4f, point[1], textPaint);
                if (axisLeft.q) {
                    canvas.drawLine(left, point[1], right, point[1], gridPaint);
                }
            }
        }
        canvas.drawLine(left, bottom, right, bottom, gridPaint);
        if (xAxisRenderer != null) {
            xAxisRenderer.renderAxisLabels(canvas);
        }
        if (data == null || data.i == null) {
            return;
        }
        canvas.save();
        // The clip reaches one text size above the content so value labels over the highest dots
        // are not cut off.
        canvas.clipRect(left, top - textPaint.getTextSize(), right, bottom);
        for (ILineDataSet set : data.i) {
            if (set instanceof LineDataSet) {
                drawDataSet(canvas, (LineDataSet) set, bottom);
            }
        }
        canvas.restore();
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float bottom) {
        if (set.o.isEmpty()) {
            return;
        }
        float[] points = new float[set.o.size() * 2];
        for (int index = 0; index < set.o.size(); index++) {
            points[index * 2] = set.o.get(index).v;
            points[index * 2 + 1] = set.o.get(index).t;
        }
        u0.pointValuesToPixel(points);
        Path line = new Path();
        line.moveTo(points[0], points[1]);
        for (int index = 2; index < points.length; index += 2) {
            line.lineTo(points[index], points[index + 1]);
        }
        if (set.B && set.y != null) {
            Path fill = new Path(line);
            fill.lineTo(points[points.length - 2], bottom);
            fill.lineTo(points[0], bottom);
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            set.y.setBounds((int) points[0], (int) viewPortHandler.contentTop(), (int) points[points.length - 2] + 1, (int) bottom);
            set.y.draw(canvas);
            canvas.restore();
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(set.A);
        // Only the first line color and the first circle color are used, where the library cycles
        // through these lists.
        linePaint.setColor(set.a != null && !set.a.isEmpty() ? set.a.get(0) : Color.BLUE);
        canvas.drawPath(line, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(set.D != null && !set.D.isEmpty() ? set.D.get(0) : Color.GRAY);
        for (int index = 0; index < points.length; index += 2) {
            canvas.drawCircle(points[index], points[index + 1], set.F, linePaint);
        }
        if (set.j) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            float size = textPaint.getTextSize();
            textPaint.setTextSize(set.m);
            for (int index = 0; index < set.o.size(); index++) {
                float value = set.o.get(index).t;
                String text = set.f != null ? set.f.getFormattedValue(value) : String.valueOf(value);
                canvas.drawText(text, points[index * 2], points[index * 2 + 1] - set.F - 2f, textPaint);
            }
            textPaint.setTextSize(size);
        }
    }
}
