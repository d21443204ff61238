package com.valrenor.freefit.utils;

/**
 * Byte helpers for the watch protocol. Multi-byte numbers are big-endian (high byte first).
 */
public class ByteUtil {

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }

    public static String byteToHex(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /** Hex digits with a space after each byte, for logs. */
    public static String bytesToHexSegment(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(byteToHex(b)).append(' ');
        }
        return sb.toString();
    }

    public static int bytes2Short(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    public static int bytes2Short(byte[] bytes) {
        return bytes2Short(bytes[0], bytes[1]);
    }

    public static int bytes2Int(byte b0, byte b1, byte b2, byte b3) {
        return ((b0 & 0xFF) << 24) | ((b1 & 0xFF) << 16) | ((b2 & 0xFF) << 8) | (b3 & 0xFF);
    }

    public static int bytes2Int(byte[] bytes) {
        return bytes2Int(bytes[0], bytes[1], bytes[2], bytes[3]);
    }

    /** A signed 16-bit value. */
    public static int bytesToSignedInt(byte high, byte low) {
        return (short) bytes2Short(high, low);
    }

    /** The bit at index (0 = lowest) of b, as 0 or 1. */
    public static int getBitByByte(byte b, int index) {
        return (b >> index) & 1;
    }

    /** The UTF-16 code unit of c, high byte first. */
    public static byte[] chatTo16bitUnicodeWithBytes(char c) {
        return new byte[]{(byte) (c >> 8), (byte) c};
    }
}
