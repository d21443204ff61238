package com.valrenor.freefit.widget.chart.x;

import com.valrenor.freefit.widget.chart.XValueFormatter;

/**
 * X labels of a month: one bar per day, labelled 1 to 31.
 */
public class XMonthValueFormatter extends XValueFormatter {

    @Override
    public int getNumber() {
        return 31;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value + 1);
    }
}
