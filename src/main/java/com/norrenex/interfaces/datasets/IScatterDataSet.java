package com.norrenex.interfaces.datasets;

import com.norrenex.data.Entry;

/**
 * A data set drawn as single shapes.
 */
public interface IScatterDataSet extends IDataSet<Entry> {
}
