package com.norrenex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norrenex.components.LimitLine;
import com.norrenex.components.XAxis;
import com.norrenex.components.YAxis;
import com.norrenex.data.ChartData;
import com.norrenex.data.Entry;
import com.norrenex.highlight.Highlight;
import com.norrenex.interfaces.datasets.IDataSet;
import com.norrenex.renderer.MyXAxisRenderer;
import com.norrenex.utils.Transformer;

/**
 * A chart with x and y axes: it lays out the content area, draws the y labels, grid and limit
 * lines and the x labels, and lets a tap pick the entry nearest in x.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftTransformer = new Transformer(mViewPortHandler, mXAxis, mAxisLeft);
    protected final Transformer mRightTransformer = new Transformer(mViewPortHandler, mXAxis, mAxisRight);
    protected MyXAxisRenderer mXAxisRenderer = new MyXAxisRenderer(mViewPortHandler, mXAxis, mLeftTransformer);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLimitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridBackgroundPaint = new Paint();
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragXEnabled = true;
    protected boolean mDragYEnabled = true;
    protected boolean mPinchZoom;
    protected Highlight mHighlight;
    protected final float mDensity;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(mDensity);
        mLimitPaint.setStyle(Paint.Style.STROKE);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
    }

    public void setXAxisRenderer(MyXAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public Highlight getHighlight() {
        return mHighlight;
    }

    /** The ranges of the axes: what was set on them, else the data's. */
    protected void calcMinMax() {
        float xMin = mData == null ? 0f : mData.getXMin();
        float xMax = mData == null ? 0f : mData.getXMax();
        mXAxis.calculate(xMin, xMax);
        float yMin = mData == null ? 0f : mData.getYMin();
        float yMax = mData == null ? 0f : mData.getYMax();
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calcMinMax();
        float textSize = mAxisLeft.getTextSize() * mDensity;
        float left = mAxisLeft.isEnabled() ? textSize * 3 : 8 * mDensity;
        float right = mAxisRight.isEnabled() ? textSize * 3 : 8 * mDensity;
        float bottom = mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP ? textSize * 2 : 8 * mDensity;
        float top = mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? textSize * 2 : 8 * mDensity;
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, right, bottom);
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        drawYAxis(canvas, mAxisLeft, mLeftTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightTransformer, false);
        if (mData != null) drawData(canvas);
        drawHighlight(canvas);
        mXAxisRenderer.renderAxisLabels(canvas, mDensity);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer transformer, boolean leftSide) {
        if (!axis.isEnabled()) return;
        int count = Math.max(axis.getLabelCount(), 2);
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextSize(axis.getTextSize() * mDensity);
        mLabelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / (count - 1);
            float y = transformer.getPixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
            float x = leftSide ? mViewPortHandler.contentLeft() - 4 * mDensity : mViewPortHandler.contentRight() + 4 * mDensity;
            canvas.drawText(axis.getFormattedLabel(Math.round(value)), x, y + mLabelPaint.getTextSize() / 3, mLabelPaint);
        }
        for (LimitLine line : axis.getLimitLines()) {
            float y = transformer.getPixelY(line.getLimit());
            mLimitPaint.setColor(line.getLineColor());
            mLimitPaint.setStrokeWidth(line.getLineWidth() * mDensity);
            mLimitPaint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLimitPaint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) return;
        float x = mLeftTransformer.getPixelX(mHighlight.getX());
        canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
    }

    /** Draws the data sets into the content area. */
    protected abstract void drawData(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE && mDragEnabled) {
            selectNearest(mLeftTransformer.getValueX(event.getX()));
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Picks the entry nearest to x in any data set and tells the listener. */
    public void selectNearest(float x) {
        Entry best = null;
        int bestSet = -1;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e != null && (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x))) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            mHighlight = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (mSelectionListener != null) mSelectionListener.onValueSelected(best, mHighlight);
        }
        invalidate();
    }
}
