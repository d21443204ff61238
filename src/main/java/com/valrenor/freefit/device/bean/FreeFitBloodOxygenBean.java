package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A blood-oxygen reading from the watch.
 */
@Entity
public class FreeFitBloodOxygenBean {
    @Id(autoincrement = true)
    private Long id;
    private int bloodOxygen;
    private int month;
    private int day;
    private int hour;
    private int year;
    private String timeStr;
    @Unique
    private Long startTimeInMillis;
    private String address;
    private boolean isUploaded;
    private String dateStr;

    public FreeFitBloodOxygenBean(Long id, int bloodOxygen, int month, int day, int hour, int year, String timeStr, Long startTimeInMillis, String address, boolean isUploaded, String dateStr) {
        this.id = id;
        this.bloodOxygen = bloodOxygen;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.year = year;
        this.timeStr = timeStr;
        this.startTimeInMillis = startTimeInMillis;
        this.address = address;
        this.isUploaded = isUploaded;
        this.dateStr = dateStr;
    }

    public FreeFitBloodOxygenBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBloodOxygen() {
        return this.bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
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

    public String getDateStr() {
        return this.dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
