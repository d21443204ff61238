package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A predicted period start (women's health reminder).
 */
@Entity
public class WoMenHealthBean {
    @Id(autoincrement = true)
    private Long id;
    private String firstDay;
    private int periodCycle;
    private int periodLength;
    private int year;
    private int month;

    public WoMenHealthBean(Long id, String firstDay, int periodCycle, int periodLength, int year, int month) {
        this.id = id;
        this.firstDay = firstDay;
        this.periodCycle = periodCycle;
        this.periodLength = periodLength;
        this.year = year;
        this.month = month;
    }

    public WoMenHealthBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirstDay() {
        return this.firstDay;
    }

    public void setFirstDay(String firstDay) {
        this.firstDay = firstDay;
    }

    public int getPeriodCycle() {
        return this.periodCycle;
    }

    public void setPeriodCycle(int periodCycle) {
        this.periodCycle = periodCycle;
    }

    public int getPeriodLength() {
        return this.periodLength;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
