package com.valrenor.freefit.widget.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An X-axis formatter that also says how many labels its period has.
 */
public abstract class XValueFormatter extends ValueFormatter {

    /** The number of X labels (bars) of the period. */
    public abstract int getNumber();
}
