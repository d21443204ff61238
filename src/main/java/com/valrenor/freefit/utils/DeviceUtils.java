package com.valrenor.freefit.utils;

import android.os.Build;

import com.orhanobut.hawk.Hawk;

import java.util.UUID;

/**
 * The phone facts that every server request carries in its headers.
 */
public class DeviceUtils {
    private static final String KEY_DEVICE_UUID = "device_uuid";

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The store this build is published in. */
    public static String getShopSource() {
        return "google";
    }

    /** A random id made on first use and kept, so the server sees one id per installation. */
    public static String getDeviceUUID() {
        String uuid = Hawk.get(KEY_DEVICE_UUID, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            Hawk.put(KEY_DEVICE_UUID, uuid);
        }
        return uuid;
    }
}
