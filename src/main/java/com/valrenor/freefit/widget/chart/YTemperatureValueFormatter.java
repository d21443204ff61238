package com.valrenor.freefit.widget.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Y labels of the temperature chart, in degrees Celsius with one decimal.
 */
public class YTemperatureValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.ENGLISH, "%.1f℃", value);
    }
}
