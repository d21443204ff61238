package com.valrenor.freefit.widget.chart.x;

import com.valrenor.freefit.widget.chart.XValueFormatter;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * X labels of a year: one bar per month, with the short month names.
 */
public class XYearValueFormatter extends XValueFormatter {
    private final String[] months = DateFormatSymbols.getInstance(Locale.getDefault()).getShortMonths();

    @Override
    public int getNumber() {
        return 12;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        return index >= 0 && index < 12 ? months[index] : "";
    }
}
