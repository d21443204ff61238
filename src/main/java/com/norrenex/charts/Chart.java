package com.norrenex.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norrenex.components.Description;
import com.norrenex.components.Legend;
import com.norrenex.components.XAxis;
import com.norrenex.data.ChartData;
import com.norrenex.listener.OnChartValueSelectedListener;
import com.norrenex.utils.ViewPortHandler;

/**
 * A chart view: its data, x axis, legend, description and the listener told about picked values.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    public enum MarkerLabel {
        DEFAULT_CHART
    }

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected View mMarker;
    protected MarkerLabel mMarkerLabel;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Takes the ranges of the data again; call after the data changed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setMarker(View marker, MarkerLabel label) {
        mMarker = marker;
        mMarkerLabel = label;
    }

    /** The data is drawn at once; the animation time is not used. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }
}
