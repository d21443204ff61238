package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One sleep segment: its type (1 awake, 2 light, 3 deep), start and length.
 */
@Entity
public class FreeFitSleepBean {
    @Id(autoincrement = true)
    private Long id;
    private int sleepTime;
    private int sleepType;
    @Unique
    private Long startTimeMillis;
    private int month;
    private int year;
    private String timeStr;
    private String address;
    private boolean isUploaded;

    public FreeFitSleepBean(Long id, int sleepTime, int sleepType, Long startTimeMillis, int month, int year, String timeStr, String address, boolean isUploaded) {
        this.id = id;
        this.sleepTime = sleepTime;
        this.sleepType = sleepType;
        this.startTimeMillis = startTimeMillis;
        this.month = month;
        this.year = year;
        this.timeStr = timeStr;
        this.address = address;
        this.isUploaded = isUploaded;
    }

    public FreeFitSleepBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSleepTime() {
        return this.sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getSleepType() {
        return this.sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public Long getStartTimeMillis() {
        return this.startTimeMillis;
    }

    public void setStartTimeMillis(Long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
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

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
}
