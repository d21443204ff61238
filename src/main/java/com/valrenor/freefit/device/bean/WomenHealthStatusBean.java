package com.valrenor.freefit.device.bean;

/**
 * One day's state in the women's health calendar: 0 predicted period, 1 period, 2 fertile days,
 * 3 ovulation day, 4 safe days.
 */
public class WomenHealthStatusBean {
    private final int status;

    public WomenHealthStatusBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
