/*
 * Holds one live sport reading as six ints: mode, elapsed time, current heart rate, calories,
 * steps and distance. The only constructor needs all six, and setters allow later changes; units
 * and mode codes are not defined in this class.
 */
package com.valrenor.freefit.device.bean;

public class FreeFitRealTimeDataPart1Bean {
    /**
     * An int code whose meaning is defined outside this class; nothing limits its range.
     */
    private int sportModel;
    private int sportTime;
    private int realTimeHeart;
    private int sportCalorie;
    private int sportSteps;
    private int sportDistance;

    /**
     * All six parameters are ints in field order, so swapping two of them compiles silently;
     * callers must keep this order.
     */
    public FreeFitRealTimeDataPart1Bean(int sportModel, int sportTime, int realTimeHeart, int sportCalorie, int sportSteps, int sportDistance) {
        this.sportModel = sportModel;
        this.sportTime = sportTime;
        this.realTimeHeart = realTimeHeart;
        this.sportCalorie = sportCalorie;
        this.sportSteps = sportSteps;
        this.sportDistance = sportDistance;
    }


    public int getSportModel() {
        return this.sportModel;
    }

    public void setSportModel(int sportModel) {
        this.sportModel = sportModel;
    }

    public int getSportTime() {
        return this.sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getRealTimeHeart() {
        return this.realTimeHeart;
    }

    public void setRealTimeHeart(int realTimeHeart) {
        this.realTimeHeart = realTimeHeart;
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

    /**
     * Lists all six fields in declaration order, which is useful when logging a live reading.
     */
    @Override
    public String toString() {
        return "FreeFitRealTimeDataPart1Bean{" +
                "sportModel=" + sportModel +
                ", sportTime=" + sportTime +
                ", realTimeHeart=" + realTimeHeart +
                ", sportCalorie=" + sportCalorie +
                ", sportSteps=" + sportSteps +
                ", sportDistance=" + sportDistance +
                '}';
    }
}
