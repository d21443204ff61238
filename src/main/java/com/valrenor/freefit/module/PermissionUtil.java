package com.valrenor.freefit.module;

import android.Manifest;

/**
 * The runtime permission lists the screens request, chosen by API level where the callers say so.
 * Stateless lazy singleton.
 */
public class PermissionUtil {
    private static PermissionUtil permissionUtil;

    public static synchronized PermissionUtil getInstance() {
        if (permissionUtil == null) {
            permissionUtil = new PermissionUtil();
        }
        return permissionUtil;
    }

    /** Scanning for and connecting a device, below API 31. */
    public final String[] REQUIRED_PERMISSION_CONNECT_BELOW_S = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Scanning for and connecting a device, API 31 and 32. */
    public final String[] REQUIRED_PERMISSION_CONNECT = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Scanning for and connecting a device, API 33 and up: also notifications. */
    public final String[] REQUIRED_PERMISSION_CONNECT_NOTIFY = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS};

    /** Nearby devices, API 31 and up. */
    public final String[] REQUIRED_PERMISSION_NEARBY = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT};

    /** Location (and nearby devices below API 31). */
    public final String[] REQUIRED_PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Location including background location, API 29 and up. */
    public final String[] REQUIRED_PERMISSION_BACKGROUND_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    /** Navigation below API 33. */
    public final String[] NAVI_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Navigation, API 33 and up: also notifications. */
    public final String[] NAVI_PERMISSIONS2 = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS};

    /** Navigation kept running in the background, API 29 and up. */
    public final String[] NAVI_BACKGROUND_PERMISSIONS = {Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    public final String[] PERMISSION_RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};

    /** Calls on the watch, below API 26. */
    public final String[] REQUIRED_PERMISSION_CALL_PHONE = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS};

    /** Calls on the watch, API 26 and up: also answering. */
    public final String[] REQUIRED_PERMISSION_CALL_PHONE2 = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.ANSWER_PHONE_CALLS};

    public final String[] REQUIRED_PERMISSION_CAMERA = {Manifest.permission.CAMERA};

    /** Contact sync below API 33. */
    public final String[] REQUIRED_PERMISSION_CONTACTS_STORAGE = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Contact sync, API 33 and up. */
    public final String[] REQUIRED_PERMISSION_CONTACTS = {Manifest.permission.READ_CONTACTS};

    /** File and music sync below API 33. */
    public final String[] REQUIRED_PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** File and music sync, API 33 and up. */
    public final String[] REQUIRED_PERMISSION_MEDIA_AUDIO = {Manifest.permission.READ_MEDIA_AUDIO};
}
