/*
 * Callback contract through which a run's tracked data reaches a listener: route points in AMap or
 * Google Maps coordinates, metrics already formatted as strings, and step and heart-rate counts as
 * integers.
 */
package com.valrenor.freefit.map;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface SportRunData {
     void onPointList(List<LatLng> pointList,boolean isMap);
     void onGooglePointList(List<com.google.android.gms.maps.model.LatLng> pointList,boolean isMap);
     void onTime(String time);
     void onDistance(String distance,boolean isMap);
     void onCalories(String calories);
     void onSteps(int steps);
     void onHeartRate(int heartRate);
     void onPace(String pace,boolean isMap);
}
