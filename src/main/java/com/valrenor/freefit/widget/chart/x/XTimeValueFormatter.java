package com.valrenor.freefit.widget.chart.x;

import com.valrenor.freefit.widget.chart.XValueFormatter;

import java.util.Locale;

/**
 * X labels of a day: one bar per hour, labelled 00:00 to 23:00.
 */
public class XTimeValueFormatter extends XValueFormatter {

    @Override
    public int getNumber() {
        return 24;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.ENGLISH, "%02d:00", (int) value);
    }
}
