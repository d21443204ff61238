package com.valrenor.bluetoothlib.bean;

import java.util.UUID;

/**
 * One frame to or from a device, with the characteristic it went through.
 */
public class BluetoothDeviceData {
    private final byte[] data;
    private final UUID characteristicUuid;

    public BluetoothDeviceData(byte[] data, UUID characteristicUuid) {
        this.data = data;
        this.characteristicUuid = characteristicUuid;
    }

    public byte[] getData() {
        return data;
    }

    public UUID getCharacteristicUuid() {
        return characteristicUuid;
    }
}
