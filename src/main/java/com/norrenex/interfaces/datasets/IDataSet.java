package com.norrenex.interfaces.datasets;

import com.norrenex.components.YAxis;
import com.norrenex.data.Entry;

/**
 * A labelled list of entries drawn in one style.
 */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getColor();

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawValuesEnabled();
}
