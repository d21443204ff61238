/*
 * Mutable holder for a temperature value together with an int time and a month-day string, read
 * and replaced through plain getters and setters.
 */
package com.norrenex.temperature;

public class TemperBean {
    private float temper;
    private int time;
    private String mMonthDay;

    public TemperBean(float temper,int time,String mMonthDay) {
        this.temper = temper;
        this.time = time;
        this.mMonthDay = mMonthDay;
    }

    public float getTemper() {
        return temper;
    }

    public void setTemper(float temper) {
        this.temper = temper;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getmMonthDay() {
        return mMonthDay;
    }

    public void setmMonthDay(String mMonthDay) {
        this.mMonthDay = mMonthDay;
    }
}
