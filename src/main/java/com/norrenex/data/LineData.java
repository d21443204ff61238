package com.norrenex.data;

import com.norrenex.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The line sets of a line chart.
 */
public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
