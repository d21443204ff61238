// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, not on Maven Central): a new
// navigator reports its init to the listeners it has once the main looper runs; a route is the
// straight line between the points it is given, starting where the phone is (Android's
// LocationManager) when no start is given (length by Location.distanceBetween, time at 5 km/h
// walking, 15 km/h riding, 40 km/h driving); a started navigation is reported and follows the phone's
// fixes (1 s apart): each fix reports the distance left to the route's end, the one step there ending at
// the destination, with the road the phone's Geocoder names at that end; a fix within 10 m of the end
// reports arrival and ends the navigation.
package com.amap.api.navi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> naviPaths = new HashMap<>();
    private final Context context;
    private AMapLocationClient follower;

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
        List<NaviLatLng> route = naviPaths.get(12).getCoordList();
        NaviLatLng end = route.get(route.size() - 1);
        stopNavi();
        follower = new AMapLocationClient(context);
        follower.setLocationOption(new AMapLocationClientOption().setInterval(1000));
        follower.setLocationListener(fix -> follow(fix, end));
        follower.startLocation();
        return true;
    }

    public void stopNavi() {
        if (follower != null) follower.onDestroy();
        follower = null;
    }

    private void follow(AMapLocation fix, NaviLatLng end) {
        if (fix.getErrorCode() != 0) return;
        float[] meters = new float[1];
        Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), end.getLatitude(), end.getLongitude(), meters);
        NaviInfo info = new NaviInfo();
        // AMap's IconType.ARRIVED_DESTINATION: the step under way ends at the destination.
        info.setIconType(15);
        info.setCurStepRetainDistance(Math.round(meters[0]));
        info.setNextRoadName(named(end));
        for (AMapNaviListener listener : new ArrayList<>(listeners)) listener.onNaviInfoUpdate(info);
        if (meters[0] > 10) return;
        stopNavi();
        for (AMapNaviListener listener : new ArrayList<>(listeners)) listener.onArriveDestination();
    }

    /** What the phone's Geocoder names the point, or null. */
    private String named(NaviLatLng point) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(point.getLatitude(), point.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0).getAddressLine(0);
        } catch (IOException e) {
            return null;
        }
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

    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return calculateDriveRoute(null, to, wayPoints, strategy);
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
