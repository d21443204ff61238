/*
 * Holds the summary of a finished sport session: time stamp, mode, length, average, lowest and
 * highest heart rate, calories, steps, distance and pace. It has only the default constructor, so
 * every field is 0 until its setter runs.
 */
package com.valrenor.freefit.device.bean;

public class FreeFitSportEndPacket1Bean {
    /**
     * An int, so it holds at most 2147483647, whereas the long field in FreeFitSportPacketBean has
     * no such limit. Its unit is not set here.
     */
    private int timeStamp;
    private int sportModel;
    private int sportLength;
    /**
     * Average, lowest and highest rates are stored independently, with no ordering check.
     */
    private int avgRate;
    private int lowRate;
    private int highRate;
    private int sportCalorie;
    private int sportSteps;
    /**
     * FreeFitSportEndPacket2Bean also carries distance and pace.
     */
    private int sportDistance;
    private int sportPace;



    public int getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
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
}
