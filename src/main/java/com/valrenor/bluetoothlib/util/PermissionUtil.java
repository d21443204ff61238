/*
 * Reduces Bluetooth scanning readiness to one status code, with a lazily created shared instance.
 * getBluePermissionCode runs its checks in a fixed order: adapter presence, runtime permissions
 * chosen by API level, adapter enabled, then location services below API 31. It returns the first
 * failing code, so the caller sees one problem at a time.
 */
package com.valrenor.bluetoothlib.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    private static PermissionUtil permissionUtil;

    public static synchronized PermissionUtil getInstance() {
        if (permissionUtil == null) {
            permissionUtil = new PermissionUtil();
        }
        return permissionUtil;
    }

    //返回值 0 正常 ； 1-手机不支持Ble ; 2-手机没有打开蓝牙 ; 3- GPS 没开启 ; 4- 缺少权限 当系统版本小于12 ; 5- 缺少蓝牙权限 当系统版本不小于12

    public int getBluePermissionCode(BluetoothAdapter mBluetoothAdapter, Context bleContext) {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // 获取蓝牙适配器
        }
        if (mBluetoothAdapter == null) {
            System.out.println("chong-------手机不支持Ble");
            return 1;  //手机不支持Ble
        }
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            if (ContextCompat.checkSelfPermission(bleContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(bleContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                System.out.println("chong-------没有权限 BLUETOOTH_SCAN and BLUETOOTH_CONNECT");
                return 5;
            }
        } else {
            if (ContextCompat.checkSelfPermission(bleContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                System.out.println("chong-------没有权限 ACCESS_FINE_LOCATION");
                return 4;   //没有权限
            }
        }
        if (!mBluetoothAdapter.isEnabled()) { // 判断蓝牙是否开启
            System.out.println("chong-------没有开启 蓝牙 ");
            return 2; //没有打开蓝牙
        }
        // The location check runs only below API 31, matching the fine-location branch above.
        if (android.os.Build.VERSION.SDK_INT < 31) {
            if (!isOPen(bleContext)) {
                System.out.println("chong-------没有开启 GPS ");
                return 3;  //GPS 没开启
            }
        }
        return 0;
    }


    /**
     * True when either the GPS or the network provider is enabled. On API 31+ it returns true
     * without querying.
     */
    private boolean isOPen(final Context context) {
        boolean isOpen = true;
        if (android.os.Build.VERSION.SDK_INT < 31) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            isOpen = gps || network;
        }
        return isOpen;
    }
}
