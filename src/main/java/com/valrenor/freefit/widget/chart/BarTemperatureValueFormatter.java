package com.valrenor.freefit.widget.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The value label over each temperature bar, written as the Y axis writes it.
 */
public class BarTemperatureValueFormatter extends ValueFormatter {
    private final ValueFormatter yValueFormatter;

    public BarTemperatureValueFormatter(ValueFormatter yValueFormatter) {
        this.yValueFormatter = yValueFormatter;
    }

    @Override
    public String getFormattedValue(float value) {
        return yValueFormatter.getFormattedValue(value);
    }
}
