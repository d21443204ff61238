// Stand-in for the AMap location SDK (com.amap.api:location, not on Maven Central): fixes come from Android's LocationManager.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Asks Android's LocationManager (GPS, else network) and hands each fix on as an AMapLocation. */
public class AMapLocationClient {
    private final LocationManager manager;
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
            if (option.isOnceLocation()) stopLocation();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (started) return;
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            started = true;
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, systemListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            started = false;
            AMapLocation failed = new AMapLocation(provider);
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failed.setErrorInfo(e.getMessage());
            deliver(failed);
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        manager.removeUpdates(systemListener);
    }

    public boolean isStarted() { return started; }

    @SuppressLint("MissingPermission")
    public AMapLocation getLastKnownLocation() {
        try {
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return last == null ? null : new AMapLocation(last);
        } catch (SecurityException e) {
            return null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(location);
    }
}
