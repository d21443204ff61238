package com.valrenor.freefit.module.zwsvibe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.RadioGroup;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import watch.StandInWatch;
import watch.WatchOverShadows;

/** With earbuds bound, MainActivity opens on the earbuds' home tab. */
@RunWith(RobolectricTestRunner.class)
public class EqFragmentTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void close() {
        FirBluetoothManager.getInstance().removeAll();
    }

    @Test
    public void theHomeTabShowsTheStoredNoiseMode() throws Exception {
        BackendServer.local().useForApp();
        App.state = 0;
        StandInWatch earbuds = new StandInWatch("C0:11:22:33:55:04", "FF Buds");
        WatchOverShadows.connect(earbuds);
        Hawk.put("DEVICE", earbuds.address);
        Hawk.put("is_support_ienjoy", true);
        Hawk.put("is_support_anc", true);
        Hawk.put("ZWSVIBE_ANC_INDEX", 2);

        ActivityController<MainActivity> main = screens.open(MainActivity.class);
        ShadowLooper.idleMainLooper();

        RadioGroup modes = main.get().findViewById(R.id.zwsvibe_anc_rg);
        assertTrue(modes.isShown());
        assertEquals(R.id.zwsvibe_anc_transparency_rb, modes.getCheckedRadioButtonId());
    }

    /** The phone restarts and its step counter begins again from zero: today's steps go on from those already counted. */
    @Test
    public void todaysStepsGoOnAfterThePhoneRestarts() {
        Hawk.put("is_support_ienjoy", true);
        Hawk.put("is_support_mobile_step", true);
        // This morning the counter stood at 5000; 300 steps were counted before the restart.
        Hawk.put("currDate", new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()));
        Hawk.put("initialStep", 5000);
        Hawk.put("currentSteps", 300);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);

        screens.open(MainActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{20}).setTimestamp(1).build());

        assertEquals(320, (int) Hawk.get("currentSteps", 0));
    }
}
