package com.norrenex.listener;

import com.norrenex.data.Entry;
import com.norrenex.highlight.Highlight;

/**
 * Told when the user picks a value on a chart, or taps where there is none.
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
