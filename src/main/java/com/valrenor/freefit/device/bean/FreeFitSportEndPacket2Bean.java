/*
 * Holds a sport session's distance and pace as ints, zero until set; only the default constructor
 * exists.
 */
package com.valrenor.freefit.device.bean;

public class FreeFitSportEndPacket2Bean {
    private int sportDistance;
    private int sportPace;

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
