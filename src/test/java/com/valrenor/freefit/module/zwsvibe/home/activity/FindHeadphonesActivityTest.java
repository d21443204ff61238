package com.valrenor.freefit.module.zwsvibe.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.MapView;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Finding the earphones on the AMap branch (a phone in China). */
@RunWith(RobolectricTestRunner.class)
public class FindHeadphonesActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void theAMapShowsWhereTheEarphonesWereLast() {
        Hawk.put("isChina_location", true); // as a location fix in China stores it
        Hawk.put("gps_lan", "39.9--116.4"); // the earphones' last location
        FindHeadphonesActivity activity = screens.open(FindHeadphonesActivity.class).get();
        ShadowLooper.idleMainLooper();

        MapView map = activity.findViewById(R.id.mapView);
        assertTrue(map.isShown() && map.getHeight() > 0);
        assertFalse(activity.findViewById(R.id.map).isShown());
        assertEquals(39.9, map.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
    }
}
