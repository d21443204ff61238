package com.valrenor.freefit.utils;

/**
 * Bytes as hex text for logs.
 */
public class HexString {

    public static String bytesToHexStr(byte[] bytes) {
        return bytes == null ? "" : ByteUtil.bytesToHex(bytes);
    }
}
