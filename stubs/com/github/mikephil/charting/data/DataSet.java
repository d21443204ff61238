// Stand-in for MPAndroidChart 3.1 (PhilJay, JitPack only): the members the app calls; draws the data it is given.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private ValueFormatter valueFormatter;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);
    private boolean highlightEnabled = true;

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public List<T> getValues() { return mEntries; }

    public void setValues(List<T> values) { mEntries = values != null ? values : new ArrayList<>(); }

    @Override
    public int getEntryCount() { return mEntries.size(); }

    @Override
    public T getEntryForIndex(int index) { return mEntries.get(index); }

    public boolean addEntry(T e) { return mEntries.add(e); }

    public void clear() { mEntries.clear(); }

    public void notifyDataSetChanged() {
    }

    @Override
    public String getLabel() { return label; }

    @Override
    public int getColor() { return colors.get(0); }

    @Override
    public int getColor(int index) { return colors.get(index % colors.size()); }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public List<Integer> getColors() { return colors; }

    public void setColors(List<Integer> colors) {
        this.colors = colors != null && !colors.isEmpty() ? colors : this.colors;
    }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) list.add(c);
        setColors(list);
    }

    @Override
    public boolean isDrawValuesEnabled() { return drawValues; }

    @Override
    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    public boolean isDrawIconsEnabled() { return drawIcons; }

    public MPPointF getIconsOffset() { return iconsOffset; }

    public void setIconsOffset(MPPointF offset) { iconsOffset = offset; }

    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }

    public boolean isHighlightEnabled() { return highlightEnabled; }

    @Override
    public ValueFormatter getValueFormatter() { return valueFormatter; }

    @Override
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }

    @Override
    public void setValueTextColor(int color) { valueTextColor = color; }

    @Override
    public int getValueTextColor() { return valueTextColor; }

    @Override
    public void setValueTextSize(float size) { valueTextSize = size; }

    @Override
    public float getValueTextSize() { return valueTextSize; }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mEntries) min = Math.min(min, e.getY());
        return mEntries.isEmpty() ? 0f : min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mEntries) max = Math.max(max, e.getY());
        return mEntries.isEmpty() ? 0f : max;
    }

    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : mEntries) min = Math.min(min, e.getX());
        return mEntries.isEmpty() ? 0f : min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mEntries) max = Math.max(max, e.getX());
        return mEntries.isEmpty() ? 0f : max;
    }
}
