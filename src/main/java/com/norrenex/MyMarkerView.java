package com.norrenex;

import android.content.Context;
import android.view.View;

import com.norrenex.charts.Chart;

/**
 * The marker a line chart shows at the picked value; valOfFrequency is the spacing of the values
 * it marks.
 */
public class MyMarkerView extends View {
    private final int valOfFrequency;
    private Chart<?> chart;

    public MyMarkerView(Context context, int valOfFrequency) {
        super(context);
        this.valOfFrequency = valOfFrequency;
    }

    public void setChartView(Chart<?> chart) {
        this.chart = chart;
    }
}
