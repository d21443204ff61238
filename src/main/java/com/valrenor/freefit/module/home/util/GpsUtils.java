package com.valrenor.freefit.module.home.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.base.constant.AppConstants;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.module.home.presenter.HomePresenter;
import com.valrenor.freefit.utils.DateUtils;

import java.util.List;
import java.util.Locale;

/**
 * The phone's position for the weather and the watch: reads a fix from LocationManager, stores
 * GPS_TIME, GPS_CITY and WEATHER_DATA ("latitude--longitude--city"), and on the first fix after
 * the earphones' Bluetooth dropped (App.isDisconnectedBt) their last location for Find earphones:
 * GPS_LAN ("latitude--longitude"), GPS_ADDRESS and GPS_ADDRESS_DATE. Hands the address to a watch
 * that asked for it, then asks for the weather.
 */
public class GpsUtils {
    private static final String TAG = "GpsUtils";
    /** The Kaaba, for the qibla bearing. */
    private static final double KAABA_LATITUDE = 21.4225;
    private static final double KAABA_LONGITUDE = 39.8262;

    private static GpsUtils instance;
    private final Context context;

    private GpsUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GpsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GpsUtils(context);
        }
        return instance;
    }

    /** Either the GPS or the network provider counts as on. */
    public boolean isOpenGpsService(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the system location settings. */
    public void showLocation(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the last known fix when there is one, else waits for one. Without a location
     * permission or provider nothing is stored.
     */
    @SuppressLint("MissingPermission")
    public void sysGpsInfo(FreeFitDevice device, HomePresenter homePresenter) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                onLocation(last, device, homePresenter);
            } else {
                manager.requestSingleUpdate(provider, location -> onLocation(location, device, homePresenter),
                        Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e(TAG, "no location: " + e.getMessage());
        }
    }

    private void onLocation(Location location, FreeFitDevice device, HomePresenter homePresenter) {
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        String city = "";
        String address = "";
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                city = a.getLocality() != null ? a.getLocality() : "";
                address = a.getAddressLine(0) != null ? a.getAddressLine(0) : city;
            }
        } catch (Exception e) {
            Log.e(TAG, "no address: " + e.getMessage());
        }
        Hawk.put("GPS_TIME", System.currentTimeMillis());
        if (!TextUtils.isEmpty(city)) Hawk.put("GPS_CITY", city);
        Hawk.put("WEATHER_DATA", latitude + "--" + longitude + "--" + city);
        if (App.getInstance().isDisconnectedBt) {
            App.getInstance().isDisconnectedBt = false;
            Hawk.put(AppConstants.GPS_LAN, latitude + "--" + longitude);
            Hawk.put(AppConstants.GPS_ADDRESS, address);
            Hawk.put(AppConstants.GPS_ADDRESS_DATE, DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        }

        if (device != null) {
            device.syncGpsInfo(TextUtils.isEmpty(address) ? city : address);
        }
        if (homePresenter != null) {
            homePresenter.queryWeatherNew(latitude, longitude, city);
        } else {
            WeatherUtil.getWeather(null, null, context);
        }
    }

    /** Initial great-circle bearing in degrees (0 to 360, clockwise from north) towards the Kaaba. */
    public static double getQiblaDirection(double latitude, double longitude) {
        double phi1 = Math.toRadians(latitude);
        double phi2 = Math.toRadians(KAABA_LATITUDE);
        double deltaLambda = Math.toRadians(KAABA_LONGITUDE - longitude);
        double y = Math.sin(deltaLambda);
        double x = Math.cos(phi1) * Math.tan(phi2) - Math.sin(phi1) * Math.cos(deltaLambda);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
