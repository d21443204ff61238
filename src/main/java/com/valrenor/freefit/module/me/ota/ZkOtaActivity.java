/*
 * Shows the bound watch's firmware version, asks the server whether newer firmware exists, and on
 * confirmation hands off to ZkStartOtaActivity with the download URL. initView asks the stored
 * device for its software version. onVersionInfo fills the labels and calls the presenter.
 * onGetNewFirmwareVersionSuccess compares the versions and shows the update button only when the
 * server's is higher. After the click checks and the dialog, a connected classic Bluetooth link is
 * dropped first. OTA then starts on the ACL disconnect broadcast or after three seconds, whichever
 * comes first.
 */
package com.valrenor.freefit.module.me.ota;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.util.BoundUtils;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityJieDufViewBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate;
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.module.me.view.presenter.AboutSoftwarePresenter;
import com.valrenor.freefit.module.me.view.presenter.AboutSoftwareView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.AppVersionInfo;
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo;
import com.valrenor.freefit.utils.AppUtils;
import com.valrenor.freefit.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ZkOtaActivity extends BaseActivity<AboutSoftwareView, AboutSoftwarePresenter,ViewBinding> implements
        View.OnClickListener, FreeFitDevice.DataCallback, AboutSoftwareView {
    /**
     * Firmware version returned by the server, inserted into the confirmation dialog text.
     */
    String firmwareNo;
    /**
     * Version reported by the device, the base against which firmwareNo is compared.
     */
    String currentVersion;
    private Toolbar toolbar;
    private ActivityJieDufViewBinding viewBinding;
    private MBroadcastReceiver bluetoothReceiver;
    /**
     * Set only after the user confirms an update while Bluetooth is connected; the receiver
     * ignores disconnects until then.
     */
    private boolean waitingBtDisconnect;
    private TextView tvDeviceName, tvCurrentVersion, tvCheckUpdate;

    //=============================================firmware update
    String firmwareFileUrl;
    @Override
    public ViewBinding getViewBinding() {
        // Stores the binding in the field and returns it; the views themselves are looked up with
        // findViewById in initView2.
        return viewBinding=ActivityJieDufViewBinding.inflate(getLayoutInflater());

    }

    @Override
    public AboutSoftwarePresenter createPresenter() {
        return new AboutSoftwarePresenter();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; an ACL disconnect received in between,
        // after the user chose to update, starts the OTA screen.
        registerBtReceiver(this);
        initView2();
    }

    private void initView2() {
        tvDeviceName = findViewById(R.id.tvDeviceName);
        tvCurrentVersion = findViewById(R.id.tvCurrentVersion);
        tvCheckUpdate = findViewById(R.id.tvCheckUpdate);
        tvCheckUpdate.setOnClickListener(this);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The DEVICE key holds the MAC used to look up the device. Without it no version is
        // queried, so neither the labels nor the server check happen.
        String deviceMac = Hawk.get("DEVICE");
        String deviceName = Hawk.get("DEVICE_NAME");
        if (deviceMac == null || deviceMac.isEmpty()) {
            return;
        }
        FreeFitDevice device = null;
        try {
            // A null device skips the query. A failed cast or lookup is caught below, leaving the
            // screen unfilled.
            device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(deviceMac);
            if (device != null) {
                // Registering this activity as callback is what routes the reply to
                // querySoftwareVersion into onVersionInfo.
                device.setDataCallback(this);
                device.querySoftwareVersion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        // Three gates apply in order: a firmware URL must be known, the battery must be at least
        // 20 (19 shows the low-battery toast, 20 passes), and AppUtils.checked must pass.
        if (v.getId() == R.id.tvCheckUpdate) {
            System.out.println("zwzn--------firmwareFileUrl==" + firmwareFileUrl);
            if (firmwareFileUrl == null) {
                ToastUtils.showToast("error");
                return;
            }
            if (SPUtils.getBattery() < 20) {
                ToastUtils.showToast(getString(R.string.low_battery_toast));
                return;
            }
            if (!AppUtils.checked(this)) {
                return;
            }
            showFirmwareUpdateDialog();
        }
    }
    private void showFirmwareUpdateDialog() {
        // Both dialog buttons dismiss it. Only tvUpdateNow continues to the Bluetooth check.
        AnyLayer.dialog(this)
                .contentView(R.layout.dialog_firmware_update)
                .backgroundDimDefault()
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        layer.dismiss();
                        if (v.getId() == R.id.tvUpdateNow) {
                            //判断是否连接BT
                            String btMac = BoundUtils.getInstance(ZkOtaActivity.this).getBtMac();
                            // With no stored BT address, or none connected, nothing needs
                            // dropping, so OTA starts at once.
                            if(btMac == null || btMac.isEmpty() || !BoundUtils.getInstance(ZkOtaActivity.this).isConnectBt(btMac)){
                                startOtaActivity();
                            }else{
                                //1\先断开bt
                                waitingBtDisconnect = true;
                                // The flag set just above lets the receiver act on the disconnect
                                // this call causes. The loading indicator covers the wait.
                                BoundUtils.getInstance(ZkOtaActivity.this).disConnectA2dp();
                                showLoading("");
                                //2 等待3秒后跳转升级页面
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    // startOtaActivity finishes this activity. A true value here
                                    // means the disconnect broadcast already handed off, or the
                                    // user left, so the delayed start is skipped.
                                    if(isFinishing()){
                                        return;
                                    }
                                    //2.1 跳转升级页面
                                    startOtaActivity();
                                }, 3000);
                            }
                        }
                    }
                }, R.id.tvGiveUpUpdate, R.id.tvUpdateNow)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        TextView tvFirmwareUpdateContent = layer.getView(R.id.tvFirmwareUpdateContent);
                        try {
                            // The firmware number fills the format placeholder of the string
                            // resource. A formatting exception leaves the text view as the layout
                            // defined it.
                            String content = String.format(getString(R.string.firmwareUpdateContent), firmwareNo);
                            tvFirmwareUpdateContent.setText(content);
                        } catch (Exception e) {

                        }

                    }
                })
                .show();
    }
    /**
     * Registered for both ACL connected and disconnected broadcasts. Only a disconnect can start
     * OTA, and only while waitingBtDisconnect is set.
     */
    private class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Broadcasts without a device extra are ignored.
            if(device == null){
                return;
            }


            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                // 设备已连接
                System.out.println("chong-----------BT--设备已连接: " + device.getName());
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                // 设备已断开
                System.out.println("chong-----------BT--设备已断开: " + device.getName());
                // Disconnects before the user confirmed, or after the timer already finished the
                // activity, are ignored. This keeps OTA from starting twice.
                if (!waitingBtDisconnect || isFinishing()) {
                    return;
                }
                // Hides the loading indicator shown when the disconnect was requested.
                hideLoading();
                startOtaActivity();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * DataCallback events other than onVersionInfo are received but ignored by this screen.
     */
    @Override
    public void onInfoData(byte infoType, byte infoValue) {

    }

    @Override
    public void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo freeFitRealTimeMeasureInfo) {

    }

    @Override
    public void onBattery(int battery) {
    }

    @Override
    public void onFindBandResult(boolean searching, int status) {
    }

    @Override
    public void onAnswerWeather(boolean answering) {
    }

    @Override
    public void onRealTimeStepSwitch(boolean success) {

    }

    @Override
    public void onDeviceAntiLost(boolean success) {

    }

    @Override
    public void onSyncSportRecordOver() {
    }

    @Override
    public void onFunctionList(FreeFitSupportFunction freeFitSupportSportFunction) {
    }

    @Override
    public void onRealTimeHeartRateData(FreeFitRealTimeHeartRate heartRate) {
    }

    @Override
    public void onFreeFitSupportFunctionSuccess(FreeFitSupportFunction freeFitSupportFunction) {
    }

    @Override
    public void onFreeFitSupportFunctionFail(Throwable throwable) {
    }

    /**
     * Arrives through DataCallback after querySoftwareVersion. A null version leaves everything
     * untouched and no server check is made.
     */
    @Override
    public void onVersionInfo(String version) {
        if (version != null) {
            currentVersion = version;
            tvCurrentVersion.setText(getString(R.string.currentVersion) + version);
            String deviceName = Hawk.get("DEVICE_NAME", "");
            tvDeviceName.setText(deviceName);
            String devicePlate = SPUtils.getDevicePlate();
            String devicePlateFirmware = SPUtils.getDevicePlateFirmware();
            String devicePlateFirmwareCustomerBranch = SPUtils.getDevicePlateFirmwareCustomerBranch();
            if(!isFinishing()) {
                // The second argument joins three SPUtils values with hyphens. For example, plate
                // P1, firmware F2 and branch C3 give P1-F2-C3, and a null value becomes the text
                // null. The request is skipped once the activity is finishing.
                mPresenter.getNewFirmwareVersion(version, devicePlate + "-" + devicePlateFirmware + "-" + devicePlateFirmwareCustomerBranch, this);
            }
        }
    }

    @Override
    public void onGetNewVersionSuccess(BaseResult<AppVersionInfo> data) {
        // Compares the app's own version name with versionsNo. isNeedToUpdate can show a toast
        // when the two formats differ.
        if (data.getResultStatus()) {
            String versionsNo = data.getResultData().getVersionsNo();
            if (versionsNo.isEmpty()) {
                showToast("versionsNo is empty");
                return;
            }
            String appVersion = AppUtils.getVersionName(this);
            isNeedToUpdate(appVersion, versionsNo);
        } else {
            showToast(data.getErrorMessage());
        }
    }

    @Override
    public void onGetNewVersionFail(Throwable e) {

    }

    @Override
    public void onGetNewFirmwareVersionSuccess(BaseResult<FirmwareVersionInfo> result) {
        System.out.println("zwzn-------getResultStatus==" + result.getResultStatus() + "--getErrorCode==" + result.getErrorCode());
        // A failed status with error code 300104 hides the update button. Any other failure status
        // leaves the screen as it is.
        if (!result.getResultStatus() && TextUtils.equals(result.getErrorCode(), "300104")) {
            tvCheckUpdate.setVisibility(View.GONE);
        } else if (result.getResultStatus()) {
            // Missing data leaves firmwareNo, firmwareFileUrl and the button unchanged.
            if (result.getResultData() == null) {
                return;
            }
            FirmwareVersionInfo firmware = result.getResultData();
            firmwareNo = firmware.getFirmwareNo();
            // Versions are compared numerically, segment by segment.
            if (isNeedToUpdate(currentVersion, firmwareNo)) {//比较版本大小
                // The URL is stored only when the server version is higher. Otherwise it stays
                // null and a click would stop at the first gate.
                firmwareFileUrl = firmware.getFirmwareFileUrl();
                tvCheckUpdate.setVisibility(View.VISIBLE);
            } else {
                tvCheckUpdate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetNewFirmwareVersionFail(Throwable e) {
        // The only user-visible sign that the server check failed. The button keeps its current
        // visibility.
        showToast(getString(R.string.app_ai_toast_disconnected));
        System.out.println("chong------------onGetWatchFaceTypeListFail--message==" + e.getMessage());
    }


    /**
     * Returns true only when the second version is higher at the first differing segment. Case is
     * ignored and every 'v' is removed first. For example, V1.2.9 against v1.3.0 stops at 2 < 3
     * and returns true. 1.2.10 against 1.2.9 stops at 10 > 9 and returns false.
     */
    private boolean isNeedToUpdate(String appVersion, String firmwareVer) {
        appVersion = appVersion.toLowerCase();
        firmwareVer = firmwareVer.toLowerCase();
        String ver1 = appVersion.replace("v", "");
        String ver2 = firmwareVer.replace("v", "");

        // Identical strings return false without parsing.
        if (ver1.equals(ver2)) {
            Log.e(TAG, "There is no new version...");
            return false;
        }

        String[] ver1Value = ver1.split("\\.");
        String[] ver2Value = ver2.split("\\.");
        // if the version format not match, do not check.
        if (ver1Value.length != ver2Value.length) {
            Log.e(TAG, "version invalid. old version length is not equals new version length.");
            showToast(getString(R.string.checkUpdateErrorForlengh));
            return false;
        }

        // A non-numeric segment such as 1.2.a throws NumberFormatException. That shows the format
        // toast and returns false.
        try {
            for (int i = 0; i < ver1Value.length; i++) {
                int o = Integer.parseInt(ver1Value[i]);
                int n = Integer.parseInt(ver2Value[i]);
                if (o > n) {
                    return false;
                } else if (o < n) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Check firmware update failed. error:" + e.getLocalizedMessage(), e);
            showToast(getString(R.string.checkUpdateErrorForFormate));
            return false;
        }
        // Reached only when all segments are equal numerically, for example 1.02 against 1.2.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver stops getting broadcasts after
        // destruction.
        unregisterBtReceiver(this);
    }

    /**
     * Registers on the given context for ACL connect and disconnect events. The field keeps the
     * instance so it can be unregistered.
     */
    private void registerBtReceiver(Context context) {
        bluetoothReceiver = new MBroadcastReceiver();
        // 注册BroadcastReceiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(bluetoothReceiver, filter);
    }

    private void unregisterBtReceiver(Context context) {
        // 在Activity销毁时取消注册BroadcastReceiver
        if (bluetoothReceiver != null) {
            context.unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
    }
    /**
     * Passes the firmware URL and isFacOTA false to the OTA screen. It then finishes this one,
     * which is what makes the pending timer and the receiver see isFinishing and stop.
     */
    private void startOtaActivity() {
        Intent intent = new Intent(this, ZkStartOtaActivity.class);
        intent.putExtra("firmwareFileUrl",firmwareFileUrl);
        intent.putExtra("isFacOTA",false);
        startActivity(intent);
        finish();
    }

}
