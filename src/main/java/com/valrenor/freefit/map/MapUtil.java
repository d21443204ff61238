package com.valrenor.freefit.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;

/**
 * The look every sport map shares: a plain street map without traffic, rotation or tilt, and no
 * zoom buttons or compass.
 */
public class MapUtil {

    public static void commonSingleMapStyle(AMap aMap) {
        if (aMap == null) {
            return;
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setTrafficEnabled(false);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
    }
}
