package com.norrenex.formatter;

import com.norrenex.components.AxisBase;

/**
 * Gives the text of an axis label for a value.
 */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
