/*
 * Holds one set of workout readings as plain ints: timestamp, mode, duration, average, low and
 * high heart rate, calories, steps, distance and pace. It has no logic and no validation, so
 * fields start at 0 and keep whatever the setters receive.
 */
package com.valrenor.freefit.device.bean;

public class FreeFitSportingPacket1Bean {
    /**
     * An int, unlike the long times in FreeFitSportRecord; nothing here fixes its unit.
     */
    private int timeStamp;    //时间戳
    private int sportModel;
    private int sportLength;   //运动时长
    private int avgRate;       //平均心率
    /**
     * lowRate, avgRate and highRate are set independently; nothing checks that low ≤ average ≤
     * high.
     */
    private int lowRate;       //心率低值
    private int highRate;      //心率高值
    private int sportCalorie;   //卡路里
    private int sportSteps;      //运动步数
    /**
     * Distance and pace are ints here, while FreeFitSportRecord keeps distance as a float and pace
     * as a String, so moving values across needs a conversion.
     */
    private int sportDistance;   //运动距离
    private int sportPace;       //配速

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getSportModel() {
        return sportModel;
    }

    public void setSportModel(int sportModel) {
        this.sportModel = sportModel;
    }

    public int getSportLength() {
        return sportLength;
    }

    public void setSportLength(int sportLength) {
        this.sportLength = sportLength;
    }

    public int getAvgRate() {
        return avgRate;
    }

    public void setAvgRate(int avgRate) {
        this.avgRate = avgRate;
    }

    public int getLowRate() {
        return lowRate;
    }

    public void setLowRate(int lowRate) {
        this.lowRate = lowRate;
    }

    public int getHighRate() {
        return highRate;
    }

    public void setHighRate(int highRate) {
        this.highRate = highRate;
    }

    public int getSportCalorie() {
        return sportCalorie;
    }

    public void setSportCalorie(int sportCalorie) {
        this.sportCalorie = sportCalorie;
    }

    public int getSportSteps() {
        return sportSteps;
    }

    public void setSportSteps(int sportSteps) {
        this.sportSteps = sportSteps;
    }

    public int getSportDistance() {
        return sportDistance;
    }

    public void setSportDistance(int sportDistance) {
        this.sportDistance = sportDistance;
    }

    public int getSportPace() {
        return sportPace;
    }

    public void setSportPace(int sportPace) {
        this.sportPace = sportPace;
    }
}
