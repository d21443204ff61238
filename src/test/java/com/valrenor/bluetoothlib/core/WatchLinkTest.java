package com.valrenor.bluetoothlib.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.valrenor.bluetoothlib.bean.BluetoothDeviceData;
import com.valrenor.bluetoothlib.bean.ScanDeviceBean;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.valrenor.bluetoothlib.listener.BluetoothScanListener;
import com.valrenor.bluetoothlib.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import watch.StandInWatch;
import watch.WatchOverShadows;

@RunWith(RobolectricTestRunner.class)
public class WatchLinkTest {

    @Test
    public void aScanFindsTheWatchAndItsLinkGetsReadyAndAnswers() throws Exception {
        StandInWatch watch = new StandInWatch("C0:11:22:33:44:55", "FF Watch");
        watch.battery = 64;
        WatchOverShadows.switchOn(watch);
        List<BluetoothDevice> found = new ArrayList<>();
        List<Integer> modes = new ArrayList<>();
        BluetoothScanner.startScan(RuntimeEnvironment.getApplication(), 6, new BluetoothScanListener() {
            @Override public void onStartScan(boolean result) { }
            @Override public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord, int deviceMode) {
                found.add(device);
                modes.add(deviceMode);
            }
            @Override public void onStopScan(List<ScanDeviceBean> scanResultList) { }
            @Override public void onRemove(String mac) { }
        });
        FirBluetoothManager.getInstance().cancelScan();
        assertEquals(1, found.size());
        assertEquals(FirNewDeviceConstant.DEVICE_ZK_MODE, (int) modes.get(0));

        BluetoothLEDevice device = new BluetoothLEDevice();
        device.setBluetoothDevice(found.get(0));
        List<String> ready = new ArrayList<>();
        List<byte[]> frames = new ArrayList<>();
        device.addDeviceStateListener(new BluetoothDeviceStateListener() {
            @Override public void onStateChange(BluetoothDevice d, int oldState, int newState) { }
            @Override public void onReady(String deviceMac) { ready.add(deviceMac); }
            @Override public void onDiscoverServicesError(String deviceMac, String errorMessage) { }
            @Override public void onConnectTimeout(String deviceMac) { }
        });
        device.addDeviceDataCallback(new BluetoothDeviceDataCallback() {
            @Override public void onDataChanged(BluetoothDeviceData deviceData) { frames.add(deviceData.getData()); }
            @Override public void onDataRead(BluetoothDeviceData deviceData, int statusCode) { }
            @Override public void onDataWrite(BluetoothDeviceData deviceData, int statusCode) { }
            @Override public void onWriteError(String tag, String s, String c, String e) { }
            @Override public void onReadError(String tag, String s, String c, String e) { }
        });
        FirBluetoothManager.getInstance().connect(device);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(watch.address), ready);
        assertTrue(device.isConnected());
        assertEquals(watch.address, SPUtils.getBLEMac());
        assertEquals(1, frames.size());
        assertEquals(64, frames.get(0)[1]);

        FirBluetoothManager.getInstance().remove(watch.address);
        assertFalse(device.isConnected());
    }

    @Test
    public void aDeviceThatNeverAnswersTimesOut() throws Exception {
        WatchOverShadows.switchOn(new StandInWatch("C0:11:22:33:44:77", "FF Watch"));
        BluetoothLEDevice device = new BluetoothLEDevice();
        device.setBluetoothDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:11:22:33:44:88"));
        List<String> timedOut = new ArrayList<>();
        device.addDeviceStateListener(new BluetoothDeviceStateListener() {
            @Override public void onStateChange(BluetoothDevice d, int oldState, int newState) { }
            @Override public void onReady(String deviceMac) { }
            @Override public void onDiscoverServicesError(String deviceMac, String errorMessage) { }
            @Override public void onConnectTimeout(String deviceMac) { timedOut.add(deviceMac); }
        });

        FirBluetoothManager.getInstance().connect(device);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(List.of("C0:11:22:33:44:88"), timedOut);
        assertFalse(device.isConnected());
        FirBluetoothManager.getInstance().removeAll();
    }
}
