package com.norrenex.interfaces.datasets;

import com.norrenex.data.Entry;

/**
 * A data set drawn as a line.
 */
public interface ILineDataSet extends IDataSet<Entry> {
}
