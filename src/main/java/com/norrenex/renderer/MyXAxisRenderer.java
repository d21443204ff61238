package com.norrenex.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.norrenex.components.XAxis;
import com.norrenex.utils.Transformer;
import com.norrenex.utils.ViewPortHandler;

/**
 * Draws the labels of the x axis under the content area, one per label position, with the text
 * the axis formatter gives; empty texts are skipped. The first and last label are kept inside the
 * view when the axis asks to avoid clipping.
 */
public class MyXAxisRenderer {
    private final ViewPortHandler mViewPortHandler;
    private final XAxis mXAxis;
    private final Transformer mTransformer;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTransformer = transformer;
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void renderAxisLabels(Canvas c, float density) {
        if (!mXAxis.isEnabled()) return;
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTextSize(mXAxis.getTextSize() * density);
        int count = Math.max(mXAxis.getLabelCount(), 2);
        float min = mXAxis.mAxisMinimum;
        float max = mXAxis.mAxisMaximum;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float y = top ? mViewPortHandler.contentTop() - 4 * density
                : mViewPortHandler.contentBottom() + mLabelPaint.getTextSize() + 4 * density;
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            String text = mXAxis.getFormattedLabel(value);
            if (text == null || text.isEmpty()) continue;
            float x = mTransformer.getPixelX(value);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mLabelPaint.measureText(text) / 2f;
                x = Math.max(half, Math.min(x, mViewPortHandler.getChartWidth() - half));
            }
            c.drawText(text, x, y, mLabelPaint);
        }
    }
}
