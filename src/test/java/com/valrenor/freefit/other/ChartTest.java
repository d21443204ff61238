package com.valrenor.freefit.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.norrenex.MyLineChartUtils;
import com.norrenex.charts.LineChart;
import com.norrenex.data.Entry;
import com.norrenex.data.LineData;
import com.norrenex.data.LineDataSet;
import com.norrenex.highlight.Highlight;
import com.norrenex.listener.OnChartValueSelectedListener;
import com.norrenex.utils.Fill;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void aWeekOfHeartRatesIsDrawnInSevenSlotsAndATapPicksTheNearestDay() {
        Activity activity = screens.open(Activity.class).get();
        LineChart chart = new LineChart(activity);
        List<Entry> values = new ArrayList<>();
        values.add(new Entry(1, 72f, "Tue", "bpm"));
        values.add(new Entry(4, 90f, "Fri", "bpm"));
        MyLineChartUtils.getInstance(activity).drawLineChart(chart, values, Color.RED, R.mipmap.back,
                null, "2026-12-14", 80f, Fill.FORMATTER.WEEK, LineDataSet.Mode.LINEAR);

        LineData data = chart.getData();
        assertEquals(7, data.getDataSetByIndex(0).getEntryCount());
        assertEquals(91f, chart.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals(71f, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(activity.getString(R.string.chart_friday), chart.getXAxis().getFormattedLabel(4f));

        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 700, 400);
        Bitmap bitmap = Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // The set is bound to the left axis, as the target line is; its line and circles are red where Friday's value stands.
        float x = chart.getTransformer(com.norrenex.components.YAxis.AxisDependency.LEFT).getPixelX(4f);
        float y = chart.getTransformer(com.norrenex.components.YAxis.AxisDependency.LEFT).getPixelY(90f);
        int pixel = bitmap.getPixel(Math.round(x), Math.round(y));
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 100);

        AtomicReference<Entry> picked = new AtomicReference<>();
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                picked.set(e);
            }

            @Override
            public void onNothingSelected() {
            }
        });
        chart.selectNearest(3.7f);
        assertNotNull(picked.get());
        assertEquals("Fri", picked.get().time);
        assertEquals(90f, picked.get().getY(), 0f);
    }

    @Test
    public void aChangedTargetReplacesTheOldTargetLine() {
        Activity activity = screens.open(Activity.class).get();
        LineChart chart = new LineChart(activity);
        List<Entry> values = new ArrayList<>();
        values.add(new Entry(1, 72f, "Tue", "bpm"));
        MyLineChartUtils.getInstance(activity).drawLineChart(chart, values, Color.RED, R.mipmap.back,
                null, "2026-12-14", 80f, Fill.FORMATTER.WEEK, LineDataSet.Mode.LINEAR);
        MyLineChartUtils.getInstance(activity).drawLineChart(chart, values, Color.RED, R.mipmap.back,
                null, "2026-12-14", 75f, Fill.FORMATTER.WEEK, LineDataSet.Mode.LINEAR);

        assertEquals(1, chart.getAxisLeft().getLimitLines().size());
        assertEquals(75f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
    }
}
