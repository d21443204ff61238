/*
 * Gathers one sport record: the summary values also found in FreeFitSportEndPacket1Bean, plus a
 * GPS flag, a heart-rate sampling interval, two string lists of heart-rate values and their times,
 * and a group number. It has only the default constructor and is filled through setters. The lists
 * are held by reference, and the time stamp is a long rather than the int used in the end-packet
 * bean.
 */
package com.valrenor.freefit.device.bean;

import java.util.List;

public class FreeFitSportPacketBean {
    /**
     * A long, so values beyond the int range fit; its unit is not set here.
     */
    private long timeStamp;
    private int sportModel;
    private int sportLength;
    private int avgRate;
    private int lowRate;
    private int highRate;
    private int sportCalorie;
    private int sportSteps;
    private int sportDistance;
    private int sportPace;
    private boolean hasGps;
    /**
     * Its unit, and how it relates to the two lists, are not defined in this class.
     */
    private int sportHeartRateInterval;
    /**
     * Null until setHeartRateList runs. Nothing keeps it the same length as heartRateTimeList, so
     * a caller that pairs them by index must check their sizes.
     */
    private List<String> heartRateList;
    private List<String> heartRateTimeList;
    /**
     * Its meaning is not defined here; it is an int left at 0 until set.
     */
    private int groupNumber;



    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getSportModel() {
        return this.sportModel;
    }

    public void setSportModel(int sportModel) {
        this.sportModel = sportModel;
    }

    public int getSportLength() {
        return this.sportLength;
    }

    public void setSportLength(int sportLength) {
        this.sportLength = sportLength;
    }

    public int getAvgRate() {
        return this.avgRate;
    }

    public void setAvgRate(int avgRate) {
        this.avgRate = avgRate;
    }

    public int getLowRate() {
        return this.lowRate;
    }

    public void setLowRate(int lowRate) {
        this.lowRate = lowRate;
    }

    public int getHighRate() {
        return this.highRate;
    }

    public void setHighRate(int highRate) {
        this.highRate = highRate;
    }

    public int getSportCalorie() {
        return this.sportCalorie;
    }

    public void setSportCalorie(int sportCalorie) {
        this.sportCalorie = sportCalorie;
    }

    public int getSportSteps() {
        return this.sportSteps;
    }

    public void setSportSteps(int sportSteps) {
        this.sportSteps = sportSteps;
    }

    public int getSportDistance() {
        return this.sportDistance;
    }

    public void setSportDistance(int sportDistance) {
        this.sportDistance = sportDistance;
    }

    public int getSportPace() {
        return this.sportPace;
    }

    public void setSportPace(int sportPace) {
        this.sportPace = sportPace;
    }

    /**
     * Named isHasGps because the boolean field is hasGps; the getter returns false until the flag
     * is set.
     */
    public boolean isHasGps() {
        return this.hasGps;
    }

    public void setHasGps(boolean hasGps) {
        this.hasGps = hasGps;
    }

    public int getSportHeartRateInterval() {
        return this.sportHeartRateInterval;
    }

    public void setSportHeartRateInterval(int sportHeartRateInterval) {
        this.sportHeartRateInterval = sportHeartRateInterval;
    }

    public List<String> getHeartRateList() {
        return this.heartRateList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here and
     * through getHeartRateList.
     */
    public void setHeartRateList(List<String> heartRateList) {
        this.heartRateList = heartRateList;
    }

    public List<String> getHeartRateTimeList() {
        return this.heartRateTimeList;
    }

    public void setHeartRateTimeList(List<String> heartRateTimeList) {
        this.heartRateTimeList = heartRateTimeList;
    }

    public int getGroupNumber() {
        return this.groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    /**
     * Prints the lists with their own toString, so an unset list appears as null.
     */
    @Override
    public String toString() {
        return "FreeFitSportPacketBean{" +
                "timeStamp=" + timeStamp +
                ", sportModel=" + sportModel +
                ", sportLength=" + sportLength +
                ", avgRate=" + avgRate +
                ", lowRate=" + lowRate +
                ", highRate=" + highRate +
                ", sportCalorie=" + sportCalorie +
                ", sportSteps=" + sportSteps +
                ", sportDistance=" + sportDistance +
                ", sportPace=" + sportPace +
                ", groupNumber=" + groupNumber +
                ", hasGps=" + hasGps +
                ", sportHeartRateInterval=" + sportHeartRateInterval +
                ", heartRateList=" + heartRateList +
                ", heartRateTimeList=" + heartRateTimeList +
                '}';
    }
}
