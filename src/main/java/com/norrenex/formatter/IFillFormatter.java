package com.norrenex.formatter;

import com.norrenex.interfaces.dataprovider.LineDataProvider;
import com.norrenex.interfaces.datasets.ILineDataSet;

/**
 * Gives the y value down to which a line's fill reaches.
 */
public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
