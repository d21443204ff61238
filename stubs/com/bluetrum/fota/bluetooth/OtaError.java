// Stand-in for the Bluetrum OTA SDK (com.bluetrum.fota): the errors an update reports.
package com.bluetrum.fota.bluetooth;

public enum OtaError {
    REPORT_FROM_DEVICE("reported by the device"),
    NOT_CONNECTED("device not connected");

    private final String description;
    private byte deviceErrorCode;

    OtaError(String description) { this.description = description; }

    public String getDescription() { return description; }
    public byte getDeviceErrorCode() { return deviceErrorCode; }
}
