package com.valrenor.freefit.device.bean;

/**
 * A real-time sport reading from the watch: heart rate and steps.
 */
public class FreeFitSportBean {
    private int heartRate;
    private int steps;

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
