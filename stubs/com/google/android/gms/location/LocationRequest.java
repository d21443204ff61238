// Stand-in for Google Play services (not served on Maven Central): the members the app calls. Play services count as not installed; locations come from Android's LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private float smallestDisplacement;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() { return interval; }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getFastestInterval() { return fastestInterval; }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public int getPriority() { return priority; }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public float getSmallestDisplacement() { return smallestDisplacement; }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }
}
