package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "blood_sugar_table")
public class BloodSugarBean {

    @Id(autoincrement = true)
    private Long id;
    private String morningBeforeTime;
    private String morningBeforeNum;
    private String morningEndTime;
    private String morningEndNum;
    private String lunchBeforeTime;
    private String lunchBeforeNum;
    private String lunchEndTime;
    private String lunchEndNum;
    private String dinnerBeforeTime;
    private String dinnerBeforeNum;
    private String dinnerEndTime;
    private String dinnerEndNum;
    private String beforeBedTime;
    private String beforeBedNum;
    private String beforeDawnTime;
    private String beforeDawnNum;

    private boolean isUploaded;


    @Generated(hash = 905591691)
    public BloodSugarBean(Long id, String morningBeforeTime,
            String morningBeforeNum, String morningEndTime, String morningEndNum,
            String lunchBeforeTime, String lunchBeforeNum, String lunchEndTime,
            String lunchEndNum, String dinnerBeforeTime, String dinnerBeforeNum,
            String dinnerEndTime, String dinnerEndNum, String beforeBedTime,
            String beforeBedNum, String beforeDawnTime, String beforeDawnNum,
            boolean isUploaded) {
        this.id = id;
        this.morningBeforeTime = morningBeforeTime;
        this.morningBeforeNum = morningBeforeNum;
        this.morningEndTime = morningEndTime;
        this.morningEndNum = morningEndNum;
        this.lunchBeforeTime = lunchBeforeTime;
        this.lunchBeforeNum = lunchBeforeNum;
        this.lunchEndTime = lunchEndTime;
        this.lunchEndNum = lunchEndNum;
        this.dinnerBeforeTime = dinnerBeforeTime;
        this.dinnerBeforeNum = dinnerBeforeNum;
        this.dinnerEndTime = dinnerEndTime;
        this.dinnerEndNum = dinnerEndNum;
        this.beforeBedTime = beforeBedTime;
        this.beforeBedNum = beforeBedNum;
        this.beforeDawnTime = beforeDawnTime;
        this.beforeDawnNum = beforeDawnNum;
        this.isUploaded = isUploaded;
    }

    @Generated(hash = 141507028)
    public BloodSugarBean() {
    }


    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public String getMorningBeforeTime() {
        return this.morningBeforeTime;
    }


    public void setMorningBeforeTime(String morningBeforeTime) {
        this.morningBeforeTime = morningBeforeTime;
    }


    public String getMorningBeforeNum() {
        return this.morningBeforeNum;
    }


    public void setMorningBeforeNum(String morningBeforeNum) {
        this.morningBeforeNum = morningBeforeNum;
    }


    public String getMorningEndTime() {
        return this.morningEndTime;
    }


    public void setMorningEndTime(String morningEndTime) {
        this.morningEndTime = morningEndTime;
    }


    public String getMorningEndNum() {
        return this.morningEndNum;
    }


    public void setMorningEndNum(String morningEndNum) {
        this.morningEndNum = morningEndNum;
    }


    public String getLunchBeforeTime() {
        return this.lunchBeforeTime;
    }


    public void setLunchBeforeTime(String lunchBeforeTime) {
        this.lunchBeforeTime = lunchBeforeTime;
    }


    public String getLunchBeforeNum() {
        return this.lunchBeforeNum;
    }


    public void setLunchBeforeNum(String lunchBeforeNum) {
        this.lunchBeforeNum = lunchBeforeNum;
    }


    public String getLunchEndTime() {
        return this.lunchEndTime;
    }


    public void setLunchEndTime(String lunchEndTime) {
        this.lunchEndTime = lunchEndTime;
    }


    public String getLunchEndNum() {
        return this.lunchEndNum;
    }


    public void setLunchEndNum(String lunchEndNum) {
        this.lunchEndNum = lunchEndNum;
    }


    public String getBeforeBedTime() {
        return this.beforeBedTime;
    }


    public void setBeforeBedTime(String beforeBedTime) {
        this.beforeBedTime = beforeBedTime;
    }


    public String getBeforeBedNum() {
        return this.beforeBedNum;
    }


    public void setBeforeBedNum(String beforeBedNum) {
        this.beforeBedNum = beforeBedNum;
    }


    public String getBeforeDawnTime() {
        return this.beforeDawnTime;
    }


    public void setBeforeDawnTime(String beforeDawnTime) {
        this.beforeDawnTime = beforeDawnTime;
    }


    public String getBeforeDawnNum() {
        return this.beforeDawnNum;
    }


    public void setBeforeDawnNum(String beforeDawnNum) {
        this.beforeDawnNum = beforeDawnNum;
    }


    public boolean getIsUploaded() {
        return this.isUploaded;
    }


    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }


    public String getDinnerBeforeTime() {
        return this.dinnerBeforeTime;
    }


    public void setDinnerBeforeTime(String dinnerBeforeTime) {
        this.dinnerBeforeTime = dinnerBeforeTime;
    }


    public String getDinnerBeforeNum() {
        return this.dinnerBeforeNum;
    }


    public void setDinnerBeforeNum(String dinnerBeforeNum) {
        this.dinnerBeforeNum = dinnerBeforeNum;
    }


    public String getDinnerEndTime() {
        return this.dinnerEndTime;
    }


    public void setDinnerEndTime(String dinnerEndTime) {
        this.dinnerEndTime = dinnerEndTime;
    }


    public String getDinnerEndNum() {
        return this.dinnerEndNum;
    }


    public void setDinnerEndNum(String dinnerEndNum) {
        this.dinnerEndNum = dinnerEndNum;
    }



}
