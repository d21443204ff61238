/*
 * Runs one process-wide Bluetooth scan session held entirely in static state: startScan checks
 * permission, arms a main-thread timeout, seeds the result list with already-connected classic SPP
 * devices, then starts either the legacy LE scan or the LeScanner API depending on productId. Both
 * scan callbacks and the classic-device seeding feed checkedDevice, which classifies a scan record
 * by byte patterns, reports it through the listener and stores it so later packets from the same
 * address are skipped. stopScan, called directly or by the timeout, reports the collected list and
 * stops whichever scanner was started.
 */
package com.valrenor.bluetoothlib.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.valrenor.bluetoothlib.app.BlueApplication;
import com.valrenor.bluetoothlib.bean.ScanDeviceBean;
import com.valrenor.bluetoothlib.listener.BluetoothScanListener;
import com.valrenor.bluetoothlib.util.BleDeviceUtil;
import com.valrenor.bluetoothlib.util.BleUtil;
import com.valrenor.bluetoothlib.util.PermissionUtil;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.bravino.fitble.utils.HexUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so only one scan and one listener exist at a time; a new startScan
 * replaces the listener and context of any earlier caller.
 */
public class BluetoothScanner {
    // 大于0时使用旧版 startLeScan 搜索
    private static int productId;
    // 搜索超时
    private static Handler mTimeOutHandler;
    // 搜索超时任务
    private static final Runnable mTimerOutRunnable = () -> {
        System.out.println("chong-------TimeOut");
        stopScan();
    };

    /**
     * Guards against starting twice and lets stopScan return early when nothing is running.
     */
    private static boolean isScanning;
    private static BluetoothAdapter mBluetoothAdapter;
    /**
     * Kept so stopScan can repeat the permission check without a context argument.
     */
    private static Context context;

    private static BluetoothScanListener bleScanCallback;
    /**
     * Legacy path, used only while productId is greater than zero; addresses already in
     * scanDeviceBeans are dropped before classification.
     */
    private static final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device != null && !isContains(device.getAddress())) {
                if (bleScanCallback != null) {
                    checkedDevice(device, rssi, scanRecord);
                }
            }
        }
    };

    /**
     * After classifying a new address, the raw record is also searched for the MAC strings
     * collected in btMacs.
     */
    private static final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result != null && result.getDevice() != null && result.getScanRecord() != null) {
                if (!isContains(result.getDevice().getAddress())) {
                    byte[] chargerManufacture = result.getScanRecord().getBytes();
                    if (bleScanCallback != null) {
                        checkedDevice(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                    }
                    // A match means the advertising data carries the colon-free uppercase MAC of a
                    // connected classic device, so that MAC is passed to onRemove; the hex text
                    // from byteToString is uppercase, matching the stored MAC format.
                    if (chargerManufacture != null && !btMacs.isEmpty()) {
                        String scanStr = byteToString(chargerManufacture);
                        for (String btMac : btMacs) {
                            if (scanStr.contains(btMac)) {
                                if (bleScanCallback != null) {
                                    bleScanCallback.onRemove(btMac);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * time is in seconds; the listener and context are replaced before any check, even when the
     * call returns early.
     */
    public static void startScan(Context context, int time, BluetoothScanListener callback) {
        BluetoothScanner.context = context;
        bleScanCallback = callback;
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // A nonzero code means Bluetooth permission or adapter state is not usable, so the
        // listener gets onStartScan(false) and no scan starts.
        int code = PermissionUtil.getInstance().getBluePermissionCode(mBluetoothAdapter, context);
        if (code != 0) {
            if (bleScanCallback != null) {
                bleScanCallback.onStartScan(false);
            }
            isScanning = false;
            return;//蓝牙权限不足
        }
        if (isScanning) {
            System.out.println("chong-------正在搜索 isScanning");
            return;
        }
        if (mTimeOutHandler == null) {
            mTimeOutHandler = new Handler(Looper.getMainLooper());
        }
        // Removing first keeps only one timeout pending; for time 10 the delay is 10 * 1000L =
        // 10000 ms.
        mTimeOutHandler.removeCallbacks(mTimerOutRunnable);
        mTimeOutHandler.postDelayed(mTimerOutRunnable, time * 1000L);
        isScanning = true;
        // Clears the previous session's results so address de-duplication restarts, and reports
        // connected classic devices before any LE result.
        addConnectedDevices(context);//添加当前系统已连接的经典蓝牙
        System.out.println("chong------- start scanning ble");
        if (productId > 0) {
            mBluetoothAdapter.startLeScan(leScanCallback);
        } else {
            // A ScanFilter built with no criteria matches every advertisement, so this list does
            // not narrow the results.
            List<ScanFilter> filters = new ArrayList<>();
            ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
            if (productId > 0) {
                scanFilterBuilder.setManufacturerData(productId, new byte[]{});
            }
            ScanFilter scanFilter = scanFilterBuilder.build();
            filters.add(scanFilter);
            mBluetoothAdapter.getBluetoothLeScanner().startScan(filters, scanSettings, scanCallback);
        }
    }

    /**
     * Only detaches the listener; a running scan continues and its results and onStopScan are no
     * longer delivered.
     */
    public static void stopScanCallBack() {
        bleScanCallback = null;
    }

    public static void setProductId(int productId) {
        BluetoothScanner.productId = productId;
    }

    /**
     * The listener gets onStopScan with the collected list even when no scan is running.
     */
    public static void stopScan() {
        if (bleScanCallback != null) {
            bleScanCallback.onStopScan(scanDeviceBeans);
        }
        if (mTimeOutHandler != null) {
            mTimeOutHandler.removeCallbacks(mTimerOutRunnable);
        }
        if (!isScanning) return;//没有在搜索，不进行关闭
        int code = PermissionUtil.getInstance().getBluePermissionCode(mBluetoothAdapter, context);
        // The check uses the context saved by the last startScan.
        if (code != 0) return;//蓝牙权限不足
        isScanning = false;
        // productId picks the same API that startScan used, so changing it during a scan makes
        // this stop the other scanner.
        if (productId > 0) {
            mBluetoothAdapter.stopLeScan(leScanCallback);
        } else {
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    private static void processDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord, int mode) {
        if (bleScanCallback != null) {
            bleScanCallback.onDeviceFounded(device, rssi, scanRecord, mode);
        }
    }

    public static void setBluetoothScanListener(BluetoothScanListener callback) {
        bleScanCallback = callback;
    }

    private static void addConnectedDevices(Context mContext) {
        if (scanDeviceBeans == null) {
            scanDeviceBeans = new ArrayList<>();
        } else {
            scanDeviceBeans.clear();
        }
        getSystemBtDevice();
    }

    /**
     * Renders each byte as two uppercase hex digits, e.g. {0x0A, 0xFF} gives "0AFF".
     */
    public static String byteToString(byte[] input) {
        StringBuilder stringOfBytes = new StringBuilder();
        for (byte aByte : input) {
            stringOfBytes.append(String.format("%02X", aByte));
        }
        return stringOfBytes.toString();
    }

    /**
     * Linear scan over this session's results comparing addresses exactly; returns false before
     * the first startScan.
     */
    private static boolean isContains(String addr) {
        if (scanDeviceBeans == null) return false;
        for (ScanDeviceBean bean : scanDeviceBeans) {
            if (bean.device.getAddress().equals(addr)) {
                return true;
            }
        }
        return false;
    }

    private static List<ScanDeviceBean> scanDeviceBeans;
    /**
     * Colon-free uppercase MACs of the connected SPP devices found at scan start, rebuilt by each
     * getSystemBtDevice call.
     */
    private static final List<String> btMacs = new ArrayList<>();

    /**
     * Only system-connected devices that advertise the SPP service UUID are considered.
     */
    private static void getSystemBtDevice() {
        btMacs.clear();
        List<BluetoothDevice> connectDevices = BleDeviceUtil.getSystemConnectedDevice();
        String oldBindMac = SPUtils.getRecord();
        if (oldBindMac == null) oldBindMac = "";
        // Normalised so the contains test below can match a colon-free uppercase address, e.g.
        // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        oldBindMac = oldBindMac.toUpperCase();
        for (BluetoothDevice device : connectDevices) {
            ParcelUuid[] uuids = device.getUuids();//Classic Bluetooth to get ParcelUuid
            if (uuids != null) {
                for (ParcelUuid parcelUuid : uuids) {
                    if (parcelUuid.getUuid() != null) {
                        // 串口协议 (SPP) UUID
                        if ("00001101-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(parcelUuid.getUuid().toString())) {
                            System.out.println("chong----------device.isConnectBlue==" + BlueApplication.isConnectBlue + "--" + SPUtils.getBLEMac());
                            // A device is skipped when it is the saved classic MAC while
                            // BlueApplication.isConnectBlue is set, or when its address appears in
                            // the stored record.
                            if ((BlueApplication.isConnectBlue && device.getAddress().equals(SPUtils.getBtMac())) || oldBindMac.contains(device.getAddress().replace(":", "").toUpperCase())) {
                                continue;
                            }
                            btMacs.add(device.getAddress().replace(":", "").toUpperCase());
                            if (bleScanCallback != null) {
                                // The ten marker bytes fail the length test in checkedDevice and
                                // match its classic branch, so the device is reported with ZK mode
                                // and rssi 0.
                                checkedDevice(device, 0, "0202ff1701".getBytes());//添加当前系统已连接的经典蓝牙
                            }
                            // Stops at the first SPP UUID so a device listing it more than once is
                            // added only once.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Records with no recognised pattern return without calling the listener and are not stored,
     * so the same address is classified again on every later packet.
     */
    private static void checkedDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        boolean isBlue = true;
        if (scanRecord != null) {
            ScanDeviceBean addDevice = new ScanDeviceBean();
            int mode;
            byte[] temp = scanRecord;
            // A length above 14 guarantees that indexes up to 13 used by the byte tests below
            // exist.
            if (temp.length > 14) {
                String newCode = HexUtil.formatHexString(temp).toLowerCase();
                // Substring tests run on the lowercase hex text of the whole record; only when
                // none match are the fixed byte positions checked.
                if (newCode.contains("1effd605") || newCode.contains("0202ff1700") || newCode.contains("ff1702")) {
                    mode = FirNewDeviceConstant.DEVICE_JL_MODE;
                } else if (temp[1] == (byte) 0xFF && temp[2] == (byte) 0xD6 && temp[3] == (byte) 0x05) {
                    mode = FirNewDeviceConstant.DEVICE_JL_MODE;
                } else if (temp[1] == (byte) 0xFF && temp[2] == (byte) 0x18 && temp[3] == (byte) 0x00) {
                    mode = FirNewDeviceConstant.DEVICE_JL_MODE;
                } else if ((temp[4] == (byte) 0xFF && temp[5] == (byte) 0x17 && (temp[6] == 0 || temp[6] == 1
                        || temp[6] == 2))
                        || (temp[4] == (byte) 0xFF && temp[5] == (byte) 0x16 && temp[6] == 0)) {
                    mode = FirNewDeviceConstant.DEVICE_ZK_MODE;
                } else if (temp[12] == (byte) 0xFF && temp[13] == (byte) 0x16) {
                    mode = FirNewDeviceConstant.DEVICE_FIR_MODE;
                } else {
                    return;
                }
                // Any record reaching this line is an LE advertisement, so isBlue is cleared; only
                // the classic marker keeps it true.
                isBlue = false;
            } else if (("0202ff1701").equals(new String(temp))) {
                mode = FirNewDeviceConstant.DEVICE_ZK_MODE;//经典蓝牙设备使用 0202ff1701 作为标识
            } else {
                return;
            }

            // The listener is notified before the bean is stored.
            processDeviceFounded(device, rssi, scanRecord, mode);
            addDevice.deviceMac = device.getAddress();
            addDevice.deviceRssi = rssi;
            addDevice.scanRecords = scanRecord;
            addDevice.device = device;
            String name = device.getName();
            // When the system has no name, the name is parsed from the advertising data, and
            // "NULL" is stored if that is empty too.
            if (TextUtils.isEmpty(name)) {//名称为空时从广播数据解析
                name = BleUtil.parseAdertisedData(scanRecord).getName();
            }
            addDevice.deviceName = TextUtils.isEmpty(name) ? "NULL" : name;
            addDevice.isBlue = isBlue;
            // Storing the bean makes isContains reject later packets from this address until the
            // next startScan.
            scanDeviceBeans.add(addDevice);
        }
    }
}
