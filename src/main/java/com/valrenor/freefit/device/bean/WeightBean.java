package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A weight the user typed in.
 */
@Entity
public class WeightBean {
    @Id(autoincrement = true)
    private Long id;
    private float weight;
    private int month;
    private int day;
    private int hour;
    private int year;
    private String timeStr;
    private Long startTimeInMillis;
    private boolean isUploaded;

    public WeightBean(Long id, float weight, int month, int day, int hour, int year, String timeStr, Long startTimeInMillis, boolean isUploaded) {
        this.id = id;
        this.weight = weight;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.year = year;
        this.timeStr = timeStr;
        this.startTimeInMillis = startTimeInMillis;
        this.isUploaded = isUploaded;
    }

    public WeightBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return this.hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getTimeStr() {
        return this.timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public Long getStartTimeInMillis() {
        return this.startTimeInMillis;
    }

    public void setStartTimeInMillis(Long startTimeInMillis) {
        this.startTimeInMillis = startTimeInMillis;
    }

    public boolean getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
}
