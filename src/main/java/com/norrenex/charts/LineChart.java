package com.norrenex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.norrenex.data.Entry;
import com.norrenex.data.LineData;
import com.norrenex.data.LineDataSet;
import com.norrenex.interfaces.dataprovider.LineDataProvider;
import com.norrenex.interfaces.datasets.ILineDataSet;
import com.norrenex.utils.Transformer;

/**
 * Draws each line set as a line through its entries (straight, stepped or curved by its mode),
 * with the fill below it down to the fill formatter's value and the circles at its points.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet iSet = mData.getDataSetByIndex(s);
            if (!(iSet instanceof LineDataSet) || iSet.getEntryCount() == 0) continue;
            LineDataSet set = (LineDataSet) iSet;
            Transformer t = getTransformer(set.getAxisDependency());
            Path line = linePath(set, t);
            if (set.isDrawFilledEnabled()) drawFill(canvas, set, t, line);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(line, mLinePaint);
            if (set.isDrawCirclesEnabled()) drawCircles(canvas, set, t);
        }
    }

    private Path linePath(LineDataSet set, Transformer t) {
        Path path = new Path();
        Entry prev = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null) continue;
            float x = t.getPixelX(e.getX());
            float y = t.getPixelY(e.getY());
            if (prev == null) {
                path.moveTo(x, y);
            } else {
                float px = t.getPixelX(prev.getX());
                float py = t.getPixelY(prev.getY());
                switch (set.getMode()) {
                    case STEPPED:
                        path.lineTo(x, py);
                        path.lineTo(x, y);
                        break;
                    case CUBIC_BEZIER:
                    case HORIZONTAL_BEZIER:
                        float mid = (px + x) / 2f;
                        path.cubicTo(mid, py, mid, y, x, y);
                        break;
                    default:
                        path.lineTo(x, y);
                }
            }
            prev = e;
        }
        return path;
    }

    private void drawFill(Canvas canvas, LineDataSet set, Transformer t, Path line) {
        float fillY = set.getFillFormatter() != null
                ? set.getFillFormatter().getFillLinePosition(set, this)
                : getAxis(set.getAxisDependency()).getAxisMinimum();
        Path fill = new Path(line);
        float bottom = t.getPixelY(fillY);
        fill.lineTo(t.getPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
        fill.lineTo(t.getPixelX(set.getEntryForIndex(0).getX()), bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(canvas);
            canvas.restore();
        } else {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setAlpha(85);
            canvas.drawPath(fill, mLinePaint);
            mLinePaint.setAlpha(255);
        }
    }

    private void drawCircles(Canvas canvas, LineDataSet set, Transformer t) {
        float radius = set.getCircleRadius() * mDensity;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null) continue;
            float x = t.getPixelX(e.getX());
            float y = t.getPixelY(e.getY());
            mCirclePaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, mCirclePaint);
            if (set.isDrawCircleHoleEnabled()) {
                mCirclePaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, radius / 2f, mCirclePaint);
            }
        }
    }
}
