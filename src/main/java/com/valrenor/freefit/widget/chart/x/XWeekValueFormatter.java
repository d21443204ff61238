package com.valrenor.freefit.widget.chart.x;

import com.valrenor.freefit.widget.chart.XValueFormatter;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * X labels of a week: one bar per day, Monday first, with the short day names.
 */
public class XWeekValueFormatter extends XValueFormatter {
    private final String[] days;

    public XWeekValueFormatter() {
        String[] weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        // getShortWeekdays is indexed by Calendar.SUNDAY (1) .. Calendar.SATURDAY (7).
        days = new String[]{weekdays[2], weekdays[3], weekdays[4], weekdays[5], weekdays[6], weekdays[7], weekdays[1]};
    }

    @Override
    public int getNumber() {
        return 7;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        return index >= 0 && index < days.length ? days[index] : "";
    }
}
