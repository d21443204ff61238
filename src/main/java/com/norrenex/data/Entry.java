package com.norrenex.data;

/**
 * One value of a chart at x. index is its x slot; time and unit are what the selection header
 * shows for it.
 */
public class Entry {
    private float x;
    private float y;
    private Object data;
    public int index;
    public String time;
    public String unit;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
        this.index = (int) x;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Entry(int index, float y, String time, String unit) {
        this(index, y);
        this.time = time;
        this.unit = unit;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
