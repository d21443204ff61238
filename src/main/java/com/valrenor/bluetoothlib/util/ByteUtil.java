package com.valrenor.bluetoothlib.util;

public class ByteUtil {
    /**
     * One byte as two upper-case hex digits, e.g. 0x0A gives "0A".
     */
    public static String byteToHex(byte b) {
        return String.format("%02X", b & 0xFF);
    }
}
