package com.valrenor.freefit.base.constant;

/**
 * Sport codes for JL-mode watches. They use the app's own sport type numbers, so the code is the
 * type itself as a byte (unlike ZK watches, see ZkSportType).
 */
public class JLSportType {

    public static byte getSportType(byte sportType) {
        return sportType;
    }
}
