/*
 * Collects one set of health readings: current, average, highest and lowest heart rate, both blood
 * pressure values, blood oxygen and blood sugar. There is no explicit constructor, so everything
 * starts at zero and is filled through setters; toString prints all eight fields.
 */
package com.valrenor.freefit.device.bean;

public class FreeFitRealTimeHeartRate {
    /**
     * No check ties the readings together: lowHeartRate, avgHeartRate and highHeartRate are stored
     * as given, even if they are out of order.
     */
    private int heartRate;
    /**
     * High and low pressure are separate fields; the class neither compares them nor limits their
     * range.
     */
    private int highBloodPressure;
    private int lowBloodPressure;
    /**
     * An int, so any fraction in the source value must be dropped or rounded before it is set.
     */
    private int bloodOxygen;
    private int avgHeartRate;
    private int highHeartRate;
    private int lowHeartRate;
    /**
     * The only double here, so it can hold a fractional reading; it starts at 0.0.
     */
    private double bloodSugar;



    public int getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHighBloodPressure() {
        return this.highBloodPressure;
    }

    public void setHighBloodPressure(int highBloodPressure) {
        this.highBloodPressure = highBloodPressure;
    }

    public int getLowBloodPressure() {
        return this.lowBloodPressure;
    }

    public void setLowBloodPressure(int lowBloodPressure) {
        this.lowBloodPressure = lowBloodPressure;
    }

    public int getBloodOxygen() {
        return this.bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public int getAvgHeartRate() {
        return this.avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getHighHeartRate() {
        return this.highHeartRate;
    }

    public void setHighHeartRate(int highHeartRate) {
        this.highHeartRate = highHeartRate;
    }

    public int getLowHeartRate() {
        return this.lowHeartRate;
    }

    public void setLowHeartRate(int lowHeartRate) {
        this.lowHeartRate = lowHeartRate;
    }

    public double getBloodSugar() {
        return this.bloodSugar;
    }

    public void setBloodSugar(double bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    @Override
    public String toString() {
        return "FreeFitRealTimeHeartRate{" +
                "heartRate=" + heartRate +
                ", highBloodPressure=" + highBloodPressure +
                ", lowBloodPressure=" + lowBloodPressure +
                ", bloodOxygen=" + bloodOxygen +
                ", avgHeartRate=" + avgHeartRate +
                ", highHeartRate=" + highHeartRate +
                ", lowHeartRate=" + lowHeartRate +
                ", bloodSugar=" + bloodSugar +
                '}';
    }
}
