/*
 * Runs the device search and bind screen: it checks permissions and the Bluetooth state, wakes a
 * background thread that restarts scanning, and lists BLE devices reported by BluetoothScanner
 * together with system-connected classic devices. Picking a row, or a MAC returned by the QR scan
 * screen, drops any current link and binds the chosen device, through ConnectBlueDevice for
 * classic entries or through FirBluetoothManager with a new FreeFitDevice for BLE entries.
 * Progress comes back through the scanner and device-state listener callbacks, while a main-thread
 * Handler drives the connect timeout, up to three reconnects and the delayed finish after success.
 * Hawk keys such as DEVICE, DEVICE_NAME, DEVICE_MODE and is_bt_blue hold the bound device across
 * screens. Some entries flagged for firmware update go to the update screen instead of binding.
 */
package com.valrenor.freefit.module.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.bluetoothlib.core.BluetoothScanner;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.core.jl.BluetoothHelper;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.valrenor.bluetoothlib.listener.BluetoothScanListener;
import com.valrenor.bluetoothlib.util.BleDeviceUtil;
import com.valrenor.bluetoothlib.util.BluetoothUtil;
import com.valrenor.bluetoothlib.util.BoundUtils;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.constant.Constant;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.blue.ConnectBlueDevice;
import com.valrenor.freefit.databinding.ActivitySearchDeviceBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.ScanDeviceBean;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.PermissionUtil;
import com.valrenor.freefit.module.home.util.BleUtil;
import com.valrenor.freefit.module.home.util.GpsUtils;
import com.valrenor.freefit.module.home.util.OtaUtils;
import com.valrenor.freefit.module.home.view.presenter.SearchDevicePresenter;
import com.valrenor.freefit.module.home.view.presenter.SearchDeviceView;
import com.valrenor.freefit.module.me.ota.ZkStartOtaActivity;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.DialogUtils;
import com.valrenor.freefit.utils.ToastUtils;
import com.valrenor.freefit.widget.RippleImageView;
import com.valrenor.freefit.widget.dialog.ChoiceDialog;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.hawk.Hawk;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own presenter view, click handler, scan listener and device-state listener, so every
 * callback below works on this activity's fields as shared state. scanDeviceBeanList backs the
 * adapter directly, so a change to it only appears after notifyDataSetChanged.
 */
public class SearchDeviceActivity extends BaseActivity<SearchDeviceView, SearchDevicePresenter, ViewBinding> implements View.OnClickListener, BluetoothScanListener, BluetoothDeviceStateListener, SearchDeviceView {
    private static long SCAN_PERIOD = 10 * 1000;
    /**
     * Sent one second after onReady. Its handler finishes the screen two seconds later, so a
     * successful bind closes about three seconds after the device is ready.
     */
    private static final int MSG_BLE_CONNECT_OK = 200;
    private TextView tvMyDeviceConnectState, tvConnectedMac, tvMyDeviceTitle, tvConnectedName;
    private TextView tvDelete;
    private TextView tvDeleteDes;
    private static final String TAG = "SearchDeviceActivity";
    private ImageView ivLoading;
    private RippleImageView rivSearch;
    private Group clgSearch;
    private Group clgReSearch;
    private EasySwipeMenuLayout esmMyDevice;
    private TextView tvResearch;
    private LinearLayout llSearching;
    private LinearLayout llSearchFinish;
    private RecyclerView rvDevice;
    /**
     * Backing list of the adapter. It is cleared at every scan start and when Bluetooth turns off,
     * and it is re-sorted by signal after each BLE result.
     */
    private List<ScanDeviceBean> scanDeviceBeanList = new ArrayList<>();
    /**
     * Addresses of listed entries, cleared together with scanDeviceBeanList. addDevice uses it to
     * skip repeats, and onActivityResult uses it to check whether a scanned MAC is already listed.
     */
    private List<String> macList = new ArrayList<>();
    private SearchDeviceAdapter deviceAdapter;
    private BluetoothScanner bluetoothScanner;
    /**
     * Set true by onReady and false after a disconnect. The adapter combines it with the stored
     * DEVICE address to mark the connected row.
     */
    private boolean connectState = false;
    private KProgressHUD progressHUD;
    /**
     * Main-looper handler used only for the final delayed step after a successful connection.
     */
    private Handler dataHandler = new Handler(Looper.getMainLooper());
    /**
     * Addresses of ZK-mode devices already bound. It is loaded from and saved back to the
     * CONNECT_BLE_MAC key.
     */
    ArrayList<String> connectBlemac = new ArrayList<>();
    /**
     * Uppercased MAC returned by the QR scan screen. When a later scan reports that address, the
     * device is bound automatically.
     */
    String findMac = null;
    /**
     * Device stored as bound before this screen opened, looked up from the DEVICE key. The
     * header's delete button acts on it.
     */
    private FreeFitDevice connectedDevice;

    /**
     * Returns true only when BLE is supported and Bluetooth is on. When Bluetooth is off it shows
     * a prompt whose confirm button asks the system to turn Bluetooth on, and it returns false at
     * once without waiting for the answer.
     */
    private boolean judgeIsCameraOn() {
        if (!BluetoothUtil.isSupportBLE(this)) {
            return false;
        }
        if (!BluetoothUtil.isBluetoothOn()) {
            DialogUtils.showCenterDialog(this, getString(R.string.bluetooth),
                    getString(R.string.bluetooth_not_open), false, getString(R.string.bluetooth_cancel), getString(R.string.bluetooth_open), (dialog, v) -> {
                        BluetoothUtil.openBluetooth(this);
                        dialog.dismiss();
                    });
            return false;
        }
        return true;
    }

    /**
     * Target of the current BLE bind attempt. connect() reads these two fields, so bindDevice sets
     * them before calling it and every reconnect reuses them.
     */
    private BluetoothDevice bluetoothDevice;
    private ScanDeviceBean scanDeviceBean;

    @Override
    public SearchDevicePresenter createPresenter() {
        return new SearchDevicePresenter();
    }

    /**
     * Launches the screen under request code 100, so the caller's onActivityResult hears about it
     * when this screen finishes.
     */
    public static void newInstance(Activity context) {
        context.startActivityForResult(new Intent(context, SearchDeviceActivity.class), 100);
    }

    private ActivitySearchDeviceBinding viewBinding;


    @Override
    public ViewBinding getViewBinding() {
        // Keeps the inflated binding in viewBinding as well as returning it to the base class.
        return viewBinding = ActivitySearchDeviceBinding.inflate(getLayoutInflater());
    }

    /**
     * Reacts only to Bluetooth turning fully off. The scan stops, both lists are emptied together
     * and the empty-result view is shown; the transitional and on states change nothing here.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 广播接收到蓝牙有开关状态变化
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // 蓝牙广播里面的附加“额外状态”
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        bluetoothScanner.stopScan();
                        scanDeviceBeanList.clear();
                        macList.clear();
                        deviceAdapter.notifyDataSetChanged();
                        showNoDeviceView();
                        break;
                }
            }
        }
    };

    @Override
    public void initView() {
        // Registers for EventBus before anything can post, and onDestroy unregisters.
        // isSearchDevice stays true until onDestroy clears it.
        EventBus.getDefault().register(this);
        isSearchDevice = true;
        tvMyDeviceTitle = findViewById(R.id.tv_my_device_title);
        tvDeleteDes = findViewById(R.id.tvDeleteDes);
        esmMyDevice = findViewById(R.id.esmMyDevice);
        tvConnectedName = findViewById(R.id.tv_name);
        tvConnectedMac = findViewById(R.id.tv_device_mac);
        tvDelete = findViewById(R.id.delete);
        ivLoading = findViewById(R.id.ivLoading);
        clgSearch = findViewById(R.id.clgSearch);
        clgReSearch = findViewById(R.id.clgReSearch);
        tvResearch = findViewById(R.id.tvResearch);
        llSearching = findViewById(R.id.llSearching);
        rivSearch = findViewById(R.id.rivSearch);
        llSearchFinish = findViewById(R.id.llSearchFinish);
        rvDevice = findViewById(R.id.rvDevice);
        tvMyDeviceConnectState = findViewById(R.id.tvMyDeviceConnectState);
        findMac = null;
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setDimAmount(0.5f);

        tvResearch.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.iv_scan).setOnClickListener(this);

        // Loads the list of already-bound ZK addresses, so a successful bind can check it and add
        // to it.
        connectBlemac = Hawk.get("CONNECT_BLE_MAC", new ArrayList());
        bluetoothScanner = new BluetoothScanner(this);
        bluetoothScanner.setBluetoothScanListener(this);
        // Stops any scan left running before the screen starts its own cycle.
        bluetoothScanner.stopScan();
        // The scan thread has to be running and waiting before processLogic notifies it. Each
        // notify lets it run startScan once.
        thread.start();
    }

    @Override
    public void initData() {
        // Bluetooth on/off broadcasts start arriving from here. onDestroy unregisters them through
        // unRegisterBluetoothStateReceiver.
        registerBluetoothStateReceiver();
        // The adapter wraps the same list object that the scan callbacks change, so a refresh only
        // needs notifyDataSetChanged.
        deviceAdapter = new SearchDeviceAdapter(scanDeviceBeanList);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping a row first drops whatever device is linked now, classic or BLE,
                    // then clears the stored binding keys and binds the tapped entry.
                    case R.id.content:
                        if (Hawk.get("is_bt_blue", false)) {
                            ConnectBlueDevice.disconnectBtBlue();
                        } else {
                            try {
                                // Looks up the device registered under the stored DEVICE address.
                                // A failed lookup is caught and leaves the previous value in
                                // connectedDevice.
                                connectedDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice((String) Hawk.get("DEVICE", ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (connectedDevice != null) {
                                // JL-mode devices are torn down through BluetoothHelper and
                                // WatchManager. Other modes are removed from FirBluetoothManager,
                                // which then drops all of its links.
                                if (connectedDevice.getDeviceMode() == FirNewDeviceConstant.DEVICE_JL_MODE) {
                                    BluetoothHelper.getInstance().disconnectDeviceAll(WatchManager.getInstance().getConnectedDevice());
                                    WatchManager.getInstance().release();
                                    BluetoothHelper.getInstance().disconnectJlDevice(connectedDevice.getBluetoothDevice());
                                    BluetoothHelper.getInstance().destroy();
                                } else {
                                    FirBluetoothManager.getInstance().remove(connectedDevice.getDeviceMac());
                                    FirBluetoothManager.getInstance().disconnectAllDevice();
                                }

                                connectedDevice.disconnect();
                            }
                        }

                        // Clears the stored binding before the new bind starts, so a bind that
                        // fails leaves nothing recorded as bound.
                        Hawk.delete("DEVICE_MODE");
                        Hawk.delete("DEVICE");
                        Hawk.delete("DEVICE_NAME");
                        Hawk.put("USER_DEVICE_INFO_", "");

                        // position indexes scanDeviceBeanList, the list the adapter shows, so the
                        // tapped row and the bound entry match. isSelect makes onStateChange save
                        // the device name.
                        if (!scanDeviceBeanList.isEmpty()) {
                            isSelect = true;
                            ScanDeviceBean scanDeviceBean = scanDeviceBeanList.get(position);
                            BluetoothDevice device = scanDeviceBean.getDevice();
                            bindDevice(scanDeviceBean, device);
                        }
                        break;
                    case R.id.delete:
                        // The row delete button acts on freeFitDevice, the device bound during
                        // this screen, not on connectedDevice.
                        showChoiceDialog(freeFitDevice);
                        break;
                }
            }
        });
        String mac = Hawk.get("DEVICE");
        String name = Hawk.get("DEVICE_NAME");
        // Fetches the previously bound device and listens to its state. If the lookup gives null,
        // adding the listener throws, the catch swallows it, and connectedDevice stays null for
        // the check below.
        try {
            connectedDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(mac);
            connectedDevice.addDeviceStateListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts as unbound when there is no stored address, or when there is no BLE device object
        // and no classic link is flagged. In that case the my-device section is hidden and the
        // permission chain starts, which ends in a scan. Otherwise the bound device is shown, and
        // no scan starts until the user taps research.
        if (TextUtils.isEmpty(mac) || (connectedDevice == null && !Hawk.get("is_bt_blue", false))) {
            tvMyDeviceTitle.setVisibility(View.GONE);
            tvDeleteDes.setVisibility(View.GONE);
            esmMyDevice.setVisibility(View.GONE);
            tvMyDeviceConnectState.setVisibility(View.GONE);
            System.out.println("chong-------获取权限");
            getPermission();
        } else {
            tvMyDeviceTitle.setVisibility(View.VISIBLE);
            tvDeleteDes.setVisibility(View.VISIBLE);
            esmMyDevice.setVisibility(View.VISIBLE);
            tvConnectedName.setText(name);
            tvConnectedMac.setText(mac);
            // The state text reads connected if the BLE device reports connected, or if the
            // classic flag is set and a classic link is live.
            if ((connectedDevice != null && connectedDevice.isConnected()) || (Hawk.get("is_bt_blue", false) && ConnectBlueDevice.isConnect())) {
                tvMyDeviceConnectState.setText(getString(R.string.has_connect));
            } else {
                tvMyDeviceConnectState.setText(getString(R.string.has_disconnect));
            }
            tvMyDeviceConnectState.setVisibility(View.VISIBLE);

            showResearchView();
        }
        // The header delete button acts on connectedDevice, the device bound before this screen
        // opened.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceDialog(connectedDevice);
            }
        });
    }

    /**
     * Entry point of the scan chain, used at start, by the research button and after a QR result.
     * On API 31 and above it checks the nearby-device set. Below that, location services must be
     * on first; otherwise it shows the location prompt and stops. Missing permissions lead to the
     * explanation dialog. With every permission granted and Bluetooth on, MSG_PROCESS_LOGIC wakes
     * the scan thread 200 ms later.
     */
    private void getPermission() {
        String[] permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION;
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY;
        } else {
            // Android 12 以下需先开启定位服务
            if (!GpsUtils.getInstance(this).isOpenGpsService(this)) {
                GpsUtils.getInstance(this).showLocation(this);
                return;
            }
        }
        List<String> dangerousPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                dangerousPermissions.add(permission);
            }
        }
        if (!dangerousPermissions.isEmpty()) {
            showBlueDialog();
        } else {
            if (judgeIsBluetoothOn()) {
                mHandler.sendEmptyMessageDelayed(MSG_PROCESS_LOGIC, 200);
            }
        }
    }

    /**
     * True if either the GPS or the network location provider is enabled. A null context or a
     * missing LocationManager gives false.
     */
    private boolean isOpenGpsService(Context mContext) {
        if (mContext != null) {
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                boolean isGps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetwork = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                return isGps || isNetwork;
            }
        }
        return false;
    }

    /**
     * Picks the location or the nearby-device explanation by API level, and puts the app name in
     * place of the literal text Fere fit before showing it. Only the confirm button leads on to
     * the system request.
     */
    private void showBlueDialog() {
        String msg = getString(R.string.location_permission);
        if (Build.VERSION.SDK_INT >= 31) {
            msg = getString(R.string.near_device_permission);
        }
        msg = msg.replace("Fere fit", getString(R.string.app_name));
        DialogUtils.showCenterDialog(this, getString(R.string.permission_dialog_title),
                msg, false, getString(R.string.cancel), getString(R.string.confirm), new DialogUtils.MyDialogListener() {
                    @Override
                    public void onDone(View v) {
                        requestBluePermission();
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });
    }


    /**
     * Requests the same permission set that getPermission checked. When all are granted and
     * Bluetooth is on, scanning starts right away through processLogic. Any denial sends the user
     * to this app's system settings page instead of asking again.
     */
    private void requestBluePermission() {
        String[] permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION;
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY;
        }
        PermissionX.init(this).permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        System.out.println("chong-------获取权限成功");
                        if (judgeIsBluetoothOn()) {
                            processLogic();
                        }
                    } else {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Chooses the connect permission set by API level: 33 and above, 31 and above, or below 31.
     * Granting all of them starts scanning without a Bluetooth check, and a denial opens the app
     * settings page.
     */
    private void getPermission2() {
        String[] permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT_BELOW_S;
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT_NOTIFY;
        } else if (Build.VERSION.SDK_INT >= 31) {
            permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT;
        }
        PermissionX.init(this).permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        System.out.println("chong-------获取权限成功");
                        processLogic();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    /**
     * The QR scan screen opens under request code 22 only when camera permission is held, and the
     * running library scan is cancelled first. Without the permission, an explanation dialog comes
     * first.
     */
    private void getPermissionCamera() {
        String[] permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_CAMERA;
        List<String> dangerousPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                dangerousPermissions.add(permission);
            }
        }
        if (!dangerousPermissions.isEmpty()) {
            showCameraDialog();
        } else {
            FirBluetoothManager.getInstance().cancelScan();
            startActivityForResult(new Intent(SearchDeviceActivity.this, ScanActivity.class), 22);
        }
    }

    private void showCameraDialog() {
        String msg = getString(R.string.camera_permission);
        msg = msg.replace("Fere fit", getString(R.string.app_name));
        DialogUtils.showCenterDialog(this, getString(R.string.permission_dialog_title),
                msg, false, getString(R.string.cancel), getString(R.string.confirm), new DialogUtils.MyDialogListener() {
                    @Override
                    public void onDone(View v) {
                        // A denial here only shows a toast, unlike the Bluetooth flow, which opens
                        // the settings page.
                        PermissionX.init(SearchDeviceActivity.this).permissions(PermissionUtil.getInstance().REQUIRED_PERMISSION_CAMERA)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        FirBluetoothManager.getInstance().cancelScan();
                                        startActivityForResult(new Intent(SearchDeviceActivity.this, ScanActivity.class), 22);
                                    } else {
                                        showToast(getString(R.string.reset_this_permission));
                                    }
                                });
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });
    }

    /**
     * Requests the phone permission set, switching to the second set on API 26 and above. The
     * result is ignored. It runs when handler message 0 arrives.
     */
    private void getPermissionCallPhone() {
        String[] permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_CALL_PHONE;
        if (Build.VERSION.SDK_INT >= 26) {
            permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_CALL_PHONE2;
        }
        PermissionX.init(this).permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {

                });
    }

    //低位mac-1,高位不变
    public static String getMacSubLowOne(String mac) {
        // Expects a colon-separated MAC. The last byte is read as hex, lowered by one and masked
        // to one byte, so no borrow reaches the other bytes. For example, AA:BB:CC:DD:EE:10 gives
        // 0x0F, written as 0F, so the result is AA:BB:CC:DD:EE:0F. A last byte of 00 becomes FF,
        // and single-digit hex gets a leading zero.
        String[] top = mac.split(":");
        int last = Integer.valueOf(top[top.length - 1], 16) - 1;
        String hex = Integer.toHexString(last & 0xFF).toUpperCase();
        hex = hex.length() == 2 ? hex : ("0" + hex);
        //截取两位字符前面的所有字符
        String substr = mac.substring(0, mac.length() - 2);
        String needMac = substr + hex;
        return needMac;
    }

    //高位mac-1,低位不变
    public static String getMacSubHighOne(String mac) {
        // Same step applied to the first byte. For example, 10:22:33:44:55:66 gives 0x0F; 0F plus
        // the rest from index 2, which still starts with the colon, yields 0F:22:33:44:55:66. A
        // first byte of 00 becomes FF.
        String[] top = mac.split(":");
        int first = Integer.valueOf(top[0], 16) - 1;
        String hex = Integer.toHexString(first & 0xFF).toUpperCase();
        hex = hex.length() == 2 ? hex : ("0" + hex);
        //截取两位字符之后的所有字符
        String substr = mac.substring(2, mac.length());
        String needMac = hex + substr;
        return needMac;
    }

    /**
     * Set when the user or a QR match picks a device. onStateChange stores DEVICE_NAME only while
     * it is true.
     */
    private boolean isSelect = false;
    /**
     * Reconnect attempts made by reConnect for the current bind. It is reset to zero when
     * reConnect gives up, or when it finds the device connected or gone.
     */
    private int count = 0;
    /**
     * Waits on its own monitor and calls startScan once per wake-up from processLogic. It stops
     * when the activity is finishing at the top of a loop, or when onDestroy interrupts it, which
     * makes wait throw InterruptedException and return.
     */
    final Thread thread = new Thread(new Runnable() {
        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            while (true && !isFinishing()) {
                try {
                    synchronized (thread) {
                        thread.wait();
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startScan();
            }
        }
    });

    /**
     * The FreeFitDevice that connect() created for the current BLE bind. closeDevice sets it back
     * to null.
     */
    private FreeFitDevice freeFitDevice;

    /**
     * Stops the BLE scan, the library scan and any classic discovery before connecting. Entries
     * flagged for firmware update by OtaUtils, and not classic, take a special route. Mode 7 with
     * DEVICE_MODE_DIAL 2 stores the MAC with its first byte lowered and goes to the update screen,
     * either at once with a cached firmware URL or after asking the presenter for the version.
     * Mode 6 stores the MAC with its last byte lowered and then binds normally. Classic entries
     * connect through ConnectBlueDevice; BLE entries connect through connect() under a 10 s
     * timeout.
     */
    @SuppressLint("MissingPermission")
    private void bindDevice(ScanDeviceBean scanDeviceBean, BluetoothDevice bluetoothDevice) {
        bluetoothScanner.stopScan();
        FirBluetoothManager.getInstance().cancelScan();
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {//如果当前搜索中就取消
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
        System.out.println("chong-------deviceIsOta==" + OtaUtils.getInstance(this).deviceISOTA(scanDeviceBean.getScanRecords(), scanDeviceBean.getDeviceMode()) + "--" + bluetoothDevice.getName());
        if (OtaUtils.getInstance(this).deviceISOTA(scanDeviceBean.getScanRecords(), scanDeviceBean.getDeviceMode()) && !scanDeviceBean.isBlue) {
            // The return below ends the method for this case, so no connection is attempted.
            if (scanDeviceBean.getDeviceMode() == 7 && (int) Hawk.get("DEVICE_MODE_DIAL", 0) == 2) {//mac高位-1,低位不变
                Hawk.put("DEVICE", getMacSubHighOne(bluetoothDevice.getAddress()));
                if (!TextUtils.isEmpty((String) Hawk.get("firmwareFileUrl", ""))) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(SearchDeviceActivity.this, ZkStartOtaActivity.class);
                            intent.putExtra("firmwareFileUrl", (String) Hawk.get("firmwareFileUrl", ""));
                            intent.putExtra("isFacOTA", true);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    showBindDialog();
                    mPresenter.getNewFirmwareVersion("0", SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch());
                }
                return;
            } else if (scanDeviceBean.getDeviceMode() == 6) {//mac低位-1,高位不变
                Hawk.put("DEVICE", getMacSubLowOne(bluetoothDevice.getAddress()));
            }
        }
        showBindDialog();
        // A result of 0 from the classic connect counts as success and goes through onStateChange
        // with STATE_CONNECTED, the same path a BLE link takes. Any other result shows the failure
        // toast and reports a disconnect.
        if (scanDeviceBean.isBlue) {
            Hawk.put("is_bt_blue", true);
            ConnectBlueDevice.connectBtBlue(this, bluetoothDevice, result -> runOnUiThread(() -> {
                if (result == 0) {
                    isNewJL = false;
                    SearchDeviceActivity.this.bluetoothDevice = bluetoothDevice;
                    SearchDeviceActivity.this.scanDeviceBean = scanDeviceBean;
                    isSelect = true;
                    onStateChange(bluetoothDevice, 0, BluetoothProfile.STATE_CONNECTED);
                } else {
                    mHandler.sendEmptyMessage(MSG_BLE_SETTING_ERROR);
                    onStateChange(bluetoothDevice, 0, BluetoothProfile.STATE_DISCONNECTED);
                }
            }));
        } else {
            Hawk.put("is_bt_blue", false);
            // Removing first keeps a single timeout pending. If no onReady arrives within 10 s,
            // reConnect runs.
            mHandler.removeMessages(MSG_BLE_CONNECT_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MSG_BLE_CONNECT_TIMEOUT, 10000L);
            // Both fields have to be set before connect(), which reads them.
            this.bluetoothDevice = bluetoothDevice;
            this.scanDeviceBean = scanDeviceBean;
            connect();
            // The record is turned into one lowercase hex string without spaces. isNewJL is true
            // when that string contains the fixed marker, and it is saved only after the link
            // completes.
            String scanRecord = ByteUtil.bytesToHexSegment(scanDeviceBean.getScanRecords()).toLowerCase().replaceAll(" ", "");
            isNewJL = scanRecord.contains("0202ff1700");
            SPUtils.setRecord(scanRecord);
            SPUtils.setDeviceISOTA(false);
        }
    }

    /**
     * Computed from the scan record in bindDevice. It is stored in Hawk under isNewJL after a
     * successful connection.
     */
    private boolean isNewJL = false;

    /**
     * Any device-state event closes the screen once the classic flag is set and a classic link is
     * live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceStateChanged(EventManager.onDeviceStateChanged event) {
        if (Hawk.get("is_bt_blue", false) && ConnectBlueDevice.isConnect()) {
            finish();
        }
    }

    /**
     * Clears the cached GATT data for the target device and drops every JL helper connection. It
     * then builds a new FreeFitDevice from bluetoothDevice and scanDeviceBean, records its mode in
     * Hawk and SPUtils, and hands it to FirBluetoothManager. Each reconnect calls this again, so
     * every attempt starts from a new device object.
     */
    private void connect() {
        BluetoothUtil.refreshGattCache(BluetoothHelper.getInstance().getConnectedBluetoothGatt(bluetoothDevice));
        BluetoothHelper.getInstance().disconnectDeviceAll(WatchManager.getInstance().getConnectedDevice());
        WatchManager.getInstance().release();
        BluetoothHelper.getInstance().disconnectJlDevice(bluetoothDevice);
        BluetoothHelper.getInstance().destroy();
        freeFitDevice = new FreeFitDevice();
        Hawk.put("DEVICE_MODE", scanDeviceBean.getDeviceMode());
        if (scanDeviceBean.getDeviceMode() == FirNewDeviceConstant.DEVICE_JL_MODE) {
            WatchManager.getInstance();
            // 初始化callback
        }
        // Removing before adding keeps the event listener registered once on this object.
        freeFitDevice.removeBluetoothEventListener();
        freeFitDevice.addBluetoothEventListener();
        freeFitDevice.setDeviceMode(scanDeviceBean.getDeviceMode());
        freeFitDevice.setBluetoothDevice(bluetoothDevice);
        freeFitDevice.addDeviceStateListener(this);
        SPUtils.setDeviceMode(scanDeviceBean.getDeviceMode());
        // When the new object already reports a link, every link the manager holds is dropped
        // before connecting.
        if (freeFitDevice.isConnected())
            FirBluetoothManager.getInstance().disconnectAllDevice();
        FirBluetoothManager.getInstance().connect(freeFitDevice);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wakes the scan thread, which then runs startScan. Nothing happens when BLE is unsupported.
     * notify must hold the thread's monitor, hence the synchronized block.
     */
    protected void processLogic() {
        if (!BluetoothUtil.isSupportBLE(this)) {
            return;
        }
        synchronized (thread) {
            thread.notify();
        }
        System.out.println("chong-------开启扫描");
    }

    /**
     * Hides the bind dialog, removes and disconnects freeFitDevice from both the library manager
     * and the JL helper, then drops the reference so later callbacks see no device.
     */
    @SuppressLint("MissingPermission")
    private void closeDevice() {
        hideBindDialog();
        if (freeFitDevice != null) {
            FirBluetoothManager.getInstance().remove(freeFitDevice.getDeviceMac());
            BluetoothHelper.getInstance().disconnectDeviceAll(freeFitDevice.getBluetoothDevice());
            WatchManager.getInstance().release();
            BluetoothHelper.getInstance().disconnectJlDevice(freeFitDevice.getBluetoothDevice());
            BluetoothHelper.getInstance().destroy();
        }
        freeFitDevice = null;
    }

    private static final int MSG_START_SCAN_BLE = 1;//开始扫描ble
    private static final int MSG_BLE_CONNECT_TIMEOUT = 3;//ble连接状态异常
    private static final int MSG_BLE_SETTING_ERROR = 4;//ble连接失败
    private static final int MSG_PROCESS_LOGIC = 10;//唤醒扫描线程
    private static final int MSG_STOP_SCAN = 10012;//停止经典蓝牙搜索
    private static final int MSG_UPDATA_DEVICE = 10013;
    /**
     * Created on the main thread while the activity is constructed, so it handles messages on the
     * main looper. Every message is ignored once the activity is finishing.
     */
    private final Handler mHandler = new Handler() {
        @SuppressLint("MissingPermission")
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Message 0 triggers the phone permission request.
                case 0:
                    getPermissionCallPhone();
                    break;
                // Sent by startScan after the lists are cleared, so the refreshed list is drawn
                // and the searching view shows with its animation.
                case MSG_START_SCAN_BLE:
                    //刷新列表
                    deviceAdapter.notifyDataSetChanged();
                    showLoadingAnim();
                    showSearchingView();
                    break;
                case MSG_PROCESS_LOGIC:
                    processLogic();
                    break;
                case MSG_STOP_SCAN:
                    if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
                        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    }
                    break;
                case MSG_UPDATA_DEVICE:
                    deviceAdapter.notifyDataSetChanged();
                    break;
                // Final success step: hide the dialog and reset HAS_SYNC. Two seconds later it
                // saves the device address and isNewJL, adds a ZK device to CONNECT_BLE_MAC once
                // along with its bindDevice call, and finishes.
                case MSG_BLE_CONNECT_OK:
                    hideBindDialog();
                    Hawk.put("HAS_SYNC", false);
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyDataSetChanged();
                    }
                    dataHandler.postDelayed(new Runnable() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void run() {
                            if (freeFitDevice != null) {
                                System.out.println("zwzn---------lianjiechenggong--isNewJL==" + isNewJL);
                                Hawk.put("isNewJL", isNewJL);
                                Hawk.put("DEVICE", freeFitDevice.getBluetoothDevice().getAddress());
                                connectBlemac = Hawk.get("CONNECT_BLE_MAC", new ArrayList());
                                // The contains check prevents a second bindDevice call for an
                                // address already saved.
                                if (!connectBlemac.contains(freeFitDevice.getBluetoothDevice().getAddress()) && freeFitDevice.getDeviceMode() == FirNewDeviceConstant.DEVICE_ZK_MODE) {//ZK模式设备且本地未保存绑定
                                    connectBlemac.add(freeFitDevice.getBluetoothDevice().getAddress());
                                    Hawk.put("CONNECT_BLE_MAC", connectBlemac);
                                    freeFitDevice.bindDevice();
                                }
                            }
                            // Finishes even when freeFitDevice is null, as on the classic path.
                            finish();
                        }
                    }, 2000);
                    break;
                case MSG_BLE_SETTING_ERROR:
                    showToast(getString(R.string.bluetooth_connect_timeout));
                    hideBindDialog();
                    break;
                // Fires 10 s after a BLE bind or reconnect when no onReady came in between.
                case MSG_BLE_CONNECT_TIMEOUT:
                    reConnect();
                    break;
            }
        }
    };


    /**
     * Called on the scanner thread and posts its work to the main thread. Both lists are cleared
     * together so macList stays in step with scanDeviceBeanList. Connected classic devices are
     * added before the BLE scan starts reporting.
     */
    @SuppressLint("MissingPermission")
    private void startScan() {
        // sendEmptyMessage only queues MSG_START_SCAN_BLE, so the classic entries added by
        // addBlueDevice are already in the list when that refresh draws it.
        mHandler.post(() -> {
            if (judgeIsBluetoothOn()) {
                macList.clear();
                scanDeviceBeanList.clear();
                mHandler.sendEmptyMessage(MSG_START_SCAN_BLE);
                addBlueDevice();
                bluetoothScanner.startScan1();
            }
        });
    }

    /**
     * Adds a classic device once per address, with a fixed scan record, top signal 5 and isBlue
     * set. Its row then shows the classic icon, and a tap binds it through ConnectBlueDevice. The
     * list is not re-sorted here.
     */
    @SuppressLint("MissingPermission")
    private void addDevice(BluetoothDevice device) {
        if (macList.contains(device.getAddress())) {
            return;
        }
        ScanDeviceBean scanDeviceBean = new ScanDeviceBean();
        scanDeviceBean.setDevice(device);
        scanDeviceBean.setScanRecords("0202ff1701".getBytes());
        scanDeviceBean.setSignal(5);
        scanDeviceBean.isBlue = true;
        macList.add(device.getAddress());
        scanDeviceBeanList.add(scanDeviceBean);
        mHandler.sendEmptyMessage(MSG_UPDATA_DEVICE);
    }

    /**
     * Nothing is added while Bluetooth is off or unsupported.
     */
    private void addBlueDevice() {
        if (!judgeIsBluetoothOn()) return;
        getSystemBtDevice();
    }

    /**
     * Lists each system-connected classic device that advertises the UUID from
     * ConnectBlueDevice.getMY_UUID(), compared without case. A device is skipped when a classic
     * link is live and its address equals the stored DEVICE, so the device bound now is not
     * offered again. break stops after the first matching UUID per device, and devices with no
     * UUID array are skipped.
     */
    @SuppressLint("MissingPermission")
    private void getSystemBtDevice() {
        for (BluetoothDevice device : BleDeviceUtil.getSystemConnectedDevice()) {
            ParcelUuid[] deviceUuid = device.getUuids();
            if (deviceUuid == null) continue;
            for (ParcelUuid parcelUuid : deviceUuid) {
                System.out.println("chong----------device.uuid==" + parcelUuid.getUuid() + "--" + device.getName() + "--" + device.getAddress());
                UUID uuid = parcelUuid.getUuid();
                if (uuid != null && ConnectBlueDevice.getMY_UUID().equalsIgnoreCase(parcelUuid.getUuid().toString()) && (!ConnectBlueDevice.isConnect() || !device.getAddress().equals(Hawk.get("DEVICE")))) {
                    addDevice(device);
                    break;
                }
            }
        }
    }


    private MBroadcastReceiver myReceive;

    /**
     * Runs the same BLE and Bluetooth checks as judgeIsCameraOn, but shows the turn-on prompt only
     * once every scan permission for this API level is granted. Otherwise it returns false without
     * a prompt, leaving the permission flow to ask first.
     */
    private boolean judgeIsBluetoothOn() {
        if (!BluetoothUtil.isSupportBLE(this)) {
            return false;
        }
        if (!BluetoothUtil.isBluetoothOn()) {
            String[] permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION;
            if (Build.VERSION.SDK_INT >= 31) {
                permissions = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY;
            }
            List<String> dangerousPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    dangerousPermissions.add(permission);
                }
            }
            if (dangerousPermissions.isEmpty()) {
                DialogUtils.showCenterDialog(this, getString(R.string.bluetooth),
                        getString(R.string.bluetooth_not_open), false, getString(R.string.bluetooth_cancel), getString(R.string.bluetooth_open), (dialog, v) -> {
                            BluetoothUtil.openBluetooth(this);
                            dialog.dismiss();
                        });
            }
            return false;
        }
        return true;
    }

    /**
     * Listens for classic discovery results and for discovery start and finish. onDestroy
     * unregisters myReceive when it was set.
     */
    private void registerBroadcast() {
        myReceive = new MBroadcastReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        myIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        myIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //注册广播
        registerReceiver(myReceive, myIntentFilter);
    }


    /**
     * Spins ivLoading at a constant rate and plays the scale ripple on rivSearch. hideLoadingAnim
     * clears only the spin.
     */
    private void showLoadingAnim() {
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.bluetooth_anim_loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivLoading.startAnimation(operatingAnim);
        //scale波纹
        ScaleAnimation anim = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.scale);
        rivSearch.startAnimation(anim);
    }

    private void hideLoadingAnim() {
        ivLoading.clearAnimation();
    }

    private void registerBluetoothStateReceiver() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, filter);
    }

    /**
     * Setting receiver to null makes a second call a no-op. An unregister failure is caught and
     * logged.
     */
    public void unRegisterBluetoothStateReceiver() {
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
                receiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Research restarts the whole permission and scan chain, the scan icon goes through the camera
     * check to the QR screen, and back finishes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvResearch:
                getPermission();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_scan:
                getPermissionCamera();
                break;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onStartScan() {
        //开始扫描
        Log.e(TAG, "onStartScan");
    }

    /**
     * A failed scan shows the empty-result view and the library's message as a toast.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onScanFailed(String message) {
        Log.e(TAG, "onScanFailed");
        showNoDeviceView();
        ToastUtils.showToast(message);
    }

    /**
     * True from initView until onDestroy. It is static, so it can be read without an instance.
     */
    public static boolean isSearchDevice = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from the QR screen under request 22 is handled. With no scan results
        // yet, or with a MAC that is not listed, a new scan starts and onDeviceFounded binds the
        // device when it appears. A listed MAC is matched against uppercased addresses and bound
        // at once.
        if (requestCode == 22 && resultCode == 3) {
            findMac = data.getStringExtra("findMac").toUpperCase();
            if (macList.size() == 0) {
                getPermission();
            } else {
                if (macList.contains(findMac)) {
                    for (int i = 0; i < scanDeviceBeanList.size(); i++) {
                        if (scanDeviceBeanList.get(i).getDevice().getAddress().toUpperCase().equals(findMac)) {
                            isSelect = true;
                            ScanDeviceBean scanDeviceBean = scanDeviceBeanList.get(i);
                            BluetoothDevice device = scanDeviceBean.getDevice();
                            bindDevice(scanDeviceBean, device);
                            break;
                        }
                    }
                } else {
                    getPermission();
                }
            }
        }
    }

    /**
     * Ignores results with no device, with no name from either the device or its advertising data,
     * or with no record. RSSI is bucketed into five signal levels in 10 dBm steps: -60 and above
     * gives 5, -65 gives 4, -85 gives 2, and below -90 gives 1. Each result is appended to both
     * lists, and the list is re-sorted strongest first.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord, int deviceMode) {
        if (device == null) {
            return;
        } else if (TextUtils.isEmpty(device.getName()) && BleUtil.parseAdertisedData(scanRecord).getName() == null) {
            return;
        }
        if (scanRecord == null) return;

        // The first result hides the searching and no-result panels, so the list takes their
        // place.
        llSearching.setVisibility(View.GONE);
        llSearchFinish.setVisibility(View.GONE);

        int signal;
        if (rssi >= -60) {
            signal = 5;
        } else if (rssi >= -70) {
            signal = 4;
        } else if (rssi >= -80) {
            signal = 3;
        } else if (rssi >= -90) {
            signal = 2;
        } else {
            signal = 1;
        }
        ScanDeviceBean scanDeviceBean = new ScanDeviceBean();
        scanDeviceBean.setDevice(device);
        scanDeviceBean.setScanRecords(scanRecord);
        scanDeviceBean.setDeviceMode(deviceMode);
        scanDeviceBean.setSignal(signal);
        scanDeviceBean.isBlue = false;
        macList.add(device.getAddress());
        scanDeviceBeanList.add(scanDeviceBean);
        sortDevice(scanDeviceBeanList);
        deviceAdapter.notifyDataSetChanged();
        // A MAC from the QR screen binds automatically on its first match. A separate bean with
        // the same values is built and bound, while the listed entry stays.
        if (findMac != null && device.getAddress().equals(findMac)) {
            isSelect = true;
            ScanDeviceBean scanDeviceBean1 = new ScanDeviceBean();
            scanDeviceBean1.setDevice(device);
            scanDeviceBean1.setScanRecords(scanRecord);
            scanDeviceBean1.setDeviceMode(deviceMode);
            scanDeviceBean1.setSignal(signal);
            bindDevice(scanDeviceBean1, device);
        }
        if (!rvDevice.isShown()) {
            rvDevice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Orders by signal, highest first. Collections.sort is stable, so entries with equal signal
     * keep their arrival order.
     */
    private void sortDevice(List<ScanDeviceBean> scanDeviceBeanList) {
        Collections.sort(scanDeviceBeanList, (o1, o2) -> o2.getSignal() - o1.getSignal());
    }

    private void showSearchingView() {
        clgSearch.setVisibility(View.VISIBLE);
        llSearching.setVisibility(View.VISIBLE);
        clgReSearch.setVisibility(View.GONE);
        llSearchFinish.setVisibility(View.GONE);
    }

    /**
     * Stops the spinner and swaps the searching group for the research group. List visibility is
     * left as it is.
     */
    private void showResearchView() {
        hideLoadingAnim();
        clgSearch.setVisibility(View.GONE);
        clgReSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Like showResearchView, but it also hides the list and shows the no-result panel.
     */
    private void showNoDeviceView() {
        hideLoadingAnim();
        clgSearch.setVisibility(View.GONE);
        clgReSearch.setVisibility(View.VISIBLE);
        llSearching.setVisibility(View.GONE);
        rvDevice.setVisibility(View.GONE);
        llSearchFinish.setVisibility(View.VISIBLE);
    }

    //显示绑定提示dialog
    private void showBindDialog() {
        // runOnUiThread lets callers on any thread show the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressHUD.setLabel(getString(R.string.bluetooth_binding));
                progressHUD.show();
            }
        });
    }

    /**
     * Reuses the same HUD with a success image and label. It shows the HUD only if the activity is
     * still alive and the HUD is not already showing.
     */
    private void showBindSuccessDialog() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            ImageView iv = new ImageView(SearchDeviceActivity.this);
            iv.setBackgroundResource(R.mipmap.bluetooth_bind_success);
            progressHUD.setCustomView(iv);
            progressHUD.setLabel(getString(R.string.bluetooth_bind_finish));
            if (isDestroyed()) {
                return;
            }
            if (!isFinishing() && !progressHUD.isShowing()) {
                progressHUD.show();
            }
        });
    }

    //隐藏绑定提示dialog
    private void hideBindDialog() {
        // Does nothing when the HUD is absent or already hidden, so every path may call it.
        runOnUiThread(() -> {
            if (progressHUD != null && progressHUD.isShowing()) {
                progressHUD.dismiss();
            }
        });
    }

    /**
     * When the scan ends, the no-result view appears if nothing was listed; otherwise the research
     * view appears and keeps the list.
     */
    @Override
    public void onStopScan() {
        //停止扫描
        Log.e(TAG, "B====== Stop scan bluetooth device.");
        if (scanDeviceBeanList.isEmpty()) {
            showNoDeviceView();
        } else {
            showResearchView();
        }
    }

    /**
     * Shared by the BLE listener and the classic path in bindDevice. On connect it stores DEVICE
     * and finds the matching list entry to learn whether it is classic. For BLE entries without a
     * system name, it reads the name from the advertising data. Mode 6 and classic devices go
     * straight to onReady; other modes are left to the listener's own onReady. On any other state,
     * the my-device section is hidden and the list is redrawn a second later.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onStateChange(BluetoothDevice device, int oldState, int newState) {
        if (device == null) {
            return;
        }
        String mac = device == null ? "" : device.getAddress();
        Log.e(TAG, "Device state onStateChange --onStateChange-- newState:" + newState + " -- " + (BluetoothProfile.STATE_CONNECTED == newState ? "连接" : "断开") + "--mac:" + mac); // 2->连接|0->断开
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            Hawk.put("DEVICE", device.getAddress());
            String deviceName = device.getName();
            boolean isBlueDevice = false;
            if (!scanDeviceBeanList.isEmpty()) {
                for (int i = 0; i < scanDeviceBeanList.size(); i++) {
                    if (scanDeviceBeanList.get(i).getDevice().getAddress().equals(device.getAddress())) {
                        isBlueDevice = scanDeviceBeanList.get(i).isBlue;
                        if (TextUtils.isEmpty(deviceName) && !isBlueDevice) {
                            deviceName = BleUtil.parseAdertisedData(scanDeviceBeanList.get(i).getScanRecords()).getName();
                        }
                        break;
                    }
                }
            }
            // The name is saved only for a device that the user or a QR match picked.
            if (isSelect) {
                Hawk.put("DEVICE_NAME", deviceName);
            }
            if (Hawk.get("DEVICE_MODE", 0) == 6 || isBlueDevice) {
                onReady(device.getAddress());
            }
        } else {
            BluetoothHelper.getInstance().getConnectedBluetoothGatt(device);
            tvMyDeviceTitle.setVisibility(View.GONE);
            tvDeleteDes.setVisibility(View.GONE);
            esmMyDevice.setVisibility(View.GONE);
            tvMyDeviceConnectState.setVisibility(View.GONE);
            connectState = false;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                deviceAdapter.notifyDataSetChanged();
            }, 1000);
        }
        // Posted for both connect and disconnect, with the stored mode, or 0 when none is stored.
        EventBus.getDefault().post(new EventManager.onDeviceStateChange(newState, device, Hawk.get("DEVICE_MODE", 0)));
    }

    /**
     * Marks the bind finished. It cancels the reconnect timeout, shows the my-device section with
     * the stored name and this MAC, and drops the device from the results list. It then records
     * USER_DEVICE_INFO_, sets connectState, and queues MSG_BLE_CONNECT_OK one second later.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onReady(String deviceMac) {
        System.out.println("chong----------onReady---deviceMac==" + deviceMac);
        mHandler.removeMessages(MSG_BLE_CONNECT_TIMEOUT);
        ivLoading.clearAnimation();
        showResearchView();
        tvMyDeviceTitle.setVisibility(View.VISIBLE);
        tvDeleteDes.setVisibility(View.VISIBLE);
        esmMyDevice.setVisibility(View.VISIBLE);
        tvConnectedName.setText((String) Hawk.get("DEVICE_NAME"));
        tvConnectedMac.setText(deviceMac);
        tvMyDeviceConnectState.setVisibility(View.VISIBLE);
        if (!scanDeviceBeanList.isEmpty()) {
            for (int i = 0; i < scanDeviceBeanList.size(); i++) {
                ScanDeviceBean scanDeviceBean = scanDeviceBeanList.get(i);
                if (scanDeviceBean.getDevice().getAddress().equals(deviceMac)) {
                    scanDeviceBeanList.remove(scanDeviceBean);
                }
            }
        }

        showBindSuccessDialog();
        WatchManager.getInstance();
        // For example, the name Band and the MAC AA:BB:CC:DD:EE:FF are stored as
        // Band&AA:BB:CC:DD:EE:FF.
        Hawk.put("USER_DEVICE_INFO_", Hawk.get("DEVICE_NAME") + "&" + deviceMac);
        connectState = true;
        mHandler.sendEmptyMessageDelayed(MSG_BLE_CONNECT_OK, 1000);
        // 4: 设备已就绪
        EventBus.getDefault().post(new EventManager.onDeviceStateChange(4, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac), Hawk.get("DEVICE_MODE", 0)));
    }

    /**
     * Without a current FreeFitDevice it only shows a toast. Otherwise the device is closed
     * through closeDevice and the service failure is reported.
     */
    @Override
    public void onDiscoverServicesError(String deviceMac, String errMsg) {
        if (freeFitDevice == null) {
            showToast(R.string.blueboothIsNull);
            return;
        }
        closeDevice();
        ToastUtils.showToast(getString(R.string.bluetooth_search_service_failed));
    }

    /**
     * Only hides the dialog; the Handler timeout and retries run on their own.
     */
    @Override
    public void onConnectTimeout(String deviceMac) {
        hideBindDialog();
    }

    /**
     * Interrupting the thread ends its wait, so the loop returns. Listeners are detached from both
     * device objects so callbacks stop reaching this activity, and scans and discovery are
     * stopped.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        thread.interrupt();
        EventBus.getDefault().unregister(this);
        isSearchDevice = false;
        hideBindDialog();
        FirBluetoothManager.getInstance().cancelScan();
        unRegisterBluetoothStateReceiver();
        if (bluetoothScanner != null) {
            bluetoothScanner.setBluetoothScanListener(null);
            bluetoothScanner.stopScan();
        }
        if (freeFitDevice != null) {
            freeFitDevice.removeDeviceStateListener(this);
        }
        if (connectedDevice != null) {
            connectedDevice.removeDeviceStateListener(this);
        }
        if (judgeIsBluetoothOn() && BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
        //注销广播
        if (myReceive != null) {
            unregisterReceiver(myReceive);
            myReceive = null;
        }
    }

    /**
     * On a successful status with data, it caches the returned URL in firmwareFileUrl, so the next
     * mode 7 bind can skip the request, then opens the update screen and finishes. A failed status
     * or empty data only hides the dialog.
     */
    @Override
    public void onGetNewFirmwareVersionSuccess(BaseResult<FirmwareVersionInfo> result) {
        System.out.println("zwzn-------getResultStatus==" + result.getResultStatus() + "--getErrorCode==" + result.getErrorCode());
        if (isFinishing()) {
            return;
        }
        hideBindDialog();
        if (result.getResultStatus()) {
            if (result.getResultData() != null) {
                String firmwareFileUrl = result.getResultData().getFirmwareFileUrl();
                Hawk.put("firmwareFileUrl", firmwareFileUrl);
                runOnUiThread(() -> {
                    Intent intent = new Intent(SearchDeviceActivity.this, ZkStartOtaActivity.class);
                    intent.putExtra("firmwareFileUrl", firmwareFileUrl);
                    intent.putExtra("isFacOTA", true);
                    startActivity(intent);
                    finish();
                });
            }
        }
    }

    /**
     * A failed request only hides the dialog, and the screen stays open.
     */
    @Override
    public void onGetNewFirmwareVersionFail(Throwable th) {
        hideBindDialog();
    }

    /**
     * From discovery results, adds only classic-type devices whose address starts with 41:42.
     * Start and finish events are only logged.
     */
    private class MBroadcastReceiver extends BroadcastReceiver {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                //找到设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC && device.getAddress().startsWith("41:42")) {
                    addDevice(device);
                    Log.e(TAG, "BlutoothReceive  seach--mac==" + device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(intent.getAction())) {
                Log.e(TAG, "BlutoothReceive  开始搜索");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                Log.e(TAG, "BlutoothReceive  完成搜索");
            }
        }
    }

    /**
     * Binds one row per ScanDeviceBean. The name comes from the device, or else from the
     * advertising data, and shows as NULL when both are empty; then come the address, signal bars
     * and a type icon.
     */
    public class SearchDeviceAdapter extends BaseQuickAdapter<ScanDeviceBean, BaseViewHolder> {
        public SearchDeviceAdapter(@Nullable List<ScanDeviceBean> data) {
            super(R.layout.recycle_item_search_device_adapter, data);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @SuppressLint("MissingPermission")
        @Override
        protected void convert(BaseViewHolder helper, ScanDeviceBean item) {
            BluetoothDevice device = item.getDevice();
            String name = device.getName();
            if (TextUtils.isEmpty(name)) {
                name = BleUtil.parseAdertisedData(item.getScanRecords()).getName();
            }
            helper.setText(R.id.tv_name, TextUtils.isEmpty(name) ? "NULL" : name);
            helper.setText(R.id.tv_device_mac, TextUtils.isEmpty(device.getAddress()) ? "NULL" : device.getAddress());
            // The connected label and the delete button depend on the row address equalling the
            // stored DEVICE while connectState is true.
            helper.setGone(R.id.tvConnectState, TextUtils.equals(device.getAddress(), (String) Hawk.get("DEVICE", "")) && connectState);
            helper.setGone(R.id.delete, TextUtils.equals(device.getAddress(), (String) Hawk.get("DEVICE", "")) && connectState);
            helper.addOnClickListener(R.id.content);
            helper.addOnClickListener(R.id.delete);

            // A signal of 0 is drawn as one bar. Values outside 1 to 5 leave the image as it was.
            int signal = item.getSignal();
            if (signal == 0) {
                signal = 1;
            }
            switch (signal) {
                case 1:
                    helper.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_1);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_2);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_3);
                    break;
                case 4:
                    helper.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_4);
                    break;
                case 5:
                    helper.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_5);
                    break;
            }
            // Classic entries get the classic icon. For BLE entries, byte 13 of the record picks
            // the icon: 0xEE earphones, 0xEF speaker, 0xF0 glasses. Shorter records or other
            // values show the bracelet.
            byte[] reocrd = item.getScanRecords();
            if (item.isBlue) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_blue);
            } else if (reocrd.length > 13 && (reocrd[13] & 0xff) == 0xEE) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_earphones);
            } else if (reocrd.length > 13 && (reocrd[13] & 0xff) == 0xEF) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_speaker);
            } else if (reocrd.length > 13 && (reocrd[13] & 0xff) == 0xF0) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_glasses);
            } else {
                helper.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_bracelet);
            }
        }
    }

    /**
     * Asks before unbinding; with no device and no classic flag, it only reports that nothing is
     * connected. On confirm, a classic link is dropped through ConnectBlueDevice. A BLE device is
     * disconnected, torn down by its mode as in the row-tap path, and removed from connectBlemac.
     * Then the saved list is written back, the binding keys are cleared, the blood glucose sync
     * flag is set and the screen finishes.
     */
    private void showChoiceDialog(FreeFitDevice freeFitDevice) {
        if (freeFitDevice == null && !Hawk.get("is_bt_blue", false)) {//设备已经断开连接
            ToastUtils.showToast(getString(R.string.device_not_connect));
            return;
        }
        new ChoiceDialog.Builder(SearchDeviceActivity.this).setTitle(getResources().getString(R.string.unbind_device_title))
                .setContent("")
                .setDefine(getResources().getString(R.string.unbind_device_btn_unbind))
                .setVisibilityTitle(true)
                .setListener(() -> {
                    if (Hawk.get("is_bt_blue", false)) {
                        ConnectBlueDevice.disconnectBtBlue();
                    } else {
                        Log.e(TAG, "Device unbindDevice DeviceMode :" + freeFitDevice.getDeviceMode());
                        // BoundUtils disconnects unless the app reports isIenjoy.
                        if (!App.getInstance().isIenjoy()) {
                            BoundUtils.getInstance(SearchDeviceActivity.this).disConnect();
                        }
                        freeFitDevice.disconnect();
                        if (freeFitDevice.getDeviceMode() == FirNewDeviceConstant.DEVICE_JL_MODE) {
                            BluetoothHelper.getInstance().disconnectDeviceAll(freeFitDevice.getBluetoothDevice());
                            WatchManager.getInstance().release();
                            BluetoothHelper.getInstance().disconnectJlDevice(freeFitDevice.getBluetoothDevice());
                            BluetoothHelper.getInstance().destroy();
                        } else {
                            FirBluetoothManager.getInstance().remove(freeFitDevice.getDeviceMac());
                            FirBluetoothManager.getInstance().disconnectAllDevice();
                        }
                        connectBlemac.remove(freeFitDevice.getBluetoothDevice().getAddress());
                    }

                    Hawk.put("CONNECT_BLE_MAC", connectBlemac);
                    Hawk.delete("DEVICE_MODE");
                    Hawk.delete("DEVICE");
                    Hawk.delete("DEVICE_NAME");
                    Hawk.put("USER_DEVICE_INFO_", "");
                    Constant.INSTANCE.setSyncBloodGlucose(true);
                    ToastUtils.showToast(getString(R.string.device_disconnected));
                    finish();
                })
                .build()
                .show();
    }

    /**
     * Runs on each timeout. While the device exists but is not connected, up to three retries each
     * rebuild the link and re-arm the 10 s timeout. With a bind at 0 s, retries run at 10, 20 and
     * 30 s; at 40 s count is 3, so it resets to 0 and the failure toast appears. A missing or
     * already connected device resets the count and finishes the screen.
     */
    @SuppressLint("MissingPermission")
    private void reConnect() {
        if (freeFitDevice != null && !freeFitDevice.isConnected()) {
            if (count < 3) {
                count++;
                connect();
                mHandler.sendEmptyMessageDelayed(MSG_BLE_CONNECT_TIMEOUT, 10000L);
            } else {
                count = 0;
                mHandler.sendEmptyMessage(MSG_BLE_SETTING_ERROR);
            }
        } else {
            count = 0;
            finish();
        }
    }

}
