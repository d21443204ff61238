package com.valrenor.bluetoothlib.util;

/**
 * The Bluetooth library's settings, kept with SPCacheUtils in its "su" preferences: the bound
 * device (BLE and classic MAC, mode, advertisement record), its battery and firmware plate, and
 * the sync and OTA flags. The battery reads 100 until the device reports one.
 */
public class SPUtils {
    private static final String KEY_AUTO_SYNC_DATA = "auto_sync_data";
    private static final String KEY_BATTERY = "battery";
    private static final String KEY_DEVICE_ISOTA = "device_isota";
    private static final String KEY_DEVICE_MODE = "device_mode";
    private static final String KEY_DEVICE_PLATE = "device_plate";
    private static final String KEY_DEVICE_PLATE_FIRMWARE = "device_plate_firmware";
    private static final String KEY_DEVICE_PLATE_FIRMWARE_CUSTOMER_BRANCH = "device_plate_firmware_customer_branch";
    private static final String KEY_ISOTAPAGE = "isotapage";
    private static final String KEY_ON_ALIPAY_PAGE = "on_alipay_page";
    private static final String KEY_RECORD = "record";
    private static final String KEY_BT_MAC = "bt_mac";
    private static final String KEY_BLEMAC = "blemac";
    private static final String KEY_IS_SUPPORT_PAIR = "is_support_pair";

    public static void setAutoSyncData(boolean value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_AUTO_SYNC_DATA, value);
    }

    public static boolean getAutoSyncData() {
        SPCacheUtils.getInstance();
        Boolean value = (Boolean) SPCacheUtils.getData(KEY_AUTO_SYNC_DATA, false);
        return value == null ? false : value;
    }

    public static void setBattery(int value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_BATTERY, value);
    }

    public static int getBattery() {
        SPCacheUtils.getInstance();
        Integer value = (Integer) SPCacheUtils.getData(KEY_BATTERY, 100);
        return value == null ? 100 : value;
    }

    public static void setDeviceISOTA(boolean value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_DEVICE_ISOTA, value);
    }

    public static boolean getDeviceISOTA() {
        SPCacheUtils.getInstance();
        Boolean value = (Boolean) SPCacheUtils.getData(KEY_DEVICE_ISOTA, false);
        return value == null ? false : value;
    }

    public static void setDeviceMode(int value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_DEVICE_MODE, value);
    }

    public static int getDeviceMode() {
        SPCacheUtils.getInstance();
        Integer value = (Integer) SPCacheUtils.getData(KEY_DEVICE_MODE, 0);
        return value == null ? 0 : value;
    }

    public static void setDevicePlate(String value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_DEVICE_PLATE, value);
    }

    public static String getDevicePlate() {
        SPCacheUtils.getInstance();
        String value = (String) SPCacheUtils.getData(KEY_DEVICE_PLATE, "");
        return value == null ? "" : value;
    }

    public static void setDevicePlateFirmware(String value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_DEVICE_PLATE_FIRMWARE, value);
    }

    public static String getDevicePlateFirmware() {
        SPCacheUtils.getInstance();
        String value = (String) SPCacheUtils.getData(KEY_DEVICE_PLATE_FIRMWARE, "");
        return value == null ? "" : value;
    }

    public static void setDevicePlateFirmwareCustomerBranch(String value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_DEVICE_PLATE_FIRMWARE_CUSTOMER_BRANCH, value);
    }

    public static String getDevicePlateFirmwareCustomerBranch() {
        SPCacheUtils.getInstance();
        String value = (String) SPCacheUtils.getData(KEY_DEVICE_PLATE_FIRMWARE_CUSTOMER_BRANCH, "");
        return value == null ? "" : value;
    }

    public static void setISOTAPage(boolean value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_ISOTAPAGE, value);
    }

    public static boolean getISOTAPage() {
        SPCacheUtils.getInstance();
        Boolean value = (Boolean) SPCacheUtils.getData(KEY_ISOTAPAGE, false);
        return value == null ? false : value;
    }

    public static void setOnAlipayPage(boolean value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_ON_ALIPAY_PAGE, value);
    }

    public static boolean getOnAlipayPage() {
        SPCacheUtils.getInstance();
        Boolean value = (Boolean) SPCacheUtils.getData(KEY_ON_ALIPAY_PAGE, false);
        return value == null ? false : value;
    }

    public static void setRecord(String value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_RECORD, value);
    }

    public static String getRecord() {
        SPCacheUtils.getInstance();
        String value = (String) SPCacheUtils.getData(KEY_RECORD, "");
        return value == null ? "" : value;
    }

    public static void setBtMac(String value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_BT_MAC, value);
    }

    public static String getBtMac() {
        SPCacheUtils.getInstance();
        String value = (String) SPCacheUtils.getData(KEY_BT_MAC, "");
        return value == null ? "" : value;
    }

    public static void setBLEMac(String value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_BLEMAC, value);
    }

    public static String getBLEMac() {
        SPCacheUtils.getInstance();
        String value = (String) SPCacheUtils.getData(KEY_BLEMAC, "");
        return value == null ? "" : value;
    }

    public static void setIsSupportPair(boolean value) {
        SPCacheUtils.getInstance();
        SPCacheUtils.putData(KEY_IS_SUPPORT_PAIR, value);
    }
}
