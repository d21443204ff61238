/*
 * Holds only a distance and a pace as ints, the same two fields FreeFitSportingPacket1Bean also
 * carries, with no logic.
 */
package com.valrenor.freefit.device.bean;

public class FreeFitSportingPacket2Bean {
    private int sportDistance;   //运动距离
    private int sportPace;       //配速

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
