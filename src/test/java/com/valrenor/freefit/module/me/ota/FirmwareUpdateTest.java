package com.valrenor.freefit.module.me.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import com.orhanobut.hawk.Hawk;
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
import watch.WatchOverShadows;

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
        Hawk.delete("DEVICE_MODE_DIAL");
    }

    @Test
    public void aPublishedFirmwareIsOfferedForTheWatch() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        byte[] firmware = firmware();
        updateToItsEnd(offered(watch, firmware));
        assertTrue(watch.firmwareDone);
        assertArrayEquals(firmware, watch.firmware);
    }

    /**
     * A watch of dial mode 2 takes the firmware by its request (0xFA: the file's 32-byte header and the sum of the rest),
     * then restarts for the update at its address + 1, where the rest is written to it.
     */
    @Test
    public void aWatchOfDialModeTwoTakesTheFirmwareByItsRequest() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        watch.functions[11] = 2;
        byte[] firmware = firmware();
        Intent started = offered(watch, firmware);
        update = Robolectric.buildActivity(ZkStartOtaActivity.class, started).setup();
        FreeFitDevice linked = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address);
        // Once the watch has taken the request, the app lets go of it.
        MeSetup.await(() -> watch.firmwareRequest != null && !linked.isConnected());
        StandInWatch restarted = new StandInWatch("C1" + watch.address.substring(2), watch.name);
        WatchOverShadows.switchOn(restarted);
        updateToItsEnd(null);

        long sum = 0;
        for (int i = 32; i < firmware.length; i++) sum += firmware[i] & 0xFF;
        assertArrayEquals(Arrays.copyOfRange(firmware, 0, 32), Arrays.copyOfRange(watch.firmwareRequest, 1, 33));
        assertArrayEquals(new byte[]{(byte) sum, (byte) (sum >> 8), (byte) (sum >> 16), (byte) (sum >> 24)},
                Arrays.copyOfRange(watch.firmwareRequest, 33, 37));
        assertArrayEquals(Arrays.copyOfRange(firmware, 32, firmware.length), restarted.firmware);
    }

    /** With no newer firmware published for the watch, the screen shows its version and offers no update. */
    @Test
    public void withNoNewerFirmwareTheScreenSaysItIsTheLatest() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        server = BackendServer.local();
        server.useForApp();
        // Its customer branch (20) has no firmware published.
        watch.functions[10] = 20;
        ((FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address)).getAllSupportFunctions();
        shadowOf(Looper.getMainLooper()).idle();

        about = Robolectric.buildActivity(ZkOtaActivity.class).setup();
        TextView version = about.get().findViewById(R.id.tvCurrentVersion);
        View check = about.get().findViewById(R.id.tvCheckUpdate);
        MeSetup.await(() -> version.getText().toString().endsWith("1.2.3") && check.getVisibility() == View.GONE);
    }

    /** A Bluetooth headset that disconnects while the firmware screen is open, with no update asked for, opens no update screen. */
    @Test
    public void aHeadsetDisconnectingOpensNoUpdateScreen() throws Exception {
        MeSetup.bindWatch();
        server = BackendServer.local();
        server.useForApp();
        about = Robolectric.buildActivity(ZkOtaActivity.class).setup();

        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:1A:7D:DA:71:13");
        about.get().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(about.get()).getNextStartedActivity());
        assertFalse(about.get().isFinishing());
    }

    private static byte[] firmware() {
        byte[] firmware = new byte[1000];
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) (i * 13);
        return firmware;
    }

    /** The firmware screen shows the bound watch's version and offers the firmware published for it; its "Update now" opens the update screen. */
    private Intent offered(StandInWatch watch, byte[] firmware) throws Exception {
        // A phone has primary external storage, where the download is kept.
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
        server = BackendServer.local();
        server.useForApp();
        // Its customer branch (18) keeps the published firmware to this watch: the backend is shared by the run.
        watch.functions[10] = 18;
        // The sync after connecting has read the watch's function list and battery.
        ((FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address)).getAllSupportFunctions();
        shadowOf(Looper.getMainLooper()).idle();
        SPUtils.setBattery(watch.battery);
        App.state = 0;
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
        return started;
    }

    /** The update screen (opened with started, unless open) downloads the firmware and writes it to the watch to its end. */
    private void updateToItsEnd(Intent started) throws Exception {
        if (started != null) update = Robolectric.buildActivity(ZkStartOtaActivity.class, started).setup();
        String done = update.get().getString(R.string.ota_success);
        // FileDownloader hands its callbacks to the main thread 10 ms apart, and the restarted watch is looked for after
        // the app's own waits: the clock moves no faster than real time.
        MeSetup.await(() -> done.equals(ShadowToast.getTextOfLatestToast()), 30);
    }
}
