package com.norrenex.data;

/**
 * One candle: the highest and lowest value of a slot and its open and close. Its y is the middle
 * of high and low; data is the text of its time when it is one.
 */
public class CandleEntry extends Entry {
    private final float high;
    private final float low;
    private final float open;
    private final float close;

    public CandleEntry(float x, float high, float low, float open, float close, Object data) {
        super(x, (high + low) / 2f, data);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getOpen() {
        return open;
    }

    public float getClose() {
        return close;
    }

    public String getTimeStr() {
        return getData() instanceof String ? (String) getData() : null;
    }
}
