package com.norrenex.interfaces.dataprovider;

import com.norrenex.data.LineData;

/**
 * A chart that holds line data.
 */
public interface LineDataProvider {
    LineData getLineData();
}
