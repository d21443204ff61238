package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A combined heart-rate, blood-pressure and blood-oxygen sample from the watch.
 */
@Entity
public class FreeFitHeartBloodOxygen {
    @Id(autoincrement = true)
    private Long id;
    private int heartRate;
    private int highBloodPressure;
    private int lowBloodPressure;
    private int bloodOxygen;
    private long timeInMillis;
    private String address;
    private boolean isUploaded;

    public FreeFitHeartBloodOxygen(Long id, int heartRate, int highBloodPressure, int lowBloodPressure, int bloodOxygen, long timeInMillis, String address, boolean isUploaded) {
        this.id = id;
        this.heartRate = heartRate;
        this.highBloodPressure = highBloodPressure;
        this.lowBloodPressure = lowBloodPressure;
        this.bloodOxygen = bloodOxygen;
        this.timeInMillis = timeInMillis;
        this.address = address;
        this.isUploaded = isUploaded;
    }

    public FreeFitHeartBloodOxygen() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHighBloodPressure() {
        return this.highBloodPressure;
    }

    public void setHighBloodPressure(int highBloodPressure) {
        this.highBloodPressure = highBloodPressure;
    }

    public int getLowBloodPressure() {
        return this.lowBloodPressure;
    }

    public void setLowBloodPressure(int lowBloodPressure) {
        this.lowBloodPressure = lowBloodPressure;
    }

    public int getBloodOxygen() {
        return this.bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public long getTimeInMillis() {
        return this.timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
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
