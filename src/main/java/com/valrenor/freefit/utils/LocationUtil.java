/*
 * Wraps a GoogleApiClient connection to the fused location provider and forwards each location fix
 * to one LocationListener. A start call stores the context and interval and connects:
 * getLocationInfoOnce uses a fixed 5 s interval, getLocationIntervalSeconds takes one from the
 * caller. onConnected then either asks for fine-location permission or requests repeating updates,
 * which arrive in onLocationChanged. The listener should be set before starting, because fixes
 * that arrive without one are dropped. stopLocation disconnects and clears both the client and the
 * listener, so a restart needs setLocationListener again.
 */
package com.valrenor.freefit.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationUtil implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {
    public static final String TAG = "LocationUtil";

    /**
     * Shared by both start methods and by stopLocation. Null means no connection has been started,
     * or it was stopped.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Kept from the most recent start call and read later in Connected for the permission check
     * and the prompt.
     */
    private Context context;
    private LocationListener locationListener;
    LocationRequest mLocationRequest;
    /**
     * Only Connected reads this, so the value stored by the most recent start call is the one
     * used.
     */
    private long intervalMillis = 5000L;

    public LocationListener getLocationListener() {
        return locationListener;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void getLocationInfoOnce(final Context context) {

        this.context = context;
        intervalMillis = 5000L;
        // An existing client is reused and connected again, unlike getLocationIntervalSeconds,
        // which always builds a new one.
        if (mGoogleApiClient==null) {
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        mGoogleApiClient.connect();

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Connected();
    }

    private void Connected() {
        // Nothing happens until getLocationInfoOnce or getLocationIntervalSeconds has stored a context.
        if (context==null){
            return;
        }

        // Only fine location is checked. Without it, no updates are requested on this connection,
        // and nothing here retries once the user grants it, so updates begin only on a later
        // connection.
        boolean hasFineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!hasFineLocationPermission) {
            // A context that is not an Activity, or an activity that is already finishing, gets no
            // prompt at all.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                ((Activity) context).runOnUiThread(() -> {
                    if (context instanceof AppCompatActivity) {
                        PermissionUtils.requestPermission((AppCompatActivity) context, 1, Manifest.permission.ACCESS_FINE_LOCATION, true);
                    } else if (context instanceof Activity) {
                        boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION);
                        // When the system says a rationale should be shown, this branch requests
                        // nothing. The request with code 1 goes out only when no rationale is due.
                        if (!shouldShow) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                        }
                    }
                });
            }

        } else {

            mLocationRequest = new LocationRequest();
            // The interval (5 s unless one was given), the 3 s floor and the 0.1 m minimum move all apply together.
            mLocationRequest.setInterval(intervalMillis);//每5000毫秒获取一次
            mLocationRequest.setFastestInterval(3000L);//3000毫秒内获取一次
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);//精度
            mLocationRequest.setSmallestDisplacement(0.1F);//间隔多少距离获取，和间隔几秒获取一次不冲突
            // Passing this object as the listener routes every fix to onLocationChanged below.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (locationListener!=null){
            locationListener.onLocation(location);
        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    public void getLocationIntervalSeconds(Context context, int interval) {

        this.context = context;
        // Seconds are converted to milliseconds as a long, so 10 gives 10000 and large values
        // cannot overflow int arithmetic. The value is not range-checked.
        intervalMillis = interval * 1000L;
        // Always builds a fresh client and overwrites the field.
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();
    }


    public interface LocationListener {
        void onLocation(Location location);
    }


    public void stopLocation() {
        // A second call, or a call made before any start, finds the client null and does nothing.
        if (mGoogleApiClient!=null){
            mGoogleApiClient.disconnect();
            mGoogleApiClient=null;
            locationListener=null;

        }
    }

}
