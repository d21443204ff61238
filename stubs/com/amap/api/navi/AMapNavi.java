// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, not on Maven Central): a new
// navigator reports its init to the listeners it has once the main looper runs; a route is the
// straight line between the points it is given, starting where the phone is (Android's
// LocationManager) when no start is given (length by Location.distanceBetween, time at 5 km/h
// walking, 15 km/h riding, 40 km/h driving); a started navigation is reported; guidance reports nothing.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> naviPaths = new HashMap<>();
    private final Context context;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            AMapNavi created = new AMapNavi(context);
            instance = created;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (AMapNaviListener listener : new ArrayList<>(created.listeners)) listener.onInitNaviSuccess();
            });
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void setIsNaviTravelView(boolean travelView) {
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callbackText) {
    }

    public void setEmulatorNaviSpeed(int speed) {
    }

    public boolean startNavi(int naviType) {
        if (naviPaths.isEmpty()) return false;
        for (AMapNaviListener listener : new ArrayList<>(listeners)) listener.onStartNavi(naviType);
        return true;
    }

    public void stopNavi() {
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return naviPaths;
    }

    public boolean calculateWalkRoute(NaviLatLng to) {
        return calculateWalkRoute(here(), to);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return route(from, to, 5);
    }

    public boolean calculateRideRoute(NaviLatLng to) {
        return calculateRideRoute(here(), to);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return route(from, to, 15);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return route(from == null || from.isEmpty() ? here() : from.get(0), to == null || to.isEmpty() ? null : to.get(0), 40);
    }

    /** Where the phone is, or null without a fix. */
    private NaviLatLng here() {
        Location fix = new AMapLocationClient(context).getLastKnownLocation();
        return fix == null ? null : new NaviLatLng(fix.getLatitude(), fix.getLongitude());
    }

    private boolean route(NaviLatLng from, NaviLatLng to, int kmPerHour) {
        if (from == null || to == null) {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteFailure(new AMapCalcRouteResult(-1, new int[0]));
            }
            return false;
        }
        float[] meters = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), meters);
        int length = Math.round(meters[0]);
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(from);
        coords.add(to);
        naviPaths.clear();
        naviPaths.put(12, new AMapNaviPath(coords, length, Math.round(length / (kmPerHour / 3.6f))));
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onCalculateRouteSuccess(new AMapCalcRouteResult(0, new int[]{12}));
        }
        return true;
    }
}
