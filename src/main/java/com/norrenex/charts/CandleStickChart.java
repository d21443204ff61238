package com.norrenex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.norrenex.data.CandleData;
import com.norrenex.data.CandleDataSet;
import com.norrenex.data.CandleEntry;
import com.norrenex.utils.Transformer;

/**
 * Draws each candle as a shadow line from its low to its high and a body from open to close,
 * coloured by whether it rose, fell or stayed.
 */
public class CandleStickChart extends BarLineChartBase<CandleData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            CandleDataSet set = mData.getDataSetByIndex(s);
            Transformer t = getTransformer(set.getAxisDependency());
            float slot = Math.abs(t.getPixelX(1f) - t.getPixelX(0f));
            float half = slot * (1f - 2 * set.getBarSpace()) / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry e = set.getEntryForIndex(i);
                if (e == null || e.getHigh() == 0f && e.getLow() == 0f) continue;
                float x = t.getPixelX(e.getX());
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set.getShadowColor());
                mPaint.setStrokeWidth(set.getShadowWidth() * mDensity);
                canvas.drawLine(x, t.getPixelY(e.getHigh()), x, t.getPixelY(e.getLow()), mPaint);
                float open = t.getPixelY(e.getOpen());
                float close = t.getPixelY(e.getClose());
                if (e.getOpen() > e.getClose()) {
                    mPaint.setColor(set.getDecreasingColor());
                    mPaint.setStyle(set.getDecreasingPaintStyle());
                } else if (e.getOpen() < e.getClose()) {
                    mPaint.setColor(set.getIncreasingColor());
                    mPaint.setStyle(set.getIncreasingPaintStyle());
                } else {
                    mPaint.setColor(set.getNeutralColor());
                }
                canvas.drawRect(x - half, Math.min(open, close), x + half, Math.max(open, close), mPaint);
            }
        }
    }
}
