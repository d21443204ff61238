/*
 * Pairs and connects a classic Bluetooth audio device by MAC address through one shared instance.
 * initA2dp asks for A2DP and headset profile proxies, which serviceListener stores in fields as
 * they arrive. initBond then either starts discovery and bonds once the inner receiver sees the
 * target address, with a six-second main-thread message as fallback, or connects both profiles
 * through reflected hidden calls. close releases the proxies and the receiver and drops the
 * instance, so the next getInstance call builds a fresh one. getBtMac derives the classic MAC from
 * values read through SPUtils.
 */
package com.valrenor.bluetoothlib.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BoundUtils {
    /**
     * The target of the current attempt. It is set by initBond, replaced by the receiver with the
     * discovered instance, and read by createBond, disConnect and the timeout message.
     */
    private BluetoothDevice device;
    /**
     * Both proxies stay null until serviceListener reports the profile connected, and return to
     * null on service loss or close; connectA2dp skips whichever one is null.
     */
    public BluetoothA2dp bluetoothA2dp;
    private BluetoothHeadset bluetoothHeadset;
    public static String TAG = "zwzn----bound----";
    /**
     * Created lazily by initBond and set back to null after each unregister, so the receiver and
     * close never unregister it twice.
     */
    private MBroadcastReceiver myReceive;
    private Context context;
    private static BoundUtils boundUtils;
    /**
     * Handles only message 10012, which initBond posts as a discovery timeout. It stops any
     * running discovery, then bonds if the device is still unbonded on API 28+, or connects the
     * profiles unless bonding is in progress. Returning false lets Handler.handleMessage run as
     * well, and this Handler does not override it.
     */
    private Handler handler = new Handler(Looper.getMainLooper(),new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 10012){
                if (BluetoothAdapter.getDefaultAdapter().isDiscovering()){
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                }
                if (device!=null){
                    if (device.getBondState() == BluetoothDevice.BOND_NONE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                        createBond();
                    }else if (device.getBondState() != BluetoothDevice.BOND_BONDING){
                        connectA2dp(device, bluetoothA2dp, bluetoothHeadset);
                    }
                }
            }
            return false;
        }
    });

    private BoundUtils(Context context) {
        this.context = context;
    }

    /**
     * The context given on the first call is kept for receivers and proxies. Later arguments are
     * ignored until close clears the instance.
     */
    public synchronized static BoundUtils getInstance(Context context) {
        if (boundUtils == null) {
            boundUtils = new BoundUtils(context);
        }
        return boundUtils;
    }

    /**
     * Proxies arrive asynchronously, so this must run some time before initBond can connect
     * anything. Without a default adapter nothing is requested.
     */
    public void initA2dp() {
        if (BluetoothAdapter.getDefaultAdapter()!=null){
            BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, serviceListener, BluetoothProfile.A2DP);
            BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, serviceListener, BluetoothProfile.HEADSET);
        }
    }

    public void initBond(String mac) {
        // A null or empty MAC returns before getRemoteDevice is reached.
        if (TextUtils.isEmpty(mac))return;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        if (device==null)return;
        // 未配对时先搜索设备，找到后再配对；超时由 handler 兜底
        if (device.getBondState() == BluetoothDevice.BOND_NONE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            try {
                if (myReceive == null) {
                    myReceive = new MBroadcastReceiver();
                }
                // While any discovery is already running, the call returns without posting a
                // timeout or registering the receiver.
                if (BluetoothAdapter.getDefaultAdapter().isDiscovering()){
                    return;
                }
                // Removing the pending message first keeps a single timeout, 6000 ms after the
                // latest start.
                handler.removeMessages(10012);
                handler.sendEmptyMessageDelayed(10012,6000);
                // The receiver is registered before discovery starts, so the first found and
                // started broadcasts reach it.
                registerBroadcast();
                BluetoothAdapter.getDefaultAdapter().startDiscovery();
                System.out.println("chong-----------startDiscovery()");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (device.getBondState() != BluetoothDevice.BOND_BONDING && !isConnected(mac)) {
            connectA2dp(device, bluetoothA2dp, bluetoothHeadset);
        }
    }

    private boolean isHuaweiOrHonor(){
        boolean isHuaweiOrHonor = false;
        try {
            String brand = Build.BRAND.toLowerCase();
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if (brand.contains("huawei")||brand.contains("honor")||manufacturer.contains("huawei")||manufacturer.contains("honor")){
                isHuaweiOrHonor = true;
            }
        }catch (Exception e){
        }

        return isHuaweiOrHonor;
    }
    /**
     * Compares addresses case-sensitively, unlike isConnectBt; for example "aa:bb:cc:dd:ee:ff"
     * does not match a listed "AA:BB:CC:DD:EE:FF". An empty list gives false.
     */
    private boolean isConnected(String mac){
        List<BluetoothDevice> systemConnectedDevice = BleDeviceUtil.getSystemConnectedDevice();
        if (!systemConnectedDevice.isEmpty()){
            for (BluetoothDevice bluetoothDevice : systemConnectedDevice) {
                String address = bluetoothDevice.getAddress();
                if (address!=null && address.equals(mac)){
                    return true;
                }
            }
            handler.sendEmptyMessage(10);
        }
        return false;
    }

    /**
     * Assigns each proxy by profile id and ignores any other profile.
     */
    private BluetoothProfile.ServiceListener serviceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.A2DP) {
                bluetoothA2dp = null;
            } else if (profile == BluetoothProfile.HEADSET) {
                bluetoothHeadset = null;
            }
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                bluetoothA2dp = (BluetoothA2dp) proxy;
            } else if (profile == BluetoothProfile.HEADSET) {
                bluetoothHeadset = (BluetoothHeadset) proxy;
            }
        }
    };

    /**
     * Calls the hidden connect(BluetoothDevice) by reflection on each available proxy. Each
     * profile has its own try, so an A2DP failure still lets the headset attempt run; results are
     * only logged. The parameters shadow the fields of the same names.
     */
    private void connectA2dp(BluetoothDevice device, BluetoothA2dp bluetoothA2dp, BluetoothHeadset bluetoothHeadset) {
        if (device == null) {
            return;
        }
        if (bluetoothA2dp != null) {
            try {
                Method m = BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class);
                m.setAccessible(true);
                boolean result = (boolean) m.invoke(bluetoothA2dp, device);
                Log.e(TAG, "connectA2dp == " + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bluetoothHeadset != null) {
            try {
                Method m = BluetoothHeadset.class.getMethod("connect", BluetoothDevice.class);
                m.setAccessible(true);
                boolean result = (boolean) m.invoke(bluetoothHeadset, device);
                Log.e(TAG, "connectHfp == " + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors connectA2dp, calling the hidden disconnect on each available proxy.
     */
    private void disConnectA2dp(BluetoothDevice device, BluetoothA2dp bluetoothA2dp, BluetoothHeadset bluetoothHeadset) {
        if (device == null) {
            return;
        }
        if (bluetoothA2dp != null) {
            try {
                Method m = BluetoothA2dp.class.getMethod("disconnect", BluetoothDevice.class);
                m.setAccessible(true);
                boolean result = (boolean) m.invoke(bluetoothA2dp, device);
                Log.e(TAG, "connectA2dp == " + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bluetoothHeadset != null) {
            try {
                Method m = BluetoothHeadset.class.getMethod("disconnect", BluetoothDevice.class);
                m.setAccessible(true);
                boolean result = (boolean) m.invoke(bluetoothHeadset, device);
                Log.e(TAG, "connectHfp == " + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only a found device whose address equals the target's starts bonding; every other found
     * device is only logged.
     */
    private class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice cdevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (cdevice != null && cdevice.getAddress() != null && device != null && cdevice.getAddress().equals(device.getAddress())) {
                    if (BluetoothAdapter.getDefaultAdapter().isDiscovering()){
                        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    }
                    if (myReceive != null) {
                        // Unregistering before createBond keeps later found broadcasts from
                        // starting a second bond.
                        context.unregisterReceiver(myReceive);
                        myReceive = null;
                    }
                    handler.removeMessages(10012);
                    // Bonding uses the instance delivered by discovery rather than the one built
                    // from the MAC.
                    device = cdevice;
                    createBond();
                }
                Log.e(TAG, "BlutoothReceive  seach--mac==" + cdevice.getAddress());
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(intent.getAction())) {
                Log.e(TAG, "BlutoothReceive  开始搜索");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                Log.e(TAG, "BlutoothReceive  完成搜索");
            }
        }
    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(myReceive, intentFilter);
    }
    /**
     * Invokes the declared createBond(int) by reflection with TRANSPORT_BREDR, so bonding goes
     * over classic transport. Any reflection failure is printed and ignored.
     */
    private void createBond() {
        System.out.println("chong---------"+device.getType()+"--"+ Arrays.toString(device.getUuids()));
        Method createBondMethod = null;
        try {
            //BluetoothDevice.TRANSPORT_CLASSIC  经典蓝牙 ；BluetoothDevice.TRANSPORT_LE 低功耗蓝牙 ；BluetoothDevice.TRANSPORT_AUTO 自动选择
            System.out.println("chong---device--mac=="+device.getAddress());

            createBondMethod = BluetoothDevice.class.getDeclaredMethod("createBond", int.class);
            createBondMethod.setAccessible(true);
            boolean result = (boolean) createBondMethod.invoke(device,BluetoothDevice.TRANSPORT_BREDR);
            Log.e(TAG, "createBond == " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 28+ this removes the bond through reflected removeBond, so the device is unpaired.
     * Earlier versions only disconnect the two profiles and keep the bond.
     */
    public void disConnect() {
        if (device == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Method disConnectMethod = null;
            try {
                disConnectMethod = device.getClass().getMethod("removeBond");
                Boolean result = (Boolean) disConnectMethod.invoke(device);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            disConnectA2dp(device, bluetoothA2dp, bluetoothHeadset);
        }
    }

    /**
     * Acts only when getBtMac yields a MAC that isConnectBt finds connected. On API 28+ it calls
     * the device's reflected no-argument disconnect and ignores any failure.
     */
    public void disConnectA2dp() {
        String btMac = getBtMac();
        if (btMac == null || btMac.isEmpty() || !isConnectBt(btMac))return;
        BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(btMac);
        System.out.println("chong--------remoteDevice.mac=="+remoteDevice.getAddress());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            try {
               Method disConnectMethod = remoteDevice.getClass().getMethod("disconnect");
                int invoke = (int) disConnectMethod.invoke(remoteDevice);
            } catch (Exception e) {

            }
        }else {
            disConnectA2dp(remoteDevice, bluetoothA2dp, bluetoothHeadset);
        }
    }

    public void close() {
        if (bluetoothA2dp != null) {
            BluetoothAdapter.getDefaultAdapter().closeProfileProxy(BluetoothProfile.A2DP, bluetoothA2dp);
            bluetoothA2dp = null;
        }
        if (bluetoothHeadset != null) {
            BluetoothAdapter.getDefaultAdapter().closeProfileProxy(BluetoothProfile.HEADSET, bluetoothHeadset);
            bluetoothHeadset = null;
        }
        // context is cleared at the end of close, so a second close skips the unregister.
        if (context !=null && myReceive != null) {
            context.unregisterReceiver(myReceive);
            myReceive = null;
        }
        boundUtils = null;
        context = null;
    }

    /**
     * Case-insensitive match against the system's connected list. A null or empty MAC, or an empty
     * list, returns false.
     */
    public boolean isConnectBt(String mac){
        if (mac==null||mac.isEmpty())return false;
        List<BluetoothDevice> systemConnectedDevice = BleDeviceUtil.getSystemConnectedDevice();
        if (systemConnectedDevice.isEmpty())return false;
        for (BluetoothDevice bluetoothDevice : systemConnectedDevice) {
            if (mac.equalsIgnoreCase(bluetoothDevice.getAddress())){
                return true;
            }
        }
        return false;
    }
    /**
     * 获取蓝牙的 mac
     *
     * @return mac
     */
    public String getBtMac() {
        // A missing BLE MAC gives null. Without a usable record, the classic MAC is derived from
        // the BLE MAC.
        String bleMac = SPUtils.getBLEMac();
        if (bleMac == null || bleMac.isEmpty() || bleMac.equals("00:00:00:00:00")) {
            return null;
        }
        String record = SPUtils.getRecord();
        if (TextUtils.isEmpty(record) || !record.contains("ff1701")) {
            return formatOldZkMacAddress(bleMac);
        }
        // The length check guards substring(28, 40). Example: a record with "ee" at index 26
        // followed by "A1B2C3D4E5F6" yields "A1:B2:C3:D4:E5:F6".
        if (record.length() < 40 || (!record.startsWith("ee",26) && !record.startsWith("ef",26))) {
            return formatOldZkMacAddress(bleMac);
        }
        return formatMacAddress(record.substring(28, 40));

    }
    /**
     * 由 BLE 的 mac 推算蓝牙 mac：最后一个字节异或 0x55
     * @return 大写的 mac 地址
     */
    private String formatOldZkMacAddress(String oldBLEMac) {
        // Indexes 15–16 hold the last byte of a 17-character MAC. For example, "11:22:33:44:55:66"
        // turns 0x66 into 0x33 before hex formatting.
        String xor = oldBLEMac.substring(15, 17);
        return (oldBLEMac.substring(0, 15) + ByteUtil.byteToHex((byte) (Integer.parseInt(xor, 16) ^ 0x55))).toUpperCase(Locale.ROOT);

    }

    /**
     * Inserts a colon before every two-character group after the first, so 12 hex digits give six
     * groups and an empty string gives "". An odd length makes the last substring call throw.
     */
    private String formatMacAddress(String btMac) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < btMac.length(); i += 2) {
            if (i > 0) {
                sb.append(":");
            }
            sb.append(btMac.substring(i, i + 2));
        }
        return sb.toString().toUpperCase();
    }

}
