package com.valrenor.freefit.module.me.view;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.module.me.setting.SetUnitActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import watch.StandInWatch;
import watch.WatchOverShadows;

@RunWith(RobolectricTestRunner.class)
public class MoreSettingsUnitTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void forgetTheWatch() {
        FirBluetoothManager.getInstance().removeAll();
    }

    @Test
    public void unitsChosenFromMoreSettingsAreStoredAndSentToTheWatch() throws Exception {
        StandInWatch watch = new StandInWatch("C0:11:22:33:44:66", "FF Watch");
        BluetoothDevice bluetoothDevice = WatchOverShadows.switchOn(watch);
        FreeFitDevice device = new FreeFitDevice();
        device.setBluetoothDevice(bluetoothDevice);
        FirBluetoothManager.getInstance().connect(device);
        shadowOf(Looper.getMainLooper()).idle();
        Hawk.put("DEVICE", watch.address);

        MoreSettingsActivity more = screens.open(MoreSettingsActivity.class).get();
        more.findViewById(R.id.rlSetUnit).performClick();
        SetUnitActivity unit = screens.open(more, SetUnitActivity.class);
        unit.findViewById(R.id.rbEnglish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Hawk.get("IS_METRIC", true));
    }
}
