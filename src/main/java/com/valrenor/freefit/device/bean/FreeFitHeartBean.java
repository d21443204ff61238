package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A heart-rate reading from the watch.
 */
@Entity
public class FreeFitHeartBean {
    @Id(autoincrement = true)
    private Long id;
    private int heart;
    private int heartType;
    private int maxHeartRate;
    private int minHeartRate;
    private int avgHeartRate;
    private int month;
    private int day;
    private int hour;
    private int year;
    private String timeStr;
    private Long timeMillis;
    private String address;
    private boolean isUploaded;
    private String dateStr;

    public FreeFitHeartBean(Long id, int heart, int heartType, int maxHeartRate, int minHeartRate, int avgHeartRate, int month, int day, int hour, int year, String timeStr, Long timeMillis, String address, boolean isUploaded, String dateStr) {
        this.id = id;
        this.heart = heart;
        this.heartType = heartType;
        this.maxHeartRate = maxHeartRate;
        this.minHeartRate = minHeartRate;
        this.avgHeartRate = avgHeartRate;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.year = year;
        this.timeStr = timeStr;
        this.timeMillis = timeMillis;
        this.address = address;
        this.isUploaded = isUploaded;
        this.dateStr = dateStr;
    }

    public FreeFitHeartBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHeart() {
        return this.heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getHeartType() {
        return this.heartType;
    }

    public void setHeartType(int heartType) {
        this.heartType = heartType;
    }

    public int getMaxHeartRate() {
        return this.maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeartRate() {
        return this.minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getAvgHeartRate() {
        return this.avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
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

    public Long getTimeMillis() {
        return this.timeMillis;
    }

    public void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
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
