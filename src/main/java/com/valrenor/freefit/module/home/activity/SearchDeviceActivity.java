/*
 * Lets the user find nearby Bluetooth devices, pick one from the list or from a mac returned by a
 * code-scanning screen, and bind it, or unbind the device already stored. A background thread
 * waits until processLogic wakes it. startScan then clears macList and scanDeviceBeanList and
 * starts BluetoothScanner, whose callbacks (onDeviceFounded, onStopScan, onRemove) refill those
 * two lists for the RecyclerView adapter. Choosing a row runs bindDevice, which either hands off
 * to a firmware-update screen or connects through ConnectBlueDevice or FirBluetoothManager, with a
 * retry timer driven by mHandler. Progress returns through onStateChange and onReady, which record
 * the device in Hawk storage, show the bind HUD and finish the activity after a delay.
 */
package com.valrenor.freefit.module.home.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.bluetoothlib.bean.ScanDeviceBean;
import com.valrenor.bluetoothlib.core.BluetoothScanner;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.core.jl.BluetoothHelper;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.valrenor.bluetoothlib.listener.BluetoothScanListener;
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
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.PermissionUtil;
import com.valrenor.freefit.module.home.presenter.SearchDevicePresenter;
import com.valrenor.freefit.module.home.presenter.SearchDeviceView;
import com.valrenor.bluetoothlib.util.BleUtil;
import com.valrenor.freefit.module.home.util.GpsUtils;
import com.valrenor.freefit.module.home.util.OtaUtils;
import com.valrenor.freefit.module.me.ota.ZkStartOtaActivity;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.DataUtils;
import com.valrenor.freefit.utils.DialogUtils;
import com.valrenor.freefit.utils.ToastUtils;
import com.valrenor.freefit.widget.dialog.ChoiceDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.hawk.Hawk;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both the scan listener and the device state listener, so BluetoothScanner and each
 * FreeFitDevice created here call straight back into this activity; it is also the presenter's
 * view for the firmware lookup.
 */
public class SearchDeviceActivity extends BaseActivity<SearchDeviceView, SearchDevicePresenter, ViewBinding> implements View.OnClickListener, BluetoothScanListener, BluetoothDeviceStateListener, SearchDeviceView {
    private static final String TAG = "SearchDeviceActivity";
    /**
     * Static flag visible to other classes; it is set to true in initView and back to false in
     * onDestroy, so it is true exactly while this screen is alive.
     */
    public static boolean isSearchDevice = false;
    private static long SCAN_PERIOD = 10000;


    private TextView tvDelete, tvResearch, tvMyDeviceConnectState;
    private LinearLayout llSearching, llSearchFinish;
    private RecyclerView rvDevice;

    /**
     * connectedDevice is the device already stored under the DEVICE key when the screen opens;
     * freeFitDevice is the new device built by connect() for the current bind attempt and cleared
     * again by closeDevice.
     */
    private FreeFitDevice connectedDevice, freeFitDevice;
    private BluetoothDevice bluetoothDevice;
    /**
     * Used as the duplicate filter by addDevice and onStopScan, and always cleared together with
     * scanDeviceBeanList when a new scan starts.
     */
    private List<String> macList = new ArrayList<>();//当前页面已经展示的蓝牙mac地址
    /**
     * Set true in onReady and false when a disconnect is reported; the adapter marks a row as
     * connected only while this is true.
     */
    private boolean connectState = false;
    private SearchDeviceAdapter deviceAdapter;
    /**
     * The entry being bound; connect() reads its device mode, so bindDevice must assign it before
     * calling connect, and reConnect reuses it.
     */
    private ScanDeviceBean scanDeviceBean;

    private ActivitySearchDeviceBinding viewBinding;

    @Override
    public SearchDevicePresenter createPresenter() {
        return new SearchDevicePresenter();
    }

    /**
     * Main-thread handler used only for the delayed save-and-finish after a successful connection.
     */
    private Handler dataHandler = new Handler(Looper.getMainLooper());

    /**
     * Message codes handled by mHandler; MSG_COUNT drives the reconnect timer and
     * MSG_BLE_CONNECT_OK is posted one second after onReady.
     */
    private static final int MSG_CALL_PHONE_PERMISSION = 0;
    private static final int MSG_NOTIFY_STATE = 1;
    private static final int MSG_COUNT = 3;
    private static final int MSG_CONNECT_FAILED = 4;
    private static final int MSG_START_SCAN = 10;
    private static final int MSG_BLE_CONNECT_OK = 0x00c8;
    private static final int MSG_CANCEL_DISCOVERY = 10012;
    private static final int NOTIFY_DATASET = 10013;


    /**
     * Starts the screen for a result with request code 100, so the caller can react in its own
     * onActivityResult once this screen finishes.
     */
    public static void newInstance(Activity context) {
        Intent intent = new Intent(context, SearchDeviceActivity.class);
        context.startActivityForResult(intent, 100);
    }

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivitySearchDeviceBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    private KProgressHUD progressHUD;

    @Override
    public void initView() {
        // Registered first so onDeviceStateChanged can receive events for the whole life of the
        // screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        isSearchDevice = true;
        tvDelete = findViewById(R.id.delete);
        tvResearch = findViewById(R.id.tvResearch);
        llSearching = findViewById(R.id.llSearching);
        llSearchFinish = findViewById(R.id.llSearchFinish);
        rvDevice = findViewById(R.id.rvDevice);
        tvMyDeviceConnectState = findViewById(R.id.tvMyDeviceConnectState);
        // Clears any mac left from an earlier scan-code result so onDeviceFounded does not
        // auto-bind on it.
        findMac = null;
        // One HUD instance is reused for the binding spinner and the success image; onDestroy
        // dismisses it and drops the reference.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setDimAmount(.5f);
        tvResearch.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.iv_scan).setOnClickListener(this);

        // Starts the scan thread, which blocks in wait() until processLogic notifies it; it has to
        // be running before the first scan is requested.
        thread.start();
        // Loads the searching animation at its original size and installs it stopped; startGif and
        // stopGif later act only if the drawable set here is a GifDrawable.
        Glide.with(this).asGif().load(R.mipmap.search_device_loading_gif_icon).override(Target.SIZE_ORIGINAL).into(new CustomTarget<GifDrawable>() {


            @Override
            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                resource.stop();
                resource.setVisible(true, true);
                viewBinding.ivLoading.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Checks the drawable type because until Glide delivers the GIF the ImageView may hold another
     * drawable, in which case nothing happens.
     */
    private void startGif() {
        Drawable drawable = viewBinding.ivLoading.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
    }

    /**
     * Stops playback but keeps the drawable visible, so a still frame of the animation remains on
     * screen.
     */
    private void stopGif() {
        Drawable drawable = viewBinding.ivLoading.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).stop();
            ((GifDrawable) drawable).setVisible(true, true);
        }
    }

    @Override
    public void initData() {
        // Listens for the adapter being switched on or off for the life of the screen;
        // unRegisterBluetoothStateReceiver undoes this.
        registerBluetoothStateReceiver();
        // The adapter wraps scanDeviceBeanList itself, so every change to that list only appears
        // after a notifyDataSetChanged call.
        deviceAdapter = new SearchDeviceAdapter(scanDeviceBeanList);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping connect first tears down and forgets any stored device, then binds the
                // tapped entry; isSelect marks a user choice, which lets onStateChange store the
                // device name.
                int id = view.getId();
                if (id == R.id.tvConnect) {
                    disConnectDevice();
                    if (scanDeviceBeanList.isEmpty()) {
                        return;
                    }
                    isSelect = true;
                    ScanDeviceBean scanDeviceBean = scanDeviceBeanList.get(position);
                    BluetoothDevice device = scanDeviceBean.getDevice();
                    bindDevice(scanDeviceBean, device);
                } else if (id == R.id.delete) {
                    // The delete button inside a row passes freeFitDevice, the device of the
                    // current bind attempt, not the one loaded at start.
                    showChoiceDialog(freeFitDevice);
                }
            }
        });
        // DEVICE and DEVICE_NAME hold the mac and display name of the last bound device; either
        // can be null when nothing has been bound.
        String deviceMac = Hawk.get("DEVICE");
        String deviceName = Hawk.get("DEVICE_NAME");
        try {
            // A lookup failure is only printed and leaves connectedDevice null, which later shows
            // the stored device as disconnected.
            connectedDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(deviceMac);
            if (connectedDevice != null) {
                connectedDevice.addDeviceStateListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parsed as (no stored mac and not a classic bind) or isWircass. In that case the
        // stored-device panel is hidden and scanning starts through the permission path; otherwise
        // the panel shows the stored device with the research prompt, and no scan starts.
        if (TextUtils.isEmpty(deviceMac) && !Hawk.get("is_bt_blue", false) || App.getInstance().isWircass()) {
            viewBinding.tvMyDeviceTitle.setVisibility(View.GONE);
            viewBinding.tvDeleteDes.setVisibility(View.GONE);
            viewBinding.esmMyDevice.setVisibility(View.GONE);
            tvMyDeviceConnectState.setVisibility(View.GONE);
            System.out.println("dev-------获取权限");
            getPermission();
        } else {
            viewBinding.tvMyDeviceTitle.setVisibility(View.VISIBLE);
            viewBinding.tvDeleteDes.setVisibility(View.VISIBLE);
            viewBinding.esmMyDevice.setVisibility(View.VISIBLE);
            viewBinding.tvName.setText(deviceName);
            // The icon follows the first true flag in this order: classic bind, phone case,
            // glasses, speaker, earphones, with the bracelet as the default; onReady repeats the
            // same order.
            if (Hawk.get("is_bt_blue", false)) {
                viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_blue);
            } else if (Hawk.get("is_phone_case_project", false)) {
                viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_phone_case);
            } else if (Hawk.get("IS_SUPPORT_GLASSES", false)) {
                viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_glasses);
            } else if (Hawk.get("is_speaker", false)) {
                viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_speaker);
            } else if (Hawk.get("is_support_ienjoy", false) || Hawk.get("is_ienjoy_v2", false)) {
                viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_earphones);
            } else {
                viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_bracelet);
            }
            viewBinding.tvDeviceMac.setText(deviceMac);
            // Shown as connected when the BLE device reports a connection, or when the last bind
            // was classic and ConnectBlueDevice reports a link.
            if (connectedDevice != null && connectedDevice.isConnected() || (Hawk.get("is_bt_blue", false) && ConnectBlueDevice.isConnect())) {
                tvMyDeviceConnectState.setText(getString(R.string.has_connect));
            } else {
                tvMyDeviceConnectState.setText(getString(R.string.has_disconnect));
            }
            tvMyDeviceConnectState.setVisibility(View.VISIBLE);
            showResearchView();
        }
        // The header delete button unbinds the device loaded at start, not freeFitDevice.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceDialog(connectedDevice);
            }
        });
    }

    /**
     * Drops whatever device is stored before a new bind. A classic link goes through
     * ConnectBlueDevice; a BLE device is looked up again by the stored mac and torn down by mode,
     * with JL devices going through BluetoothHelper and WatchManager and others through
     * FirBluetoothManager.
     */
    private void disConnectDevice() {
        if (Hawk.get("is_bt_blue", false)) {
            ConnectBlueDevice.disconnectBtBlue();
        } else {
            try {
                connectedDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (connectedDevice != null) {
                int deviceMode = connectedDevice.getDeviceMode();
                if (deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) {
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

        // The stored keys are cleared in every case, even when no device was found, so later code
        // sees no bound device; USER_DEVICE_INFO_ is blanked rather than deleted.
        Hawk.delete("DEVICE_MODE");
        Hawk.delete("dial_type");
        Hawk.delete("DEVICE_MODE_DIAL");
        Hawk.delete("DEVICE");
        Hawk.delete("eq_connect_img_url");
        Hawk.delete("DEVICE_NAME");
        Hawk.put("USER_DEVICE_INFO_", "");
    }

    /**
     * 获取蓝牙相关权限
     */
    private void getPermission() {
        // Android 12 and later need the nearby-device permissions. Older versions need the
        // location permissions and the location service turned on; with the service off the method
        // only shows the location prompt and returns without scanning.
        String[] requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION;
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= Build.VERSION_CODES.S) {
            requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY;
        } else {
            //判断是否打开GPS
            boolean openGpsService = GpsUtils.getInstance(this).isOpenGpsService(this);
            if (!openGpsService) {
                GpsUtils.getInstance(this).showLocation(this);
                return;
            }
        }
        List<String> permissionsList = new ArrayList<>();
        for (String permission : requiredPermission) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        // Any missing permission leads to an explanation dialog whose confirm button requests
        // them; with all granted and Bluetooth on, MSG_START_SCAN runs processLogic about 200 ms
        // later.
        if (!permissionsList.isEmpty()) {
            //用户开启蓝牙权限
            showBlueDialog();
        } else {
            if (judgeIsBluetoothOn()) {
                mHandler.sendEmptyMessageDelayed(MSG_START_SCAN, 200);
            }

        }
    }

    /**
     * 判断定位服务是否开启
     */
    private boolean isOpenGpsService(Context context) {
        // Returns true when either the GPS or the network location provider is enabled, and false
        // for a null context or a missing LocationManager.
        boolean isOpen = false;
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (isGpsProvider || isNetWorkProvider) {
                    isOpen = true;
                }
            }
        }
        return isOpen;
    }

    /**
     * 权限说明弹窗，确认后申请蓝牙相关权限
     */
    private void showBlueDialog() {
        // The message switches to the nearby-device wording on Android 12 and later, and the
        // literal Fere fit inside it is replaced with the app name.
        String reqPermissionMsg = getString(R.string.location_permission);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            reqPermissionMsg = getString(R.string.near_device_permission);
        }
        DialogUtils.showCenterDialog(this, getString(R.string.permission_dialog_title), reqPermissionMsg.replace("Fere fit", getString(R.string.app_name)), false, getString(R.string.cancel), getString(R.string.confirm), new DialogUtils.MyDialogListener() {
            @Override
            public void onDone(View v) {
                requestBluePermission();
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }

    private void requestBluePermission() {
        String[] requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY;
        }
        // When every permission is granted and Bluetooth is on, scanning is woken through
        // processLogic; any denial sends the user to this app's page in the system settings.
        PermissionX.init(this)
                .permissions(requiredPermission)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        //用户开启蓝牙权限
                        System.out.println("dev-------获取权限成功");
                        if (judgeIsBluetoothOn()) {
                            processLogic();
                        }
                    } else {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivity(intent);
                    }
                });
    }


    /**
     * Picks the connect permission set by Android version: 13 and later, 12, or below 12. It runs
     * after a successful bind; a grant wakes another scan, and a denial opens the app settings
     * page.
     */
    private void getConnectPermission() {
        String[] requiredPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT_NOTIFY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT;
        } else {
            requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT_BELOW_S;
        }
        PermissionX.init(this)
                .permissions(requiredPermission)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        System.out.println("dev-------获取权限成功");
                        processLogic();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivity(intent);
                    }
                });
    }

    /**
     * Returns false without BLE support. When the adapter is off it shows the enable-Bluetooth
     * dialog and returns false; otherwise it returns true, without checking any permission.
     */
    private boolean judgeIsCameraOn() {
        if (!BluetoothUtil.isSupportBLE(this)) {
            return false;
        }
        if (!BluetoothUtil.isBluetoothOn()) {
            DialogUtils.showCenterDialog(this,
                    getString(R.string.bluetooth),
                    getString(R.string.bluetooth_not_open), false,
                    getString(R.string.bluetooth_cancel),
                    getString(R.string.bluetooth_open),
                    (dialog, view) -> {
                        BluetoothUtil.openBluetooth(this);
                        dialog.dismiss();
                    });
            return false;
        }
        return true;
    }


    /**
     * 获取相机权限
     */
    private void getPermissionCamera() {
        // With camera permission already granted, the running scan is cancelled and the
        // code-scanning screen opens with request code 22, which onActivityResult answers;
        // otherwise the explanation dialog asks first.
        String[] requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_CAMERA;
        List<String> permissionsList = new ArrayList<>();
        for (String permission : requiredPermission) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        if (!permissionsList.isEmpty()) {
            showCameraDialog();
        } else {
            FirBluetoothManager.getInstance().cancelScan();
            startActivityForResult(new Intent(this, ScanActivity.class), 22);
        }
    }

    /**
     * 相机权限说明弹窗，确认后申请相机权限
     */
    private void showCameraDialog() {
        String reqPermissionMsg = getString(R.string.camera_permission);
        reqPermissionMsg = reqPermissionMsg.replace("Fere fit", getString(R.string.app_name));
        DialogUtils.showCenterDialog(this, getString(R.string.permission_dialog_title), reqPermissionMsg,
                false,
                getString(R.string.cancel), getString(R.string.confirm),
                new DialogUtils.MyDialogListener() {
                    @Override
                    public void onDone(View v) {
                        // A denied request only shows a toast; the scanning screen opens only
                        // after a grant.
                        PermissionX.init(SearchDeviceActivity.this)
                                .permissions(PermissionUtil.getInstance().REQUIRED_PERMISSION_CAMERA)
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
     * Requests the call-phone permission set, which uses a different set from Android 8 on; the
     * callback does nothing with the result.
     */
    private void getPermissionCallPhone() {
        String[] requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_CALL_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_CALL_PHONE2;
        }
        PermissionX.init(this)
                .permissions(requiredPermission)
                .request((allGranted, grantedList, deniedList) -> {
                });
    }


    /**
     * Subtracts one from the first octet, wrapping within a byte, and keeps the rest. Example:
     * A1:B2:C3:D4:E5:F6 becomes A0:B2:C3:D4:E5:F6; a first octet of 00 becomes FF, and 10 becomes
     * F, padded to 0F. The first octet must be two hex digits because the remainder is taken from
     * index 2.
     */
    public static String getMacSubHighOne(String macAddress) {
        String macHead = macAddress.split(":")[0];
        int macHeadInt = Integer.valueOf(macHead, 16);
        macHeadInt = macHeadInt - 1;
        String macHeadHex = Integer.toHexString(macHeadInt & 0xFF).toUpperCase();
        if (macHeadHex.length() != 2) {
            macHeadHex = "0" + macHeadHex;
        }
        String stringBuilder = macHeadHex + macAddress.substring(2);
        return stringBuilder;
    }

    /**
     * Does the same to the last octet: ...:E5:F6 becomes ...:E5:F5 and ...:00 becomes ...:FF.
     * Exactly two trailing characters are replaced, so the last octet must be two hex digits.
     */
    public static String getMacSubLowOne(String macAddress) {

        String lastOctet = macAddress.split(":")[macAddress.split(":").length - 1];

        int lastOctetValue = Integer.valueOf(lastOctet, 16);
        lastOctetValue = lastOctetValue - 1;
        String lowerOctet = Integer.toHexString(lastOctetValue & 0xFF).toUpperCase();
        if (lowerOctet.length() != 2) {
            lowerOctet = "0" + lowerOctet;
        }
        return macAddress.substring(0, macAddress.length() - 2) + lowerOctet;
    }

    private void bindDevice(ScanDeviceBean scanDeviceBean, BluetoothDevice device) {
        // Every kind of scanning stops before a connection: the scanner's own scan, the manager's
        // scan and classic discovery.
        BluetoothScanner.stopScan();
        FirBluetoothManager.getInstance().cancelScan();
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {  //判断是否在搜索,如果在搜索，就取消搜索
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
        System.out.println("dev-------deviceIsOta==" + OtaUtils.getInstance(this).deviceISOTA(scanDeviceBean.getScanRecords(), scanDeviceBean.getDeviceMode()) + "--" + device.getName());
        // For an entry that OtaUtils reports as needing a firmware update, and never for a classic
        // entry, the stored DEVICE mac is adjusted. ZK mode with DEVICE_MODE_DIAL 2 stores the
        // first octet minus one and leaves for the update screen; JL mode stores the last octet
        // minus one and then binds normally.
        if (OtaUtils.getInstance(this).deviceISOTA(scanDeviceBean.getScanRecords(), scanDeviceBean.getDeviceMode()) && !scanDeviceBean.isBlue) {
            if (scanDeviceBean.getDeviceMode() == FirNewDeviceConstant.DEVICE_ZK_MODE && Hawk.get("DEVICE_MODE_DIAL", 0) == 2) {
                Hawk.put("DEVICE", getMacSubHighOne(device.getAddress()));
                // A firmware URL cached from an earlier lookup opens the update screen at once;
                // otherwise the presenter fetches it, and onGetNewFirmwareVersionSuccess opens the
                // screen.
                if (!TextUtils.isEmpty(Hawk.get("firmwareFileUrl", ""))) {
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
                    // The query value joins the plate, the plate firmware and the customer branch
                    // with dashes.
                    mPresenter.getNewFirmwareVersion("0", SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch());
                }
                return;
            } else if (scanDeviceBean.getDeviceMode() == FirNewDeviceConstant.DEVICE_JL_MODE) {
                Hawk.put("DEVICE", getMacSubLowOne(device.getAddress()));
            }
        }

        showBindDialog();
        // Classic entries connect through ConnectBlueDevice, and its result is moved to the UI
        // thread. Code 0 is reported to onStateChange as state 2, which counts as connected; any
        // other code shows the timeout toast and reports state 0.
        if (scanDeviceBean.isBlue) {
            Hawk.put("is_bt_blue", true);
            ConnectBlueDevice.connectBtBlue(this, device, code -> SearchDeviceActivity.this.runOnUiThread(() -> {

                if (code == 0) {
                    isNewJL = false;
                    bluetoothDevice = device;
                    SearchDeviceActivity.this.scanDeviceBean = scanDeviceBean;
                    isSelect = true;
                    onStateChange(device, 0, 2);
                } else {
                    mHandler.sendEmptyMessage(MSG_CONNECT_FAILED);
                    onStateChange(device, 0, 0);
                }
            }));
        } else {
            Hawk.put("is_bt_blue", false);
            // On the BLE path the retry timer is reset to fire 12 s later, and the device and
            // entry are stored before connect(), which reads them.
            mHandler.removeMessages(MSG_COUNT);
            mHandler.sendEmptyMessageDelayed(MSG_COUNT, 12000);
            bluetoothDevice = device;
            SearchDeviceActivity.this.scanDeviceBean = scanDeviceBean;
            connect();
            // The raw advertisement becomes lowercase hex without spaces, and isNewJL is set when
            // it contains either fixed marker. The flag is written to storage only after a
            // successful connection, in MSG_BLE_CONNECT_OK.
            String record = ByteUtil.bytesToHexSegment(scanDeviceBean.getScanRecords()).toLowerCase().replaceAll(" ", "");
            if (record.contains("0202ff1700") || record.contains("ff1702")) {
                isNewJL = true;
            } else {
                isNewJL = false;
            }
            SPUtils.setRecord(record);
            SPUtils.setDeviceISOTA(false);
        }
    }

    /**
     * Closes the screen when any device-state event arrives while a classic bind is stored and
     * ConnectBlueDevice reports a connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceStateChanged(EventManager.onDeviceStateChanged onDeviceStateChanged) {
        if (Hawk.get("is_bt_blue", false) && ConnectBlueDevice.isConnect()) {
            finish();
        }
    }

    private boolean isNewJL = false;

    /**
     * Requires bluetoothDevice and scanDeviceBean to be set. It refreshes the GATT cache and tears
     * down any JL connection and WatchManager state, then builds a new FreeFitDevice on each call,
     * so every reConnect attempt works with a fresh object.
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
        }
        // Removing before adding keeps the device from registering its event listener twice.
        freeFitDevice.removeBluetoothEventListener();
        freeFitDevice.addBluetoothEventListener();
        freeFitDevice.setDeviceMode(scanDeviceBean.getDeviceMode());
        freeFitDevice.setBluetoothDevice(bluetoothDevice);
        // This activity becomes the device's state listener, so onStateChange, onReady and the
        // error callbacks are driven by this object.
        freeFitDevice.addDeviceStateListener(this);
        SPUtils.setDeviceMode(scanDeviceBean.getDeviceMode());
        if (freeFitDevice.isConnected()) {
            FirBluetoothManager.getInstance().disconnectAllDevice();
        }
        FirBluetoothManager.getInstance().connect(freeFitDevice);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopGif();
    }

    /**
     * Wakes the scan thread so it runs one startScan; without BLE support nothing happens.
     */
    protected void processLogic() {
        if (!BluetoothUtil.isSupportBLE(this)) {
            return;
        }
        synchronized (thread) {
            thread.notify();
        }
        System.out.println("dev-------开启扫描");
    }


    // 扫描线程：每次被唤醒后开始一次扫描，直到页面结束
    final Thread thread = new Thread(new Runnable() {
        public void run() {
            // The loop checks isFinishing only after each wake-up. An interrupt while waiting
            // returns at once; other exceptions are printed and still lead to a scan. wait and
            // notify share the thread object as their monitor.
            while (!isFinishing()) {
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
     * Hides the HUD and tears down the pending device in both FirBluetoothManager and the JL
     * helpers, then drops it so later callbacks see no bind in progress.
     */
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

    /**
     * Backing list of the adapter, shared by the scanner callbacks, the click handler and
     * onActivityResult; adapter positions index into this list.
     */
    private List<ScanDeviceBean> scanDeviceBeanList = new ArrayList<>();

    /**
     * Called on the scan thread and posts its work to the main thread, where the lists are read.
     */
    private void startScan() {
        System.out.println("dev-------startScan-----------");
        runOnUiThread(() -> {
            if (judgeIsBluetoothOn()) {
                // Both lists are cleared together so the duplicate filter and the shown rows stay
                // matched; MSG_NOTIFY_STATE then empties the visible list and shows the searching
                // view.
                macList.clear();
                scanDeviceBeanList.clear();
                mHandler.sendEmptyMessage(MSG_NOTIFY_STATE);

                addBlueDevice();
                // Results come back to this activity through the BluetoothScanListener methods
                // below.
                BluetoothScanner.startScan(this, 6, this);
            }
        });
    }

    /**
     * Adds a classic device found by discovery, once per address, with signal 5 and the same fixed
     * record text that onDeviceFounded checks, so such rows get the classic icon and take the
     * ConnectBlueDevice path in bindDevice.
     */
    private void addDevice(BluetoothDevice bluetoothDevice) {
        if (macList.contains(bluetoothDevice.getAddress())) {
            return;
        }
        ScanDeviceBean scanDeviceBean = new ScanDeviceBean();
        scanDeviceBean.setDevice(bluetoothDevice);
        scanDeviceBean.setScanRecords("0202ff1701".getBytes());
        scanDeviceBean.setSignal(5);
        scanDeviceBean.isBlue = true;
        macList.add(bluetoothDevice.getAddress());
        scanDeviceBeanList.add(scanDeviceBean);
        mHandler.sendEmptyMessage(NOTIFY_DATASET);
    }

    /**
     * Returns true only with BLE support, the adapter on and every scan permission granted. With
     * the adapter off it shows the enable dialog unless the screen is finishing; while finishing,
     * an off adapter skips the dialog and falls through to the permission check.
     */
    private boolean judgeIsBluetoothOn() {
        if (!BluetoothUtil.isSupportBLE(this)) {
            return false;
        }
        if (!BluetoothUtil.isBluetoothOn() && !isFinishing()) {
            DialogUtils.showCenterDialog(this,
                    getString(R.string.bluetooth),
                    getString(R.string.bluetooth_not_open), false,
                    getString(R.string.bluetooth_cancel),
                    getString(R.string.bluetooth_open),
                    (dialog, view) -> {
                        BluetoothUtil.openBluetooth(this);
                        dialog.dismiss();
                    });
            return false;
        }
        String[] requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY;
        }
        List<String> permissionsList = new ArrayList<>();
        for (String permission : requiredPermission) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }

        return permissionsList.isEmpty();
    }


    /**
     * Runs only the Bluetooth check, for its dialog when the adapter is off; the result is
     * discarded.
     */
    private void addBlueDevice() {
        judgeIsBluetoothOn();
    }

    /**
     * 经典蓝牙搜索广播接收
     */
    private class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    // Only classic devices whose address starts with the fixed 41:42 prefix are
                    // added, and addDevice skips addresses already listed.
                    if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC && device.getAddress().startsWith("41:42")) {
                        addDevice(device);
                        Log.e(TAG, "BlutoothReceive  seach--mac==" + device.getAddress());
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(intent.getAction())) {
                Log.e(TAG, "BlutoothReceive  开始搜索");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                Log.e(TAG, "BlutoothReceive  完成搜索");
            }
        }
    }


    private boolean isSelect = false;//点击

    /**
     * Created without an explicit looper on the activity's thread, so messages run on the main
     * thread; every message is dropped once the activity is finishing.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_CALL_PHONE_PERMISSION:
                    getPermissionCallPhone();
                    break;
                case MSG_CONNECT_FAILED:
                    showToast(getString(R.string.bluetooth_connect_timeout));
                    hideBindDialog();
                    break;
                case MSG_START_SCAN:
                    processLogic();
                    break;
                // Sent one second after onReady. It hides the HUD, refreshes rows and asks for the
                // connect permissions; two seconds later it stores isNewJL and the connected mac,
                // asks a ZK device to bind, and finishes.
                case MSG_BLE_CONNECT_OK:

                    hideBindDialog();
                    Hawk.put("HAS_SYNC", false);
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyDataSetChanged();
                    }
                    dataHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (freeFitDevice != null) {
                                System.out.println("app---------lianjiechenggong--isNewJL==" + isNewJL);
                                Hawk.put("isNewJL", isNewJL);
                                // The mac stored here is the real device address, replacing any
                                // octet-adjusted value that bindDevice stored.
                                Hawk.put("DEVICE", freeFitDevice.getBluetoothDevice().getAddress());
                                if (freeFitDevice.getDeviceMode() == FirNewDeviceConstant.DEVICE_ZK_MODE) {
                                    freeFitDevice.bindDevice();
                                }
                            }
                            finish();
                        }
                    }, 2000);
                    getConnectPermission();
                    break;
                case MSG_CANCEL_DISCOVERY:
                    if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {  //判断是否在搜索,如果在搜索，就取消搜索
                        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    }
                    break;
                // MSG_NOTIFY_STATE begins a visible scan; NOTIFY_DATASET only refreshes rows.
                case MSG_NOTIFY_STATE:
                    deviceAdapter.notifyDataSetChanged();
                    startGif();
                    showSearchingView();
                    break;
                case NOTIFY_DATASET:
                    deviceAdapter.notifyDataSetChanged();
                    break;
                case MSG_COUNT:
                    reConnect();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Uppercase mac returned by the code-scanning screen; while it is set, onDeviceFounded
     * auto-binds the matching device if nothing is connected.
     */
    String findMac = null;

    /**
     * Driven by MSG_COUNT: the first call comes 12 s after bindDevice, then every 8 s. While still
     * unconnected, count goes 0→1, 1→2 and 2→3 with a fresh connect at about 12, 20 and 28 s; at
     * about 36 s count is 3, so it resets and shows the timeout. A connected device, or no pending
     * device, finishes the screen.
     */
    private void reConnect() {
        if (freeFitDevice != null && !freeFitDevice.isConnected()) {
            if (count < 3) {
                count++;
                connect();
                mHandler.sendEmptyMessageDelayed(MSG_COUNT, 8000);
            } else {
                count = 0;
                mHandler.sendEmptyMessage(MSG_CONNECT_FAILED);
            }
        } else {
            count = 0;
            finish();
        }
    }

    /**
     * Retry counter for reConnect; it returns to 0 on give-up or when the device is found
     * connected.
     */
    private int count = 0;

    /**
     * Confirming unbinds the given device, whose parameter shadows the field. Classic links go
     * through ConnectBlueDevice, others are torn down by device mode, and with no device every
     * manager is released. The stored device keys are then cleared and the screen finishes.
     */
    private void showChoiceDialog(final FreeFitDevice connectedDevice) {
        new ChoiceDialog.Builder(this)
                .setTitle(getResources().getString(R.string.unbind_device_title)).setContent("")
                .setDefine(getResources().getString(R.string.unbind_device_btn_unbind))
                .setVisibilityTitle(true)
                .setListener(() -> {
                    if (Hawk.get("is_bt_blue", false)) {
                        ConnectBlueDevice.disconnectBtBlue();
                    } else {
                        // The BoundUtils disconnect is skipped when the app reports isIenjoy.
                        if (!App.getInstance().isIenjoy()) {
                            BoundUtils.getInstance(this).disConnect();
                        }
                        int deviceMode;
                        if (connectedDevice != null) {
                            deviceMode = connectedDevice.getDeviceMode();
                            Log.e(TAG, "Device unbindDevice DeviceMode :" + deviceMode);
                            connectedDevice.disconnect();
                            if (deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) {
                                BluetoothHelper.getInstance().disconnectDeviceAll(connectedDevice.getBluetoothDevice());
                                WatchManager.getInstance().release();
                                BluetoothHelper.getInstance().disconnectJlDevice(connectedDevice.getBluetoothDevice());
                                BluetoothHelper.getInstance().destroy();
                            } else {
                                FirBluetoothManager.getInstance().remove(connectedDevice.getDeviceMac());
                                FirBluetoothManager.getInstance().disconnectAllDevice();
                            }
                        } else {
                            WatchManager.getInstance().release();
                            BluetoothHelper.getInstance().destroy();

                            FirBluetoothManager.getInstance().removeAll();
                            FirBluetoothManager.getInstance().disconnectAllDevice();
                        }
                    }


                    Hawk.delete("DEVICE_MODE");
                    Hawk.delete("dial_type");
                    Hawk.delete("DEVICE_MODE_DIAL");
                    Hawk.delete("DEVICE");
                    Hawk.delete("DEVICE_NAME");
                    Hawk.delete("dial_type");
                    Hawk.delete("eq_connect_img_url");
                    Hawk.put("USER_DEVICE_INFO_", "");
                    Constant.INSTANCE.setSyncBloodGlucose(true);
                    ToastUtils.showToast(getString(R.string.device_disconnected));
                    finish();

                }).build().show();
    }

    /**
     * Sorts in place by signal level, strongest first; the levels set in this class are 1 to 5, so
     * the subtraction stays small.
     */
    private void sortDevice(List<ScanDeviceBean> scanDeviceBeanList) {
        Collections.sort(scanDeviceBeanList, new Comparator<ScanDeviceBean>() {
            @Override
            public int compare(ScanDeviceBean o1, ScanDeviceBean o2) {
                return (o2.getSignal() - o1.getSignal());
            }
        });
    }

    /**
     * When the adapter turns off, scan callbacks stop and the empty view shows. When it turns on,
     * the permission and scan path restarts, except when this screen is the app's current
     * activity.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (BluetoothAdapter.STATE_OFF == state) {
                        //蓝牙已经关闭
                        BluetoothScanner.stopScanCallBack();
                        scanDeviceBeanList.clear();
                        macList.clear();
                        deviceAdapter.notifyDataSetChanged();
                        showNoDeviceView();
                    } else if (BluetoothAdapter.STATE_ON == state) {
                        //蓝牙已经开启
                        if (App.getInstance().currentActivity != null
                                && App.getInstance().currentActivity.getClass() == SearchDeviceActivity.class) {
                            return;
                        }
                        BluetoothScanner.stopScan();
                        getPermission();
                    }
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code-scanning screen (request 22) is handled; result code 3 carries the scanned
        // mac in the findMac extra, which is uppercased to match listed addresses.
        if (requestCode == 22) {
            if (data == null) {
                return;
            }
            if (resultCode == 3) {
                findMac = data.getStringExtra("findMac");
                if (findMac == null) {
                    return;
                }
                findMac = findMac.toUpperCase();
                //没有搜到任何蓝牙设备
                if (macList.isEmpty()) {
                    getPermission();
                } else {
                    if (macList.contains(findMac)) {
                        for (int i = 0; i < scanDeviceBeanList.size(); i++) {
                            String address = scanDeviceBeanList.get(i).getDevice().getAddress().toUpperCase();
                            if (address.equals(findMac)) {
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

    }

    /**
     * Called by the scanner for each hit. A device with neither a system name nor an advertised
     * name is skipped, as is a null record; unlike onStopScan, it does not consult macList before
     * adding.
     */
    @Override
    public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecords, int deviceMode) {
        System.out.println("dev----------------onDeviceFounded------" + DataUtils.bytesToHex(scanRecords));
        if (device == null) {
            return;
        }
        if (TextUtils.isEmpty(device.getName())) {
            if (BleUtil.parseAdertisedData(scanRecords).getName() == null) {
                return;
            }
        }
        if (scanRecords == null) {
            return;
        }
        int signal;
        // RSSI maps to levels in 10 dB steps: -60 or stronger gives 5, -65 gives 4, -85 gives 2,
        // and anything below -90 gives 1.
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
        scanDeviceBean.setScanRecords(scanRecords);
        scanDeviceBean.setDeviceMode(deviceMode);
        scanDeviceBean.setSignal(signal);
        // The record bytes are read as text and compared with the same marker that addDevice
        // writes, so entries created by addDevice are flagged classic here.
        String scanRecordText = new String(scanRecords);
        if ("0202ff1701".equals(scanRecordText)) {
            scanDeviceBean.isBlue = true;
        } else {
            scanDeviceBean.isBlue = false;
        }
        // The list is sorted on the calling thread; the UI thread then hides both status panels
        // and posts a refresh.
        macList.add(device.getAddress());
        scanDeviceBeanList.add(scanDeviceBean);
        sortDevice(scanDeviceBeanList);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llSearching.setVisibility(View.GONE);
                llSearchFinish.setVisibility(View.GONE);
                viewBinding.rvDevice.post(new Runnable() {
                    @Override
                    public void run() {
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
                // A pending scanned mac is matched exactly against this address; on a match, with
                // no connected device, a fresh entry is built and bound.
                if (findMac != null) {
                    if (freeFitDevice == null || !freeFitDevice.isConnected()) {
                        if (device.getAddress().equals(findMac)) {
                            isSelect = true;
                            ScanDeviceBean scanDeviceBean1 = new ScanDeviceBean();
                            scanDeviceBean1.setDevice(device);
                            scanDeviceBean1.setScanRecords(scanRecords);
                            scanDeviceBean1.setDeviceMode(deviceMode);
                            scanDeviceBean1.setSignal(signal);
                            bindDevice(scanDeviceBean1, device);
                        }
                    }
                }
                if (!rvDevice.isShown()) {
                    rvDevice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // tvResearch restarts the permission and scan path, ivBack closes the screen, and iv_scan
        // goes through the camera permission to the code scanner.
        int id = v.getId();
        if (id == R.id.tvResearch) {
            getPermission();
        } else if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.iv_scan) {
            getPermissionCamera();
        }
    }

    @Override
    public void onStartScan(boolean result) {
        Log.e(TAG, "onStartScan");
    }

    /**
     * Merges the scanner's final list, skipping macs already listed, then re-sorts and refreshes.
     * Afterwards it shows the no-device view when the list is empty and the research prompt
     * otherwise.
     */
    @Override
    public void onStopScan(List<ScanDeviceBean> list) {
        Log.e(TAG, "B====== Stop scan bluetooth device.");
        if (list != null) {
            for (ScanDeviceBean scanDeviceBean : list) {
                if (!macList.contains(scanDeviceBean.deviceMac)) {
                    scanDeviceBeanList.add(scanDeviceBean);
                    macList.add(scanDeviceBean.deviceMac);
                }
            }
            sortDevice(scanDeviceBeanList);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewBinding.rvDevice.post(new Runnable() {
                        @Override
                        public void run() {
                            deviceAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
        if (scanDeviceBeanList.isEmpty()) {
            showNoDeviceView();
        } else {
            showResearchView();
        }
    }

    @Override
    public void onRemove(String str) {
        // Matches the address with colons stripped, ignoring case: AA:BB:CC:DD:EE:FF is removed
        // for aabbccddeeff.
        scanDeviceBeanList.removeIf(item -> item.getDevice().getAddress().replace(":", "").equalsIgnoreCase(str));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewBinding.rvDevice.post(new Runnable() {
                    @Override
                    public void run() {
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Called by the device listeners and by the classic path of bindDevice; newState 2
     * (BluetoothProfile.STATE_CONNECTED) counts as connected, and any other value as disconnected.
     */
    @Override
    public void onStateChange(BluetoothDevice device, int oldState, int newState) {
        if (device == null) {
            return;
        }
        Log.e(TAG, "Device state onStateChange --onStateChange-- newState:" + newState + " -- " + (BluetoothProfile.STATE_CONNECTED == newState ? "连接" : "断开")
                + "--mac:" + (device == null ? "" : device.getAddress()));
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            // On connect the mac is stored at once; the matching list entry supplies the classic
            // flag, a fallback name from the advertisement and the records to save.
            Hawk.put("DEVICE", device.getAddress());
            String deviceName = device.getName();
            boolean isBlue = false;
            if (!scanDeviceBeanList.isEmpty()) {
                for (int i = 0; i < scanDeviceBeanList.size(); i++) {
                    if (scanDeviceBeanList.get(i).getDevice().getAddress().equals(device.getAddress())) {
                        isBlue = scanDeviceBeanList.get(i).isBlue;
                        if (TextUtils.isEmpty(deviceName) && !isBlue) {
                            deviceName = BleUtil.parseAdertisedData(scanDeviceBeanList.get(i).getScanRecords()).getName();
                        }
                        DataUtils.saveRecords(scanDeviceBeanList.get(i).scanRecords);
                        break;
                    }
                }
            }
            // The name is stored only when the user chose the device, after DataUtils.changedName
            // adapts it for the stored mode.
            if (isSelect) {
                Hawk.put("DEVICE_NAME", DataUtils.changedName(deviceName, Hawk.get("DEVICE_MODE", 0)));
            }
            // JL and classic devices go straight to onReady from here; other modes are not sent to
            // onReady by this method.
            if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE || isBlue) {
                onReady(device.getAddress());
            }
        } else {
            // On disconnect the stored-device panel is hidden and connectState cleared, and rows
            // refresh a second later so the connected markers disappear.
            BluetoothHelper.getInstance().getConnectedBluetoothGatt(device);
            viewBinding.tvMyDeviceTitle.setVisibility(View.GONE);
            viewBinding.tvDeleteDes.setVisibility(View.GONE);
            viewBinding.esmMyDevice.setVisibility(View.GONE);
            tvMyDeviceConnectState.setVisibility(View.GONE);
            connectState = false;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    deviceAdapter.notifyDataSetChanged();
                }
            }, 1000);
        }
        // Every state change is rebroadcast on EventBus with the stored device mode.
        EventBus.getDefault().post(new EventManager.onDeviceStateChange(newState, device, Hawk.get("DEVICE_MODE", 0)));
    }

    /**
     * Runs on a completed connection. It cancels the retry timer, shows the stored-device panel,
     * removes the device from the scan list, shows the success HUD and stores USER_DEVICE_INFO_ as
     * name&mac, for example Band&AA:BB:CC:DD:EE:FF, then schedules MSG_BLE_CONNECT_OK one second
     * later.
     */
    @Override
    public void onReady(String deviceMac) {
        System.out.println("dev----------onReady---deviceMac==" + deviceMac);
        mHandler.removeMessages(MSG_COUNT);
        stopGif();
        showResearchView();
        viewBinding.tvMyDeviceTitle.setVisibility(View.VISIBLE);
        viewBinding.tvDeleteDes.setVisibility(View.VISIBLE);
        viewBinding.esmMyDevice.setVisibility(View.VISIBLE);
        viewBinding.tvName.setText((CharSequence) Hawk.get("DEVICE_NAME"));
        if (Hawk.get("is_bt_blue", false)) {
            viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_blue);
        } else if (Hawk.get("is_phone_case_project", false)) {
            viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_phone_case);
        } else if (Hawk.get("IS_SUPPORT_GLASSES", false)) {
            viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_glasses);
        } else if (Hawk.get("is_speaker", false)) {
            viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_speaker);
        } else if (Hawk.get("is_support_ienjoy", false) || Hawk.get("is_ienjoy_v2", false)) {
            viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_earphones);
        } else {
            viewBinding.ivIcon.setImageResource(R.mipmap.bluetooth_bracelet);
        }
        viewBinding.tvDeviceMac.setText(deviceMac);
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
        Hawk.put("USER_DEVICE_INFO_", String.valueOf((Object) Hawk.get("DEVICE_NAME")) + "&" + deviceMac);
        connectState = true;
        mHandler.sendEmptyMessageDelayed(MSG_BLE_CONNECT_OK, 1000);


        // Posts a device-state event with the fixed state 4, separate from the events posted by
        // onStateChange.
        EventBus.getDefault().post(new EventManager.onDeviceStateChange(4, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac), Hawk.get("DEVICE_MODE", 0)));
    }

    /**
     * With no pending device only a toast is shown; otherwise the pending device is torn down
     * before the failure toast.
     */
    @Override
    public void onDiscoverServicesError(String str, String msg) {
        if (freeFitDevice == null) {
            showToast(R.string.blueboothIsNull);
            return;
        }
        closeDevice();
        ToastUtils.showToast(getString(R.string.bluetooth_search_service_failed));
    }

    /**
     * A connect timeout only hides the HUD; the MSG_COUNT timer still decides whether to retry.
     */
    @Override
    public void onConnectTimeout(String str) {
        hideBindDialog();
    }

    /**
     * Renders each entry with a name from the system or the advertisement, the mac, a signal icon
     * and a device-type icon.
     */
    public class SearchDeviceAdapter extends BaseQuickAdapter<ScanDeviceBean, BaseViewHolder> {

        public SearchDeviceAdapter(List<ScanDeviceBean> deviceList) {

            super(R.layout.recycle_item_search_device_adapter, deviceList);
        }

        @Override
        protected void convert(BaseViewHolder holder, ScanDeviceBean scanDeviceBean) {
            BluetoothDevice device = scanDeviceBean.getDevice();
            // A system name passes through DataUtils.changedName with the entry's mode; an
            // advertised name is used as is, and with neither the row shows NULL.
            String name = device.getName();
            if (TextUtils.isEmpty(name)) {
                name = BleUtil.parseAdertisedData(scanDeviceBean.getScanRecords()).getName();
            } else {
                name = DataUtils.changedName(name, scanDeviceBean.getDeviceMode());
            }
            holder.setText(R.id.tv_name, TextUtils.isEmpty(name) ? "NULL" : name);
            holder.setText(R.id.tv_device_mac, !TextUtils.isEmpty(device.getAddress()) ? device.getAddress() : "NULL");
            String deviceMac = Hawk.get("DEVICE", "");
            // Visibility of the connected label and the delete button depends on the row's address
            // equaling the stored DEVICE while connectState is true.
            holder.setGone(R.id.tvConnectState, TextUtils.equals(device.getAddress(), deviceMac) && connectState);
            holder.setGone(R.id.delete, TextUtils.equals(device.getAddress(), deviceMac) && connectState);
            // Registered child clicks reach the item-child listener set in initData.
            holder.addOnClickListener(R.id.tvConnect);
            holder.addOnClickListener(R.id.delete);
            // Levels 0 and 1 share the weakest icon; a level outside 0 to 5 sets no signal icon
            // for the row.
            switch (scanDeviceBean.getSignal()) {
                case 0:
                case 1:
                    holder.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_1);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_2);
                    break;
                case 3:
                    holder.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_3);
                    break;
                case 4:
                    holder.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_4);
                    break;
                case 5:
                    holder.setImageResource(R.id.iv_signal, R.mipmap.bluetooth_signal_5);
                    break;
            }

            byte[] scanRecord = scanDeviceBean.getScanRecords();
            // A classic entry takes the classic icon. Otherwise byte 13 of the record, when
            // present, selects earphones, speaker, glasses or phone case, and the bracelet icon is
            // used for shorter records or any other value.
            if (scanDeviceBean.isBlue) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_blue);
            } else if (scanRecord.length > 13 && (scanRecord[13] & 0xFF) == 0xEE) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_earphones);
            } else if (scanRecord.length > 13 && (scanRecord[13] & 0xFF) == 0xEF) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_speaker);
            } else if (scanRecord.length > 13 && (scanRecord[13] & 0xFF) == 0xF0) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_glasses);
            } else if (scanRecord.length > 13 && (scanRecord[13] & 0xFF) == 0xF1) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_phone_case);
            } else if (scanRecord.length > 13 && (scanRecord[13] & 0xFF) == 0xF2) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_phone_case);
            } else {
                holder.setImageResource(R.id.iv_icon, R.mipmap.bluetooth_bracelet);
            }
        }
    }

    /**
     * Unregisters once and nulls the field so a second call does nothing; errors from
     * unregistering are printed.
     */
    public void unRegisterBluetoothStateReceiver() {
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
                receiver = null;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    private void registerBluetoothStateReceiver() {
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, intentFilter);
    }


    private MBroadcastReceiver myReceive;

    /**
     * Listens for classic discovery results and for discovery start and finish; onDestroy
     * unregisters it when myReceive is set.
     */
    private void registerBroadcast() {
        myReceive = new MBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(myReceive, filter);
    }

    /**
     * Tears down in this order: EventBus, the static flag, the scan thread, the HUD, scans, the
     * state receiver, listener registrations, discovery, the discovery receiver and the HUD
     * reference, then the superclass.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        isSearchDevice = false;
        thread.interrupt();
        hideBindDialog();
        FirBluetoothManager.getInstance().cancelScan();
        unRegisterBluetoothStateReceiver();
        BluetoothScanner.stopScanCallBack();
        if (freeFitDevice != null) {
            freeFitDevice.removeDeviceStateListener(this);
        }
        if (connectedDevice != null) {
            connectedDevice.removeDeviceStateListener(this);
        }
        // judgeIsBluetoothOn runs while finishing, so it shows no dialog here; discovery is
        // cancelled only when the check passes.
        if (judgeIsBluetoothOn()) {
            if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {  //判断是否在搜索,如果在搜索，就取消搜索
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            }
        }
        if (myReceive != null) {
            unregisterReceiver(myReceive);
            myReceive = null;
        }
        if (progressHUD != null) {
            if (progressHUD.isShowing()) {
                progressHUD.dismiss();
            }
            progressHUD = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the loading row and hides the finished text, the research button and the finished
     * panel.
     */
    private void showSearchingView() {
        viewBinding.tvLoading.setVisibility(View.VISIBLE);
        llSearching.setVisibility(View.VISIBLE);
        viewBinding.tvSearchFinish.setVisibility(View.INVISIBLE);
        viewBinding.tvResearch.setVisibility(View.INVISIBLE);
        llSearchFinish.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops the animation and shows the finished text and research button, leaving the list and
     * panels as they are.
     */
    private void showResearchView() {
        stopGif();
        viewBinding.tvLoading.setVisibility(View.INVISIBLE);
        viewBinding.tvSearchFinish.setVisibility(View.VISIBLE);
        viewBinding.tvResearch.setVisibility(View.VISIBLE);
    }

    /**
     * Like showResearchView, but also hides the searching panel and the list and shows the
     * finished panel.
     */
    private void showNoDeviceView() {
        stopGif();
        viewBinding.tvLoading.setVisibility(View.INVISIBLE);
        viewBinding.tvSearchFinish.setVisibility(View.VISIBLE);
        viewBinding.tvResearch.setVisibility(View.VISIBLE);
        llSearching.setVisibility(View.INVISIBLE);
        rvDevice.setVisibility(View.INVISIBLE);
        llSearchFinish.setVisibility(View.VISIBLE);
    }

    /**
     * Posts to the UI thread because bindDevice can run from scanner callbacks; the spinner is
     * shown only if the HUD is not already up.
     */
    private void showBindDialog() {
        runOnUiThread(() -> {
            if (isHudSafe() && !progressHUD.isShowing()) {
                progressHUD.setLabel(getString(R.string.bluetooth_binding));
                progressHUD.show();
            }
        });
    }

    /**
     * The HUD may be shown only while the activity is neither finishing nor destroyed and the HUD
     * still exists.
     */
    private boolean isHudSafe() {
        return !isFinishing() && !isDestroyed() && progressHUD != null;
    }

    /**
     * Reuses the same HUD, replacing its content with the success image; the state is checked
     * again inside the posted task because the activity may finish in between.
     */
    private void showBindSuccessDialog() {
        if (!isHudSafe()) {
            return;
        }
        runOnUiThread(() -> {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.mipmap.bluetooth_bind_success);
            if (!isHudSafe()) {
                return;
            }
            progressHUD.setCustomView(imageView);
            progressHUD.setLabel(getString(R.string.bluetooth_bind_finish));
            if (!progressHUD.isShowing()) {
                progressHUD.show();
            }
        });
    }

    private void hideBindDialog() {
        runOnUiThread(() -> {
            if (isHudSafe() && progressHUD.isShowing()) {
                progressHUD.dismiss();
            }
        });
    }


    /**
     * Stores the returned URL so the next bind can use it directly, then opens the update screen
     * in factory mode and finishes; a failed status or missing data only hides the HUD.
     */
    @Override
    public void onGetNewFirmwareVersionSuccess(BaseResult<FirmwareVersionInfo> result) {
        System.out.println("app-------getResultStatus==" + result.getResultStatus() + "--getErrorCode==" + result.getErrorCode());
        if (isFinishing()) return;
        hideBindDialog();
        if (result.getResultStatus()) {
            if (result.getResultData() != null) {
                String firmwareFileUrl = result.getResultData().getFirmwareFileUrl();
                Hawk.put("firmwareFileUrl", firmwareFileUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SearchDeviceActivity.this, ZkStartOtaActivity.class);
                        intent.putExtra("firmwareFileUrl", firmwareFileUrl);
                        intent.putExtra("isFacOTA", true);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    }

    /**
     * A failed lookup only hides the HUD, leaving the user on the search screen.
     */
    @Override
    public void onGetNewFirmwareVersionFail(Throwable e) {
        hideBindDialog();
    }

}
