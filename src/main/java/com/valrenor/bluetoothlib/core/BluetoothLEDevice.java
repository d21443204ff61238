package com.valrenor.bluetoothlib.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bravino.fitble.exception.BleException;
import com.bravino.fitble.exception.OtherException;
import com.bravino.fitble.exception.TimeoutException;
import com.valrenor.bluetoothlib.app.BlueApplication;
import com.valrenor.bluetoothlib.bean.BluetoothDeviceData;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.valrenor.bluetoothlib.listener.BluetoothEventListener;
import com.valrenor.bluetoothlib.util.SPUtils;

import java.util.ArrayDeque;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import ble.core.connection.cache.CachedConnection;

/**
 * A GATT client for one device. The tree names no service or characteristic UUIDs, so after
 * discovery the link takes, outside the standard GAP/GATT services, the first characteristic
 * that can be written (write or write-without-response) for frames to the device and the first
 * that can notify or indicate for frames from it, and turns that one's notifications on itself.
 * Writes go out one at a time: each waits for the previous one's onCharacteristicWrite. All GATT
 * callbacks are handled on the main thread.
 */
public class BluetoothLEDevice implements CachedConnection, BluetoothEventListener {
    private static final String TAG = "BluetoothLEDevice";
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID GAP_SERVICE = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    private static final UUID GATT_SERVICE = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
    private static final long CONNECT_TIMEOUT = 10000;

    protected Context context;
    protected BluetoothAdapter bluetoothAdapter;
    /** Read by the watch-face and OTA screens; nothing in the library sets them. */
    public boolean isSendDialing;
    public boolean isSendSingle;

    private BluetoothDevice bluetoothDevice;
    private int deviceMode;
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private int state = BluetoothProfile.STATE_DISCONNECTED;
    private boolean bonding;
    private boolean writing;
    private final ArrayDeque<Frame> writeQueue = new ArrayDeque<>();
    private final List<BluetoothDeviceStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<BluetoothDeviceDataCallback> dataCallbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver eventReceiver;

    private final Runnable connectTimeout = () -> {
        onError(new TimeoutException());
        closeGatt();
        setState(BluetoothProfile.STATE_DISCONNECTED);
        for (BluetoothDeviceStateListener listener : stateListeners) {
            listener.onConnectTimeout(getDeviceMac());
        }
    };

    private static class Frame {
        final byte[] data;
        final int writeType;

        Frame(byte[] data, int writeType) {
            this.data = data;
            this.writeType = writeType;
        }
    }

    public BluetoothLEDevice() {
        context = BlueApplication.getApplication();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(int deviceMode) {
        this.deviceMode = deviceMode;
    }

    public String getDeviceMac() {
        return bluetoothDevice == null ? null : bluetoothDevice.getAddress();
    }

    public String getName() {
        try {
            return bluetoothDevice == null ? null : bluetoothDevice.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public boolean isConnected() {
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    /**
     * When set, a device that is not bonded yet is asked to bond once the link is ready.
     */
    public void setBonding(boolean bonding) {
        this.bonding = bonding;
    }

    public void addDeviceStateListener(BluetoothDeviceStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) stateListeners.add(listener);
    }

    public void removeDeviceStateListener(BluetoothDeviceStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addDeviceDataCallback(BluetoothDeviceDataCallback callback) {
        if (callback != null && !dataCallbacks.contains(callback)) dataCallbacks.add(callback);
    }

    /**
     * Follows the adapter's state while registered: turning Bluetooth off ends the link.
     */
    public void addBluetoothEventListener() {
        if (eventReceiver != null || context == null) return;
        eventReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
                    onBluetoothOff();
                }
            }
        };
        context.registerReceiver(eventReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void removeBluetoothEventListener() {
        if (eventReceiver == null) return;
        try {
            context.unregisterReceiver(eventReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        eventReceiver = null;
    }

    @Override
    public void onBluetoothOff() {
        closeGatt();
        setState(BluetoothProfile.STATE_DISCONNECTED);
    }

    /**
     * Opens the GATT link; FirBluetoothManager.connect calls this.
     */
    void connect() {
        if (bluetoothDevice == null) {
            onError(new OtherException("no device to connect"));
            return;
        }
        closeGatt();
        handler.removeCallbacks(connectTimeout);
        handler.postDelayed(connectTimeout, CONNECT_TIMEOUT);
        setState(BluetoothProfile.STATE_CONNECTING);
        try {
            bluetoothGatt = bluetoothDevice.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException e) {
            handler.removeCallbacks(connectTimeout);
            onError(new OtherException(e.getMessage()));
            setState(BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public void disconnect() {
        handler.removeCallbacks(connectTimeout);
        closeGatt();
        setState(BluetoothProfile.STATE_DISCONNECTED);
    }

    @Override
    public void release() {
        removeBluetoothEventListener();
        disconnect();
    }

    /**
     * Queues a frame, written with a response from the device.
     */
    public void sendData(byte[] data) {
        sendData(data, true);
    }

    /**
     * Queues a frame; withResponse picks the default write type, else write-without-response.
     */
    public void sendData(byte[] data, boolean withResponse) {
        enqueue(new Frame(data, withResponse ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE));
    }

    /**
     * Queues a bulk frame (watch-face data) as write-without-response.
     */
    public void sendDataWithoutResponse(byte[] data) {
        sendData(data, false);
    }

    /**
     * Turns the notify characteristic's notifications (or indications) on or off, with its
     * client configuration descriptor.
     */
    public boolean setCharacteristicIndication(boolean enable) {
        if (bluetoothGatt == null || notifyCharacteristic == null) return false;
        try {
            if (!bluetoothGatt.setCharacteristicNotification(notifyCharacteristic, enable)) return false;
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) return false;
            boolean indicate = (notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
            descriptor.setValue(!enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    : indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            return bluetoothGatt.writeDescriptor(descriptor);
        } catch (SecurityException e) {
            onError(new OtherException(e.getMessage()));
            return false;
        }
    }

    private void enqueue(Frame frame) {
        synchronized (writeQueue) {
            writeQueue.add(frame);
        }
        handler.post(this::writeNext);
    }

    private void writeNext() {
        Frame frame;
        synchronized (writeQueue) {
            if (writing || writeCharacteristic == null || bluetoothGatt == null) return;
            frame = writeQueue.poll();
            if (frame == null) return;
            writing = true;
        }
        boolean ok;
        try {
            writeCharacteristic.setWriteType(frame.writeType);
            writeCharacteristic.setValue(frame.data);
            ok = bluetoothGatt.writeCharacteristic(writeCharacteristic);
        } catch (SecurityException e) {
            ok = false;
        }
        if (!ok) {
            synchronized (writeQueue) {
                writing = false;
            }
            for (BluetoothDeviceDataCallback callback : dataCallbacks) {
                callback.onWriteError(TAG, uuidOf(writeCharacteristic.getService()), writeCharacteristic.getUuid().toString(),
                        new OtherException("write failed").toString());
            }
            handler.post(this::writeNext);
        }
    }

    private static String uuidOf(BluetoothGattService service) {
        return service == null ? null : service.getUuid().toString();
    }

    private void setState(int newState) {
        int oldState = state;
        if (oldState == newState) return;
        state = newState;
        if (newState == BluetoothProfile.STATE_CONNECTING) return;
        for (BluetoothDeviceStateListener listener : stateListeners) {
            listener.onStateChange(bluetoothDevice, oldState, newState);
        }
    }

    private void closeGatt() {
        synchronized (writeQueue) {
            writeQueue.clear();
            writing = false;
        }
        writeCharacteristic = null;
        notifyCharacteristic = null;
        if (bluetoothGatt != null) {
            try {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
            } catch (SecurityException ignored) {
            }
            bluetoothGatt = null;
        }
    }

    private void onError(BleException e) {
        Log.e(TAG, getDeviceMac() + " " + e);
    }

    private boolean pickCharacteristics(BluetoothGatt gatt) {
        writeCharacteristic = null;
        notifyCharacteristic = null;
        for (BluetoothGattService service : gatt.getServices()) {
            if (GAP_SERVICE.equals(service.getUuid()) || GATT_SERVICE.equals(service.getUuid())) continue;
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                if (writeCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    writeCharacteristic = characteristic;
                }
                if (notifyCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                        | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    notifyCharacteristic = characteristic;
                }
            }
        }
        return writeCharacteristic != null && notifyCharacteristic != null;
    }

    private void onReady() {
        SPUtils.setBLEMac(getDeviceMac());
        if (bonding) {
            try {
                if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) bluetoothDevice.createBond();
            } catch (SecurityException e) {
                onError(new OtherException(e.getMessage()));
            }
        }
        for (BluetoothDeviceStateListener listener : stateListeners) {
            listener.onReady(getDeviceMac());
        }
        writeNext();
    }

    private void onDiscoverError(String message) {
        onError(new OtherException(message));
        for (BluetoothDeviceStateListener listener : stateListeners) {
            listener.onDiscoverServicesError(getDeviceMac(), message);
        }
    }

    private void dispatchChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
        BluetoothDeviceData data = new BluetoothDeviceData(value, characteristic.getUuid());
        for (BluetoothDeviceDataCallback callback : dataCallbacks) {
            callback.onDataChanged(data);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handler.post(() -> {
                if (gatt != bluetoothGatt) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    handler.removeCallbacks(connectTimeout);
                    setState(BluetoothProfile.STATE_CONNECTED);
                    try {
                        if (!gatt.discoverServices()) onDiscoverError("discoverServices failed");
                    } catch (SecurityException e) {
                        onDiscoverError(e.getMessage());
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    handler.removeCallbacks(connectTimeout);
                    closeGatt();
                    setState(BluetoothProfile.STATE_DISCONNECTED);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.post(() -> {
                if (gatt != bluetoothGatt) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    onDiscoverError("service discovery failed: " + status);
                } else if (!pickCharacteristics(gatt)) {
                    onDiscoverError("no write and notify characteristics");
                } else if (!setCharacteristicIndication(true)) {
                    onDiscoverError("notifications could not be enabled");
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                if (gatt != bluetoothGatt || !CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    onReady();
                } else {
                    onDiscoverError("notifications could not be enabled: " + status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            handler.post(() -> {
                if (gatt != bluetoothGatt) return;
                synchronized (writeQueue) {
                    writing = false;
                }
                BluetoothDeviceData data = new BluetoothDeviceData(value, characteristic.getUuid());
                for (BluetoothDeviceDataCallback callback : dataCallbacks) {
                    callback.onDataWrite(data, status);
                }
                writeNext();
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            handler.post(() -> {
                BluetoothDeviceData data = new BluetoothDeviceData(value, characteristic.getUuid());
                for (BluetoothDeviceDataCallback callback : dataCallbacks) {
                    callback.onDataRead(data, status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            handler.post(() -> dispatchChanged(characteristic, value));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            handler.post(() -> dispatchChanged(characteristic, value));
        }
    };
}
