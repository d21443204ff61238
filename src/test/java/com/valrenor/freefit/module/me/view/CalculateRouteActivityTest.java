package com.valrenor.freefit.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import phone.Place;
import watch.StandInWatch;

/**
 * Navigation from the Me tab's map: a place found by search, its route from where the phone is, and the watch told that
 * navigation started, the distance left as the phone moves along, and the arrival.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculateRouteActivityTest {
    @Rule
    public final Screens screens = new Screens();
    private StandInWatch watch;
    private Location here;
    private LocationManager locations;

    @Before
    public void phoneInShanghaiWithTheWatch() throws Exception {
        watch = MeSetup.bindWatch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The phone's Geocoder names the square.
        Place.at(31.2335, 121.4753, "People's Square");
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        PoiSearch.addPlace(new PoiItem("People's Square", new LatLonPoint(31.2335, 121.4753)));
        PoiSearch.addPlace(new PoiItem("Pudong Airport", new LatLonPoint(31.1443, 121.8083)));
    }

    @After
    public void stop() {
        PoiSearch.clearPlaces();
        CalculateRouteActivity.setInitNaviSuccess(false);
        MeSetup.unbindWatch();
    }

    @Test
    public void aFoundPlaceIsWalkedToFromHereAndTheWatchIsTold() throws Exception {
        Activity me = screens.open(Activity.class).get();
        CalculateRouteActivity.newInstance(me, true);
        CalculateRouteActivity route = screens.open(me, CalculateRouteActivity.class);

        route.<EditText>findViewById(R.id.navi_target_location).setText("square");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = route.findViewById(R.id.navi_recycler_view);
        assertEquals(1, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The walk starts where the phone is.
        float[] meters = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(), 31.2335, 121.4753, meters);
        assertEquals(Math.round(meters[0]) + route.getString(R.string.unit_m),
                route.<TextView>findViewById(R.id.navi_distance).getText().toString());
        assertEquals(View.VISIBLE, route.findViewById(R.id.navi_bottom_ll).getVisibility());

        // Start, agreeing to guide on the watch: the navigation screen starts and the watch hears of it.
        route.findViewById(R.id.navi_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        NaviActivity navi = screens.open(route, NaviActivity.class);
        MeSetup.await(() -> {
            for (int i = 0; i < watch.received.size(); i++) {
                byte[] frame = watch.received.get(i);
                if ((frame[0] & 0xff) == 0xB4 && (frame[1] & 0xff) == 254) return true;
            }
            return false;
        });
        assertTrue(!navi.isFinishing());

        // Halfway along: the watch hears the distance left and the square the way leads to.
        Location halfway = fix(31.2320, 121.4745, SystemClock.elapsedRealtime());
        shadowOf(locations).simulateLocation(halfway);
        Location.distanceBetween(halfway.getLatitude(), halfway.getLongitude(), 31.2335, 121.4753, meters);
        MeSetup.await(() -> MeSetup.lastFrame(watch, 0xB4, 15) != null);
        byte[] guidance = MeSetup.lastFrame(watch, 0xB4, 15);
        assertEquals(Math.round(meters[0]), ((guidance[2] & 0xff) << 8) | (guidance[3] & 0xff));
        assertEquals("People's Square", new String(guidance, 5, guidance[4], StandardCharsets.UTF_8));

        // A second later, at the square: the watch hears of the arrival.
        shadowOf(locations).simulateLocation(fix(31.2335, 121.4753, halfway.getTime() + 1000));
        MeSetup.await(() -> MeSetup.lastFrame(watch, 0xB4, 255) != null);
    }

    private static Location fix(double latitude, double longitude, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(time * 1_000_000);
        return fix;
    }
}
