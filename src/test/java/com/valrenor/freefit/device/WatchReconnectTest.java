package com.valrenor.freefit.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.home.HomeFragment;
import com.valrenor.freefit.module.me.MeSetup;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import watch.StandInWatch;
import watch.WatchOverShadows;

/** When the link to the bound watch drops, the home tab looks for the watch again and reconnects to it. */
@RunWith(RobolectricTestRunner.class)
public class WatchReconnectTest {
    @Rule
    public final Screens screens = new Screens();
    private StandInWatch watch;
    private FreeFitDevice first;
    private ActivityController<MainActivity> home;

    @Before
    public void homeWithABoundWatch() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        watch = new StandInWatch("C0:11:22:33:45:02", "FF Watch");
        Hawk.put("DEVICE", watch.address);
        Hawk.put("DEVICE_NAME", watch.name);
        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_ZK_MODE);
        first = WatchOverShadows.connect(watch);
        home = screens.open(MainActivity.class);
        ((BottomNavigationBar) home.get().findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeHome() {
        // The home tab would answer the links closed below by looking for the watch again.
        BluetoothLEDevice device = FirBluetoothManager.getInstance().getDevice(watch.address);
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment && device != null) device.removeDeviceStateListener((HomeFragment) fragment);
        }
        FirBluetoothManager.getInstance().cancelScan();
        FirBluetoothManager.getInstance().removeAll();
        Hawk.delete("DEVICE");
        Hawk.delete("DEVICE_NAME");
        Hawk.delete("DEVICE_MODE");
        RxJavaPlugins.reset();
    }

    @Test
    public void aDroppedLinkIsFoundAgainAndReconnected() throws Exception {
        shadowOf(first.getBluetoothGatt()).notifyDisconnection(watch.address);
        shadowOf(Looper.getMainLooper()).idle();
        String connected = home.get().getString(R.string.has_connect) + watch.name;
        // The home's polling pass (every 20 s) finds the link down and looks for the watch again.
        MeSetup.await(() -> isConnected() && connected.equals(deviceLabel()), 30);

        assertFalse(first.isConnected());
        assertNotSame(first, FirBluetoothManager.getInstance().getDevice(watch.address));
        assertTrue(isConnected());
        assertEquals(connected, deviceLabel());
    }

    private boolean isConnected() {
        BluetoothLEDevice device = FirBluetoothManager.getInstance().getDevice(watch.address);
        return device != null && device.isConnected();
    }

    private String deviceLabel() {
        return ((TextView) home.get().findViewById(R.id.tvDeviceName)).getText().toString();
    }
}
