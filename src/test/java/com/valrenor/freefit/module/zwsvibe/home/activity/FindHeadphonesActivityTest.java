package com.valrenor.freefit.module.zwsvibe.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.blue.ConnectBlueDevice;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import phone.Place;
import watch.StandInWatch;
import watch.WatchOverShadows;

/** Finding the earphones on the AMap branch (a phone in China). */
@RunWith(RobolectricTestRunner.class)
public class FindHeadphonesActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void hangUp() {
        ConnectBlueDevice.disconnectBtBlue();
    }

    @Test
    public void theAMapShowsWhereTheEarphonesWereLast() throws Exception {
        BackendServer.local().useForApp();
        App.state = 0;
        StandInWatch earbuds = new StandInWatch("C0:11:22:33:55:06", "FF Buds");
        BluetoothDevice device = WatchOverShadows.switchOn(earbuds);
        Hawk.put("DEVICE", earbuds.address);
        Hawk.put("is_bt_blue", true);
        Hawk.put("is_support_ienjoy", true);
        Place.at(39.9, 116.4, "Beijing");
        screens.open(MainActivity.class);
        MeSetup.await(ConnectBlueDevice::isConnect); // the earbuds' home tab connects them

        // The earbuds are left behind: the phone reports their Bluetooth link gone, and walks on.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();
        Place.at(31.2, 121.5, "Shanghai");

        Hawk.put("isChina_location", true); // as a location fix in China stores it
        FindHeadphonesActivity activity = screens.open(FindHeadphonesActivity.class).get();
        ShadowLooper.idleMainLooper();

        assertEquals("Beijing", ((TextView) activity.findViewById(R.id.find_headphones_position_tv)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.find_headphones_time_tv)).getText().toString()
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        MapView map = activity.findViewById(R.id.mapView);
        assertTrue(map.isShown() && map.getHeight() > 0);
        assertFalse(activity.findViewById(R.id.map).isShown());
        assertEquals(39.9, map.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        activity.findViewById(R.id.find_headphones_navi_rl).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString()
                .startsWith("amapuri://route/plan?dlat=39.9&dlon=116.4&dname=Beijing"));
    }
}
