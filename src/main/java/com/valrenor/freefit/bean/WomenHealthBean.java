package com.valrenor.freefit.bean;

/**
 * The period settings sent to the watch: cycle and period length in days, the first day of the
 * last period, and the reminder switches (1 on, 0 off).
 */
public class WomenHealthBean {
    private int periodCycle;
    private int periodLength;
    private int year;
    private int month;
    private int day;
    private int deviceNotification;
    private int yiyundSwitch;
    private int periodSwitch;

    public int getPeriodCycle() {
        return periodCycle;
    }

    public void setPeriodCycle(int periodCycle) {
        this.periodCycle = periodCycle;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDeviceNotification() {
        return deviceNotification;
    }

    public void setDeviceNotification(int deviceNotification) {
        this.deviceNotification = deviceNotification;
    }

    public int getYiyundSwitch() {
        return yiyundSwitch;
    }

    public void setYiyundSwitch(int yiyundSwitch) {
        this.yiyundSwitch = yiyundSwitch;
    }

    public int getPeriodSwitch() {
        return periodSwitch;
    }

    public void setPeriodSwitch(int periodSwitch) {
        this.periodSwitch = periodSwitch;
    }
}
