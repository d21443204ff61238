package com.valrenor.freefit.module.me.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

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
import org.robolectric.shadows.ShadowToast;

import phone.DownloadService;
import watch.StandInWatch;

/** The firmware screen shows the watch's version, offers the firmware published on the backend for it, and the update puts it on the watch. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private BackendServer server;
    private ActivityController<ZkOtaActivity> about;
    private ActivityController<ZkStartOtaActivity> update;
    @Rule
    public final DownloadService downloads = new DownloadService();

    @After
    public void close() {
        if (update != null) update.pause().stop().destroy();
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

        // The update screen downloads the firmware and writes it to the watch to its end.
        update = Robolectric.buildActivity(ZkStartOtaActivity.class, started).setup();
        String done = update.get().getString(R.string.ota_success);
        // FileDownloader hands its callbacks to the main thread 10 ms apart: the clock moves no faster than real time.
        for (int i = 0; i < 400 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertTrue(watch.firmwareDone);
        assertArrayEquals(firmware, watch.firmware);
    }
}
