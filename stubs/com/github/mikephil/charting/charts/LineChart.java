// Stand-in for MPAndroidChart 3.1 (PhilJay, JitPack only): the members the app calls; draws the data it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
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
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        float minX = minX(), maxX = maxX(), minY = minY(), maxY = maxY();
        if (maxX <= minX || maxY <= minY) return;
        float sx = (right - left) / (maxX - minX), sy = (bottom - top) / (maxY - minY);
        mDataPaint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : mData.getDataSets()) {
            mDataPaint.setColor(set.getColor());
            Entry prev = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - minX) * sx, y = bottom - (e.getY() - minY) * sy;
                if (prev != null) {
                    canvas.drawLine(left + (prev.getX() - minX) * sx, bottom - (prev.getY() - minY) * sy, x, y, mDataPaint);
                }
                if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()) {
                    canvas.drawCircle(x, y, ((LineDataSet) set).getCircleRadius(), mDataPaint);
                }
                prev = e;
            }
        }
    }
}
