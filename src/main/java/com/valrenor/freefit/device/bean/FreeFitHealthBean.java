package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A women's-health record of one period.
 */
@Entity
public class FreeFitHealthBean {
    @Id(autoincrement = true)
    private Long id;
    private String firstDay;
    private String endDay;
    private int periodLength;
    private int periodCycle;
    private String ovulation;
    private String yiyun;
    private String period;
    private String year;
    private String month;
    private String blood;
    private String keenlyFeel;
    private String mood;
    private String healthStatus;

    public FreeFitHealthBean(Long id, String firstDay, String endDay, int periodLength, int periodCycle, String ovulation, String yiyun, String period, String year, String month, String blood, String keenlyFeel, String mood, String healthStatus) {
        this.id = id;
        this.firstDay = firstDay;
        this.endDay = endDay;
        this.periodLength = periodLength;
        this.periodCycle = periodCycle;
        this.ovulation = ovulation;
        this.yiyun = yiyun;
        this.period = period;
        this.year = year;
        this.month = month;
        this.blood = blood;
        this.keenlyFeel = keenlyFeel;
        this.mood = mood;
        this.healthStatus = healthStatus;
    }

    public FreeFitHealthBean() {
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

    public String getEndDay() {
        return this.endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public int getPeriodLength() {
        return this.periodLength;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public int getPeriodCycle() {
        return this.periodCycle;
    }

    public void setPeriodCycle(int periodCycle) {
        this.periodCycle = periodCycle;
    }

    public String getOvulation() {
        return this.ovulation;
    }

    public void setOvulation(String ovulation) {
        this.ovulation = ovulation;
    }

    public String getYiyun() {
        return this.yiyun;
    }

    public void setYiyun(String yiyun) {
        this.yiyun = yiyun;
    }

    public String getPeriod() {
        return this.period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return this.month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getBlood() {
        return this.blood;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public String getKeenlyFeel() {
        return this.keenlyFeel;
    }

    public void setKeenlyFeel(String keenlyFeel) {
        this.keenlyFeel = keenlyFeel;
    }

    public String getMood() {
        return this.mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getHealthStatus() {
        return this.healthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        this.healthStatus = healthStatus;
    }
}
