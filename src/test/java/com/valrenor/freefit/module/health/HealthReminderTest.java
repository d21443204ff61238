package com.valrenor.freefit.module.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import watch.StandInWatch;
import watch.WatchOverShadows;

/** A reminder switched on in the health reminders reaches the watch as its settings frame. */
@RunWith(RobolectricTestRunner.class)
public class HealthReminderTest {
    @Rule
    public final Screens screens = new Screens();

    private StandInWatch watch;

    @Before
    public void connectTheWatch() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        watch = new StandInWatch("C0:11:22:33:45:03", "FF Watch");
        WatchOverShadows.connect(watch);
        Hawk.put("DEVICE", watch.address);
    }

    @After
    public void forgetTheWatch() {
        FirBluetoothManager.getInstance().removeAll();
        Hawk.delete("DEVICE");
        Hawk.delete("is_support_drink_water");
        RxJavaPlugins.reset();
    }

    @Test
    public void theLongSitReminderSwitchedOnReachesTheWatch() {
        HealthReminderActivity activity = open();

        activity.findViewById(R.id.switch1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        byte[] frame = watch.received.get(watch.received.size() - 1);
        assertEquals(0x02, frame[0]);
        assertEquals(0x02, frame[1]);
        assertEquals(30, frame[4]);
        assertEquals(1, frame[5]);
        assertTrue(DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().loadAll().get(0).getEnableLongTimeSit());
    }

    @Test
    public void theDrinkWaterReminderSendsItsHoursAndInterval() {
        Hawk.put("is_support_drink_water", true);
        FreeFitDeviceSettings stored = new FreeFitDeviceSettings();
        stored.remindDrinkTime = "08:30-21:00";
        stored.longTimeDrinkWater = 60;
        DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().insertOrReplace(stored);
        HealthReminderActivity activity = open();

        activity.findViewById(R.id.switchDrinkWater).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        byte[] frame = watch.received.get(watch.received.size() - 1);
        assertArrayEquals(new byte[]{(byte) 0xB0, 0x00, 0x01, 8, 30, 21, 0, 60}, frame);
    }

    private HealthReminderActivity open() {
        HealthReminderActivity activity = screens.open(HealthReminderActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
