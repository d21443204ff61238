// Stand-in for MPAndroidChart 3.1 (PhilJay, JitPack only): the members the app calls; draws the data it is given.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
