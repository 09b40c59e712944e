// Stand-in for MPAndroidChart's Transformer (library not served): maps chart values to pixels in the
// content area of a ViewPortHandler, for the value ranges the stand-in LineChart sets on each draw.
package com.github.mikephil.charting.utils;

public class Transformer {
    final ViewPortHandler viewPortHandler;
    float minX;
    float rangeX = 1f;
    float minY;
    float rangeY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrix(float minX, float rangeX, float minY, float rangeY) {
        this.minX = minX;
        this.rangeX = rangeX > 0f ? rangeX : 1f;
        this.minY = minY;
        this.rangeY = rangeY > 0f ? rangeY : 1f;
    }

    /** Maps (x, y) pairs in place from values to pixels. */
    public void pointValuesToPixel(float[] points) {
        float width = viewPortHandler.contentRight() - viewPortHandler.contentLeft();
        float height = viewPortHandler.contentBottom() - viewPortHandler.contentTop();
        for (int index = 0; index + 1 < points.length; index += 2) {
            points[index] = viewPortHandler.contentLeft() + (points[index] - minX) / rangeX * width;
            points[index + 1] = viewPortHandler.contentBottom() - (points[index + 1] - minY) / rangeY * height;
        }
    }
}
