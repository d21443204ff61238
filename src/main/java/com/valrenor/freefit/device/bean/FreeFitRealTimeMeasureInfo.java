package com.valrenor.freefit.device.bean;

/**
 * The watch's real-time measuring switch: what it measures and whether it is on.
 */
public class FreeFitRealTimeMeasureInfo {
    public enum MeasureType {
        HEART_RATE, BLOOD_PRESSURE, BLOOD_OXYGEN, ALL
    }

    private MeasureType measureType;
    private boolean open;

    public MeasureType getMeasureType() {
        return measureType;
    }

    public void setMeasureType(MeasureType measureType) {
        this.measureType = measureType;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
