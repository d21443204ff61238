// Stand-in for the Bluetrum OTA SDK (com.bluetrum.fota): it links to the device over GATT and writes the firmware to the device's OTA characteristic.
package com.bluetrum.fota.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Writes the firmware in frames to the OTA characteristic (in whichever service holds it): 0x00 and the length
 * (4 bytes, high first) start it, then 0x01, the offset (4 bytes) and up to CHUNK bytes each.
 * Each frame follows the device's write confirmation; the listener hears ready once the link is
 * up and the data is set, progress per frame, and all-finish after the last one.
 */
public class BleOtaManager extends OtaManager {
    public static final UUID OTA = UUID.fromString("0000ff15-0000-1000-8000-00805f9b34fb");
    private static final int CHUNK = 240;
    private final Context context;
    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic ota;
    private int sent = -1;

    public BleOtaManager(Context context, BluetoothDevice device, EventListener listener) {
        super(listener);
        this.context = context;
        this.device = device;
    }

    @Override
    public void init() {
        gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && ota != null) {
                    ota = null;
                    main.post(() -> listener.onOtaError(OtaError.NOT_CONNECTED));
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                for (BluetoothGattService service : g.getServices()) {
                    if (ota == null) ota = service.getCharacteristic(OTA);
                }
                if (isReadyToUpdate()) main.post(listener::onOtaReady);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    main.post(() -> listener.onOtaError(OtaError.REPORT_FROM_DEVICE));
                } else {
                    main.post(BleOtaManager.this::writeNext);
                }
            }
        });
    }

    @Override
    public void setOtaData(byte[] data) {
        super.setOtaData(data);
        if (isReadyToUpdate()) main.post(listener::onOtaReady);
    }

    @Override
    public boolean isReadyToUpdate() {
        return ota != null && getOtaData() != null && sent < 0;
    }

    @Override
    public void startOTA() {
        if (!isReadyToUpdate()) {
            listener.onOtaError(OtaError.NOT_CONNECTED);
            return;
        }
        listener.onOtaStart();
        sent = 0;
        int length = getOtaData().length;
        write(new byte[]{0x00, (byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length});
    }

    @SuppressWarnings("deprecation")
    private void write(byte[] frame) {
        ota.setValue(frame);
        if (!gatt.writeCharacteristic(ota)) listener.onOtaError(OtaError.NOT_CONNECTED);
    }

    private void writeNext() {
        byte[] data = getOtaData();
        if (sent < 0 || ota == null) return;
        if (sent >= data.length) {
            sent = -1;
            listener.onOtaProgress(100);
            listener.onOtaAllFinish();
            return;
        }
        int end = Math.min(data.length, sent + CHUNK);
        byte[] frame = new byte[5 + end - sent];
        frame[0] = 0x01;
        frame[1] = (byte) (sent >> 24);
        frame[2] = (byte) (sent >> 16);
        frame[3] = (byte) (sent >> 8);
        frame[4] = (byte) sent;
        System.arraycopy(data, sent, frame, 5, end - sent);
        listener.onOtaProgress(sent * 100 / data.length);
        sent = end;
        write(frame);
    }

    @Override
    public void release() {
        if (gatt != null) gatt.close();
        gatt = null;
        ota = null;
    }
}
