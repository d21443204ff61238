// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp): the watch it works with is the one the system lists as connected over GATT, and that watch's storage card is a folder the stand-in keeps under the app's files dir.
package com.jieli.jl_rcsp.impl;

import android.app.ActivityThread;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/** The connected watch and its card, shared by the JieLi stand-ins (file browsing, transfers, OTA). */
public final class DeviceCard {
    /** The card's index among the watch's storage devices. */
    public static final int INDEX = 1;
    private static final int PIECE = 4096;

    /** What a write to the card tells: its progress in percent, and its end (no fault once the file is named). */
    public interface Pieces {
        void progress(float percent);

        void end(IOException fault);
    }

    private DeviceCard() {
    }

    public static Context context() {
        return ActivityThread.currentApplication();
    }

    /** The first device the system lists as connected over GATT, or null. */
    public static BluetoothDevice connectedDevice() {
        Application app = ActivityThread.currentApplication();
        BluetoothManager manager = app == null ? null : (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        List<BluetoothDevice> devices = manager == null ? null : manager.getConnectedDevices(BluetoothProfile.GATT);
        return devices == null || devices.isEmpty() ? null : devices.get(0);
    }

    /** The handle the device's card is addressed by. */
    public static int handler(BluetoothDevice device) {
        return device.getAddress().hashCode() & 0x7FFFFFFF;
    }

    /** The folder that holds the device's card. */
    public static File root(BluetoothDevice device) {
        return new File(context().getFilesDir(), "jieli-card/" + device.getAddress().replace(":", ""));
    }

    /** Present on the card while a firmware update to the device is under way, and after one broke off. */
    public static File updateMark(BluetoothDevice device) {
        return new File(root(device), "UPDATE.TMP");
    }

    /**
     * Writes data to part, a piece per turn of the main thread with its progress, then names it target.
     * Running the answer stops the write; the part stays.
     */
    public static Runnable write(byte[] data, File part, File target, Pieces pieces) throws IOException {
        Handler main = new Handler(Looper.getMainLooper());
        OutputStream out = new FileOutputStream(part);
        boolean[] stopped = {false};
        int[] sent = {0};
        Runnable stop = () -> {
            stopped[0] = true;
            try {
                out.close();
            } catch (IOException ignored) {
                // the part stays as it is
            }
        };
        main.post(new Runnable() {
            @Override
            public void run() {
                if (stopped[0]) return;
                try {
                    int n = Math.min(PIECE, data.length - sent[0]);
                    out.write(data, sent[0], n);
                    sent[0] += n;
                    if (sent[0] < data.length) {
                        pieces.progress(sent[0] * 100f / data.length);
                        main.post(this);
                        return;
                    }
                    out.close();
                    Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    stop.run();
                    pieces.end(e);
                    return;
                }
                pieces.end(null);
            }
        });
        return stop;
    }
}
