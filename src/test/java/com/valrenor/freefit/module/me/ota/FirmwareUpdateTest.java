package com.valrenor.freefit.module.me.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import watch.StandInWatch;

/** The firmware screen shows the watch's version, and offers the firmware published on the backend for it. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private BackendServer server;
    private ActivityController<ZkOtaActivity> about;

    @After
    public void close() {
        if (about != null) about.pause().stop().destroy();
        MeSetup.unbindWatch();
    }

    @Test
    public void aPublishedFirmwareIsOfferedForTheWatch() throws Exception {
        // A phone has primary external storage, where the download is kept.
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
        server = BackendServer.local();
        server.useForApp();
        StandInWatch watch = MeSetup.bindWatch();
        // Its customer branch (18) keeps the published firmware to this watch: the backend is shared by the run.
        watch.functions[10] = 18;
        // The sync after connecting has read the watch's function list and battery.
        ((FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address)).getAllSupportFunctions();
        shadowOf(Looper.getMainLooper()).idle();
        SPUtils.setBattery(watch.battery);
        App.state = 0;
        byte[] firmware = new byte[1000];
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) (i * 13);
        server.publishFirmware("07-00-18", "1.2.4", firmware);

        about = Robolectric.buildActivity(ZkOtaActivity.class).setup();
        TextView version = about.get().findViewById(R.id.tvCurrentVersion);
        View check = about.get().findViewById(R.id.tvCheckUpdate);
        MeSetup.await(() -> version.getText().toString().endsWith("1.2.3") && about.get().firmwareFileUrl != null);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateNow).performClick();
        Intent started = shadowOf(about.get()).getNextStartedActivity();

        assertEquals(ZkStartOtaActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("firmwareFileUrl").startsWith(server.url() + "files/"));
    }
}
