package com.norrenex.data;

import android.graphics.Paint;

import java.util.List;

/**
 * Candles: a shadow line from low to high and a body from open to close.
 */
public class CandleDataSet extends DataSet<CandleEntry> {
    private int mShadowColor;
    private float mShadowWidth = 3f;
    private float mBarSpace = 0.1f;
    private int mDecreasingColor;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private int mIncreasingColor;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private int mNeutralColor;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected float minY(CandleEntry e) {
        return e.getLow();
    }

    @Override
    protected float maxY(CandleEntry e) {
        return e.getHigh();
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    /** In dp. */
    public void setShadowWidth(float width) {
        mShadowWidth = width;
    }

    public float getShadowWidth() {
        return mShadowWidth;
    }

    /** The part of a slot left empty beside the body, 0 to 0.45. */
    public void setBarSpace(float space) {
        mBarSpace = Math.max(0f, Math.min(space, 0.45f));
    }

    public float getBarSpace() {
        return mBarSpace;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return mIncreasingPaintStyle;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public int getNeutralColor() {
        return mNeutralColor;
    }
}
