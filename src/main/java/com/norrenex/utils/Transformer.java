package com.norrenex.utils;

import com.norrenex.components.AxisBase;

/**
 * Turns chart values into pixels of the content area, from the ranges of the x axis and of one
 * y axis.
 */
public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private final AxisBase mXAxis;
    private final AxisBase mYAxis;

    public Transformer(ViewPortHandler viewPortHandler, AxisBase xAxis, AxisBase yAxis) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mYAxis = yAxis;
    }

    public float getPixelX(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (range == 0f) return mViewPortHandler.contentLeft();
        return mViewPortHandler.contentLeft()
                + (x - mXAxis.mAxisMinimum) / range * mViewPortHandler.getContentRect().width();
    }

    public float getPixelY(float y) {
        float range = mYAxis.mAxisMaximum - mYAxis.mAxisMinimum;
        if (range == 0f) return mViewPortHandler.contentBottom();
        return mViewPortHandler.contentBottom()
                - (y - mYAxis.mAxisMinimum) / range * mViewPortHandler.getContentRect().height();
    }

    public float getValueX(float pixelX) {
        float width = mViewPortHandler.getContentRect().width();
        if (width == 0f) return mXAxis.mAxisMinimum;
        return mXAxis.mAxisMinimum + (pixelX - mViewPortHandler.contentLeft()) / width
                * (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
    }
}
