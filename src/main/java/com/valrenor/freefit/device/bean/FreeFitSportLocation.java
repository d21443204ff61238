package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One track point of a workout.
 */
@Entity
public class FreeFitSportLocation {
    @Id(autoincrement = true)
    private Long id;
    private long userId;
    private double lat;
    private double lng;
    private long startTimeInMills;
    private boolean isUploaded;

    public FreeFitSportLocation(Long id, long userId, double lat, double lng, long startTimeInMills, boolean isUploaded) {
        this.id = id;
        this.userId = userId;
        this.lat = lat;
        this.lng = lng;
        this.startTimeInMills = startTimeInMills;
        this.isUploaded = isUploaded;
    }

    public FreeFitSportLocation() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getStartTimeInMills() {
        return this.startTimeInMills;
    }

    public void setStartTimeInMills(long startTimeInMills) {
        this.startTimeInMills = startTimeInMills;
    }

    public boolean getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
}
