package com.tormeria.license.binary;

/**
 * Base64 encoding (RFC 4648, with padding, no line breaks) of the licence payload.
 */
public class Base64 {

    public static byte[] encodeBase64(byte[] binaryData) {
        return java.util.Base64.getEncoder().encode(binaryData);
    }
}
