// Stand-in for Google Play services (not served on Maven Central): the members the app calls. Play services count as not installed; locations come from Android's LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Forwards Android LocationManager fixes (GPS, else network) to the callbacks. */
public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<Object, android.location.LocationListener> active = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    String provider() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : LocationManager.NETWORK_PROVIDER;
    }

    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        try {
            return new Task<>(manager.getLastKnownLocation(provider()), null);
        } catch (SecurityException e) {
            return new Task<>(null, e);
        }
    }

    @SuppressLint("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        android.location.LocationListener l = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        return request(request, callback, l, looper);
    }

    @SuppressLint("MissingPermission")
    Task<Void> request(LocationRequest request, Object key, android.location.LocationListener l, Looper looper) {
        removeLocationUpdates(key);
        try {
            manager.requestLocationUpdates(provider(), request.getInterval(), request.getSmallestDisplacement(), l,
                    looper != null ? looper : Looper.getMainLooper());
            active.put(key, l);
            return new Task<>(null, null);
        } catch (SecurityException | IllegalArgumentException e) {
            return new Task<>(null, e);
        }
    }

    public Task<Void> removeLocationUpdates(Object callback) {
        android.location.LocationListener l = active.remove(callback);
        if (l != null) manager.removeUpdates(l);
        return new Task<>(null, null);
    }
}
