// Stand-in for MPAndroidChart 3.1 (PhilJay, JitPack only): the members the app calls; draws the data it is given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int barShadowColor = 0xFFD7D7D7;
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setBarShadowColor(int color) { barShadowColor = color; }

    public void setHighLightAlpha(int alpha) { highLightAlpha = alpha; }
}
