package com.norrenex.data;

import java.util.Arrays;

/**
 * The candle sets of a candle-stick chart.
 */
public class CandleData extends ChartData<CandleDataSet> {
    public CandleData(CandleDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
