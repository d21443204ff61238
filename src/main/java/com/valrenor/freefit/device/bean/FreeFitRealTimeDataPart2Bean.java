/*
 * Holds pace and speed from a live sport reading as ints, set together through its only
 * constructor and changeable by setters; units are not defined here.
 */
package com.valrenor.freefit.device.bean;

public class FreeFitRealTimeDataPart2Bean {
    private int sportPace;
    private int sportSpeed;

    public FreeFitRealTimeDataPart2Bean(int sportPace, int sportSpeed) {
        this.sportPace = sportPace;
        this.sportSpeed = sportSpeed;
    }

    public int getSportPace() {
        return this.sportPace;
    }

    public void setSportPace(int sportPace) {
        this.sportPace = sportPace;
    }

    public int getSportSpeed() {
        return this.sportSpeed;
    }

    public void setSportSpeed(int sportSpeed) {
        this.sportSpeed = sportSpeed;
    }
}
