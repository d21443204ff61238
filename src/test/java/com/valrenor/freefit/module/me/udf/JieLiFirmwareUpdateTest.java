package com.valrenor.freefit.module.me.udf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.me.view.AboutSoftwareActivity;
import com.valrenor.freefit.stub.server.BackendServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import phone.DownloadService;
import phone.Screen;
import watch.StandInWatch;

/** A JieLi watch's firmware update, from the About screen's row: the published package downloads and its firmware goes to the watch to its end. */
@RunWith(RobolectricTestRunner.class)
public class JieLiFirmwareUpdateTest {
    @Rule
    public final Screens screens = new Screens();
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    @Rule
    public final DownloadService downloads = new DownloadService();

    @After
    public void close() {
        MeSetup.unbindWatch();
        SPUtils.setDeviceISOTA(false);
    }

    @Test
    public void aPublishedPackageUpdatesTheWatchToItsEnd() throws Exception {
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
        BackendServer server = BackendServer.local();
        server.useForApp();
        StandInWatch watch = MeSetup.bindWatch();
        // Its own customer branch keeps this package to this watch: the backend is shared by the run.
        watch.functions[10] = 19;
        ((FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address)).getAllSupportFunctions();
        shadowOf(Looper.getMainLooper()).idle();
        // The watch is taken for a JieLi one.
        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_JL_MODE);
        SPUtils.setBattery(watch.battery);
        App.state = 0;
        // A JieLi update package: a zip holding the firmware (.ufw).
        byte[] firmware = new byte[3000];
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) (i * 7);
        ByteArrayOutputStream pack = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(pack)) {
            zip.putNextEntry(new ZipEntry("update.ufw"));
            zip.write(firmware);
        }
        server.publishFirmware("07-00-19", "1.2.4", pack.toByteArray());

        ActivityController<AboutSoftwareActivity> about = screens.open(AboutSoftwareActivity.class);
        about.get().findViewById(R.id.rlFirmwareUpdate).performClick();
        Intent next = shadowOf(about.get()).getNextStartedActivity();
        assertEquals(JieDufActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<JieDufActivity> check = screens.open(JieDufActivity.class, next);
        TextView version = check.get().findViewById(R.id.tvCurrentVersion);
        Screen.await(() -> version.getText().toString().endsWith("1.2.3") && check.get().firmwareFileUrl != null);
        check.get().findViewById(R.id.tvCheckUpdate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateNow).performClick();
        next = shadowOf(check.get()).getNextStartedActivity();
        assertEquals(JieStartOtaActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<JieStartOtaActivity> update = screens.open(JieStartOtaActivity.class, next);
        TextView state = update.get().findViewById(R.id.tvFirmwareUpdating);
        String done = update.get().getString(R.string.ota_success);
        Screen.await(() -> done.equals(state.getText().toString()));
        assertEquals("100%", ((TextView) update.get().findViewById(R.id.tvUpdatingProgress)).getText().toString());
        assertTrue(watch.firmwareDone);
        assertArrayEquals(firmware, watch.firmware);
    }

    /** A package that cannot be downloaded (nothing answers at its address) ends as a failed update, and the screen can be left. */
    @Test
    public void aFailedDownloadLetsTheScreenBeLeft() throws Exception {
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        ActivityController<JieStartOtaActivity> update = screens.open(JieStartOtaActivity.class,
                new Intent().putExtra("firmwareFileUrl", "http://127.0.0.1:" + closed + "/update.zip"));
        TextView state = update.get().findViewById(R.id.tvFirmwareUpdating);
        String failed = update.get().getString(R.string.ota_fail);
        Screen.await(() -> failed.equals(state.getText().toString()));
        update.get().onBackPressed();
        assertTrue(update.get().isFinishing());
    }

    /** Leaving the update screen while its package downloads stops the download, so it updates no watch behind the closed screen. */
    @Test
    public void leavingTheScreenWhileItDownloadsStopsTheDownload() throws Exception {
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
        // A server that takes the request and has not answered yet.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + slow.getLocalPort() + "/update.zip";
            Future<Socket> request = Executors.newSingleThreadExecutor().submit(slow::accept);
            ActivityController<JieStartOtaActivity> update = screens.open(JieStartOtaActivity.class,
                    new Intent().putExtra("firmwareFileUrl", url));
            Screen.await(request::isDone);
            String path = update.get().getExternalFilesDir(null) + "/upgrade/jl/update.zip";
            update.close();
            assertEquals(FileDownloadStatus.paused, FileDownloader.getImpl().getStatus(url, path));
            request.get().close();
        }
    }

    @Test
    public void aFirmwareWhosePartHasTwoDigitsIsOfferedAsNewer() throws Exception {
        BackendServer server = BackendServer.local();
        server.useForApp();
        StandInWatch watch = MeSetup.bindWatch();
        watch.functions[10] = 20;
        watch.version = new int[]{1, 2, 9};
        ((FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address)).getAllSupportFunctions();
        shadowOf(Looper.getMainLooper()).idle();
        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_JL_MODE);
        server.publishFirmware("07-00-20", "1.2.10", new byte[16]);

        // 1.2.10 is newer than the watch's 1.2.9: the About screen marks it and the check screen offers it.
        ActivityController<AboutSoftwareActivity> about = screens.open(AboutSoftwareActivity.class);
        Screen.await(() -> about.get().findViewById(R.id.ivFirmwareNeedUpdate).getVisibility() == View.VISIBLE);
        about.get().findViewById(R.id.rlFirmwareUpdate).performClick();
        ActivityController<JieDufActivity> check = screens.open(JieDufActivity.class, shadowOf(about.get()).getNextStartedActivity());
        Screen.await(() -> check.get().firmwareFileUrl != null);
    }
}
