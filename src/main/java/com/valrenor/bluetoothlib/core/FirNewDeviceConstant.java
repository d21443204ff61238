package com.valrenor.bluetoothlib.core;

/**
 * Device modes the scanner sorts advertisements into: JieLi watches (6, the "ATOLJ" OTA type),
 * ZK/Bluetrum devices (7) and FIR devices.
 */
public class FirNewDeviceConstant {
    public static final int DEVICE_FIR_MODE = 5;
    public static final int DEVICE_JL_MODE = 6;
    public static final int DEVICE_ZK_MODE = 7;
}
