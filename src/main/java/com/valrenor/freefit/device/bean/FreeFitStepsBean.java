package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Steps, calories and distance for one day (type 1) or one hour (type 0).
 */
@Entity
public class FreeFitStepsBean {
    @Id(autoincrement = true)
    private Long id;
    private int steps;
    private int calorie;
    private int distance;
    private int type;
    private String time;
    private Long timeInMillis;
    private int month;
    private int year;
    private String address;
    private boolean isUploaded;

    public FreeFitStepsBean(Long id, int steps, int calorie, int distance, int type, String time, Long timeInMillis, int month, int year, String address, boolean isUploaded) {
        this.id = id;
        this.steps = steps;
        this.calorie = calorie;
        this.distance = distance;
        this.type = type;
        this.time = time;
        this.timeInMillis = timeInMillis;
        this.month = month;
        this.year = year;
        this.address = address;
        this.isUploaded = isUploaded;
    }

    public FreeFitStepsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSteps() {
        return this.steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getTimeInMillis() {
        return this.timeInMillis;
    }

    public void setTimeInMillis(Long timeInMillis) {
        this.timeInMillis = timeInMillis;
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
