/*
 * Shows the connected device's firmware version and offers an update when the server reports a
 * newer one. When the stored OTA flag is set, the version comes from the OTAManager, which decodes
 * the auth key and project code the device reports. Otherwise the FreeFitDevice query is used, and
 * it calls back onVersionInfo. Both paths end in onVersionInfo, which stores currentVersion and
 * asks the repository for the newest firmware for a board string built from stored plate values. A
 * newer result sets firmwareFileUrl and shows the check-update button, whose dialog hands that URL
 * to JieStartOtaActivity.
 */
package com.valrenor.freefit.module.me.udf;

import android.animation.Animator;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityJieDufViewBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate;
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.jl.udf.OTAManager;
import com.valrenor.freefit.module.me.view.JiLieView;
import com.valrenor.freefit.module.me.view.presenter.JiLiePresenter;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo;
import com.valrenor.freefit.utils.AppUtils;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.freefit.utils.ToastUtils;
import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse;
import com.orhanobut.hawk.Hawk;
import com.ypx.imagepicker.utils.PStatusBarUtil;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.utils.AnimatorHelper;

public class JieDufActivity extends BaseActivity<JiLieView, JiLiePresenter, ViewBinding> implements View.OnClickListener, FreeFitDevice.DataCallback {

    private TextView tvCheckUpdate, tvCurrentVersion, tvDeviceName;
    private ActivityJieDufViewBinding viewBinding;
    /**
     * firmwareFileUrl stays null until the server reports a version newer than currentVersion;
     * onClick uses that null to decide whether an update can start.
     */
    String firmwareNo, firmwareFileUrl, currentVersion;
    private Toolbar toolbar;
    private TextView testFilePath, testGetFile;
    private FreeFitDevice device;
    /**
     * Lookup table for HexStringToByteArray: each upper-case digit's index equals its value, so
     * 'A' maps to 10.
     */
    private static String hexStr="0123456789ABCDEF";
    private String version = "";
    private String firmwareVersion = "";

    /**
     * Created only when the OTA flag is set in initView2; otherwise it stays null, which is why
     * onDestroy and the dialog check it first.
     */
    OTAManager otaManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the generated binding and hands it to BaseActivity. The views this screen uses are
     * looked up with findViewById after initView calls setContentView with the layout resource.
     */
    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityJieDufViewBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public void initData() {

    }

    @Override
    public JiLiePresenter createPresenter() {
        return new JiLiePresenter();
    }

    /**
     * Sets a white status bar, installs the layout and then wires views and starts the version
     * lookup through initView2.
     */
    @Override
    public void initView() {
        PStatusBarUtil.setStatusBar(this, Color.WHITE, false, true);
        setContentView(R.layout.activity_jie_duf_view);
        initView2();
    }

    /**
     * Binds views and click listeners, then starts one of the two version lookups; the result
     * reaches onVersionInfo asynchronously.
     */
    private void initView2() {
        tvDeviceName = findViewById(R.id.tvDeviceName);
        tvCurrentVersion = findViewById(R.id.tvCurrentVersion);

        tvCheckUpdate = findViewById(R.id.tvCheckUpdate);
        tvCheckUpdate.setOnClickListener(this);

        testFilePath = findViewById(R.id.jieli_ota_file_path);
        testGetFile = findViewById(R.id.jieli_ota_file_get);
        testGetFile.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With the OTA flag set, the version is read only after the OTA manager reports a
        // connection with status 1; otherwise the FreeFitDevice query is sent at once.
        if (SPUtils.getDeviceISOTA()) {
            otaManager = new OTAManager(this);
            otaManager.registerBluetoothCallback(new BtEventCallback() {
                @Override
                public void onConnection(BluetoothDevice device, int status) {
                    if (status == 1) {
                        // On success, the project code supplies the board bytes that are stored
                        // for the firmware request, and the auth key's first two bytes supply the
                        // version.
                        otaManager.queryMandatoryUpdate(new IActionCallback<TargetInfoResponse>() {
                            @Override
                            public void onSuccess(TargetInfoResponse deviceInfo) {
                                int version = deviceInfo.getVersionCode();
                                String version_name = deviceInfo.getVersionName();
                                String project_code = deviceInfo.getProjectCode();
                                byte[] rawData = deviceInfo.getRawData();
                                Log.e(TAG, "Receive data getAuthKey:" + ByteUtil.bytesToHexSegment(rawData));

                                String authKey = deviceInfo.getAuthKey();
                                String projectCode = deviceInfo.getProjectCode();
                                // Both strings must be pairs of upper-case hex digits; plateBytes
                                // needs at least two entries, and data needs two for
                                // onVersionData.
                                byte[] data = HexStringToByteArray(authKey);
                                byte[] plateBytes = HexStringToByteArray(projectCode);
                                // Worked example: projectCode "071203" decodes to 0x07, 0x12, 0x03
                                // and is stored as plate "07", firmware "18" and branch "03". The
                                // first byte is appended as its signed decimal value, while the
                                // others go through Byte.toUnsignedInt.
                                byte plateBase16 = plateBytes[0];
                                byte plateFirmwareBase16 = plateBytes[1];
                                byte plateFirmwareCustomerBranceBase16 = 0;
                                int plateFirmwareBase10 = Byte.toUnsignedInt(plateFirmwareBase16);
                                String plateFirmwareBase10NumberStr = plateFirmwareBase10 <= 9 ? "0" + plateFirmwareBase10 : plateFirmwareBase10 + "";
                                String plateNumber = plateBase16 <= 9 ? "0" + plateBase16 : plateBase16 + "";
                                SPUtils.setDevicePlate(plateNumber);
                                SPUtils.setDevicePlateFirmware(plateFirmwareBase10NumberStr);
                                // The customer branch is written only when a third byte exists;
                                // otherwise the value already stored is the one onVersionInfo
                                // sends.
                                if (plateBytes.length > 2) {
                                    plateFirmwareCustomerBranceBase16 = plateBytes[2];
                                    int plateFirmwareCustomerBranceBase10 = Byte.toUnsignedInt(plateFirmwareCustomerBranceBase16);
                                    String plateFirmwareCustomerBranceBase10NumberStr = plateFirmwareCustomerBranceBase10 <= 9 ? "0" + plateFirmwareCustomerBranceBase10 : plateFirmwareCustomerBranceBase10 + "";
                                    SPUtils.setDevicePlateFirmwareCustomerBranch(plateFirmwareCustomerBranceBase10NumberStr);
                                }
                                onVersionData(data);
                            }

                            @Override
                            public void onError(BaseError error) {
                                // Error code 0 with sub-code 0 only logs the device info; the
                                // button and version text are left unchanged.
                                if (error.getCode() == 0 && error.getSubCode() == 0) {
                                    TargetInfoResponse deviceInfo = otaManager.getDeviceInfo();
                                    int oldVersion = deviceInfo.getVersionCode();
                                    String oldVersionName = deviceInfo.getVersionName();
                                    String projectCode = deviceInfo.getProjectCode();
                                    Log.e(TAG, "There is no new version...deviceInfo:" + deviceInfo.toString());
                                }
                            }
                        });
                    }
                }
            });
        } else {
            querySoftwareVersion();
        }
    }

    /**
     * The device address is read from Hawk; a failed lookup or cast is caught, and then no query
     * is sent. On success this activity becomes the data callback, so the reply arrives in
     * onVersionInfo.
     */
    private void querySoftwareVersion() {
        String address = Hawk.get("DEVICE");
        if (address != null && !address.isEmpty()) {
            FreeFitDevice device = null;
            try {
                device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (device != null) {
                device.setDataCallback(this);
                device.querySoftwareVersion();
            }
        }
    }

    /**
     * Each output byte comes from two characters: high nibble, then low. For example, "1A03" gives
     * {0x1A, 0x03}. The length is halved with integer division, so an odd last character is
     * ignored.
     */
    public static byte[] HexStringToByteArray(String s) {
        byte[] b = new byte[s.length()/2];
        for (int i = 0; i < b.length; i++) {
            int index = i * 2;
            int v = hexStr.indexOf(s.charAt(index))<<4 | hexStr.indexOf(s.charAt(index+1));
            b[i] = (byte) v;
        }
        return b;
    }

    /**
     * Each of the first two bytes is turned into hex text and parsed back as base 16. A byte whose
     * hex text is "0A" becomes 10, so bytes 01 0A give version "1.10".
     */
    private void onVersionData(byte[] data) {
        Log.e(TAG, "Receive data onVersionData:" + ByteUtil.bytesToHexSegment(data));
        int majorVersion = Integer.parseInt(ByteUtil.byteToHex(data[0]),16);
        int minorVersion = Integer.parseInt(ByteUtil.byteToHex(data[1]),16);
        String currentVersion = majorVersion + "." + minorVersion;
        Log.e(TAG, "version " + majorVersion + "." + minorVersion);
        onVersionInfo(currentVersion);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCheckUpdate:
                {
                    // With no update URL yet, a device in OTA mode has its flag cleared and is
                    // queried again through the FreeFitDevice path. Any other device only gets an
                    // error toast.
                    if (null == firmwareFileUrl) {
                        if (SPUtils.getDeviceISOTA()) {
                            SPUtils.setDeviceISOTA(false);
                            querySoftwareVersion();
                        } else {
                            ToastUtils.showToast("error");
                        }
                        return;
                    }
                    // The update is refused below 20 stored battery, when AppUtils.checked fails,
                    // or while the Alipay page flag is set; the checks run in that order and each
                    // one returns early.
                    if (SPUtils.getBattery() < 20) {
                        ToastUtils.showToast(getString(R.string.low_battery_toast));
                        return;
                    }
                    if (!AppUtils.checked(this)) return;
                    if (SPUtils.getOnAlipayPage()) {
                        ToastUtils.showToast(getString(R.string.not_allowed_alipay));
                        return;
                    }
                    showFirmwareUpdateDialog();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running OTA before releasing the manager; the same pair runs in the dialog
        // before this screen finishes.
        if (otaManager != null) {
            otaManager.cancelOTA();
            otaManager.release();
        }
    }

    private void showFirmwareUpdateDialog() {
        AnyLayer.dialog(this)
                .contentView(R.layout.dialog_firmware_update)
                .backgroundDimDefault()
                .gravity(17)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        // 从底部入场动画
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        // 向底部退场动画
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        // Both buttons dismiss the dialog; only "update now" goes on.
                        layer.dismiss();
                        switch (v.getId()) {
                            case R.id.tvUpdateNow:
                                // The OTA manager is cancelled and released before
                                // JieStartOtaActivity starts, not left to onDestroy, which runs
                                // only after finish().
                                if (otaManager != null) {
                                    otaManager.cancelOTA();
                                    otaManager.release();
                                }
                                Intent intent = new Intent(JieDufActivity.this, JieStartOtaActivity.class);
                                intent.putExtra("firmwareFileUrl", firmwareFileUrl);
                                startActivity(intent);
                                finish();
                                break;
                        }
                    }
                }, R.id.tvGiveUpUpdate, R.id.tvUpdateNow)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(@NonNull Layer layer) {
                        TextView tvFirmwareUpdateContent = layer.getView(R.id.tvFirmwareUpdateContent);
                        // The dialog text is filled from firmwareNo, which was set by the last
                        // successful server reply.
                        tvFirmwareUpdateContent.setText(String.format(getString(R.string.firmwareUpdateContent), firmwareNo));
                    }
                })
                .show();
    }

    /**
     * The loading indicator is hidden by the success lambda or by onGetNewFirmwareVersionFail.
     * bindToLifecycle ties the request to this activity's lifecycle.
     */
    private void getNewFirmwareVersion(String currentVersion, String number) {
        showLoading(getString(R.string.sync_data_wait_a_moment));
        App.getInstance().getRepository().getNewFirmwareVersion(currentVersion, number)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                            hideLoading();
                            onGetNewFirmwareVersionSuccess(result);
                        },
                        e -> onGetNewFirmwareVersionFail(e));
    }

    public void onGetNewFirmwareVersionSuccess(BaseResult<FirmwareVersionInfo> result) {
        // Error code "300104" hides the button. Any other failure, or a success without data,
        // leaves its visibility as it was.
        if (!result.getResultStatus() && TextUtils.equals(result.getErrorCode(), "300104")) {
            tvCheckUpdate.setVisibility(View.GONE);
        } else {
            if (result.getResultStatus() && result.getResultData() != null) {
                FirmwareVersionInfo firmwareVersionInfo = result.getResultData();
                firmwareNo = firmwareVersionInfo.getFirmwareNo();
                // Each dot-separated part is compared as a number, so an update is offered only
                // when firmwareNo is newer than currentVersion. currentVersion is
                // always set in onVersionInfo before this request is sent.
                if (compareVersions(firmwareNo, currentVersion) > 0) {
                    firmwareFileUrl = firmwareVersionInfo.getFirmwareFileUrl();
                    Hawk.put("firmwareFileUrl", firmwareFileUrl);
                    tvCheckUpdate.setVisibility(View.VISIBLE);
                } else {
                    tvCheckUpdate.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Splits both strings on dots and compares part by part, treating a missing part as "0". Parts
     * are compared as longs when both parse and as strings otherwise. Example: "1.10" against
     * "1.9" gives 10 > 9, a positive result, and "2.0" against "2" gives 0. Both arguments must be
     * non-null.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(sa), Long.parseLong(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Hides the loading indicator itself, because the subscribe error lambda only forwards here.
     */
    public void onGetNewFirmwareVersionFail(Throwable e) {
        hideLoading();
        System.out.println("alex----------------onGetNewFirmwareVersionFail--" + e.getMessage());
        showToast(getString(R.string.app_ai_toast_disconnected));
    }

    /**
     * Reached from both lookup paths. The stored currentVersion is what compareVersions later
     * checks against. The board string joins the stored plate values, for example "07-18-03".
     */
    @Override
    public void onVersionInfo(String version) {
        currentVersion = version;
        String deviceName = Hawk.get("DEVICE_NAME");
        tvCurrentVersion.setText(getString(R.string.currentVersion) + version);
        tvDeviceName.setText(deviceName);
        String plate = SPUtils.getDevicePlate();
        String plateFirmware = SPUtils.getDevicePlateFirmware();
        String plateFirmwareCustomerBrance = SPUtils.getDevicePlateFirmwareCustomerBranch();
        getNewFirmwareVersion(currentVersion, plate + "-" + plateFirmware + "-" + plateFirmwareCustomerBrance);
    }

    /**
     * The remaining DataCallback methods are left empty; this screen reacts only to onVersionInfo.
     */
    @Override
    public void onBattery(int battery) {

    }

    @Override
    public void onSyncSportRecordOver() {

    }

    @Override
    public void onRealTimeHeartRateData(FreeFitRealTimeHeartRate heartRate) {

    }

    @Override
    public void onRealTimeStepSwitch(boolean open) {

    }

    @Override
    public void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo measureInfo) {

    }

    @Override
    public void onFunctionList(FreeFitSupportFunction function) {

    }

    @Override
    public void onAnswerWeather(boolean success) {

    }

    @Override
    public void onFindBandResult(boolean find, int drawable) {

    }

    @Override
    public void onDeviceAntiLost(boolean open) {

    }

    @Override
    public void onInfoData(byte sort, byte infoItem) {

    }
}
