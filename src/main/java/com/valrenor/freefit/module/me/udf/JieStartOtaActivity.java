/*
 * Downloads a firmware package from the URL in the launching intent and then hands the saved file
 * to the watch for an over-the-air upgrade, showing download and upgrade progress in a progress
 * bar and two text views. When the download completes, startOTA chooses a firmware or resource
 * upgrade from the file extension and the device info. Both upgrade paths report through callbacks
 * that change the single shared mOtaState and push it into mOtaStateMLD, whose observer draws it
 * on the main thread. Connection callbacks from the watch manager and the OTA manager set two
 * flags that combine into mOtaInitMLD, which can resume an upgrade held in mOtaFlag. The back
 * button is ignored until a stop, an upgrade error or a download failure clears isWorking.
 */
package com.valrenor.freefit.module.me.udf;

import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.valrenor.bluetoothlib.core.jl.util.HealthUtil;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityJieStartOtaViewBinding;
import com.valrenor.freefit.device.jl.udf.OTAManager;
import com.valrenor.freefit.device.jl.udf.OtaState;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.me.view.JiLieView;
import com.valrenor.freefit.module.me.view.presenter.JiLiePresenter;
import com.valrenor.freefit.module.me.watchFace.util.FileUtils;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo;
import com.jieli.component.utils.FileUtil;
import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_fatfs.utils.ZipUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnUpdateResourceCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.util.JL_Log;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ypx.imagepicker.utils.PStatusBarUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements JiLieView so the presenter can report firmware-version results back to this screen.
 */
public class JieStartOtaActivity extends BaseActivity<JiLieView, JiLiePresenter,ViewBinding> implements View.OnClickListener, JiLieView {


    private static final String TAG = "JieStartOtaActivity";
    private Toolbar toolbar;
    private TextView tvFirmwareUpdating, tvFirmwareUpdatingProgress;
    private ProgressBar firmwareUpdateProgressBar;

    private ActivityJieStartOtaViewBinding viewBinding;


    private final WatchManager mWatchManager = WatchManager.getInstance();
    private OTAManager mOTAManager = null;

    /**
     * Taken from the watch manager in initPageData; getDeviceInfo asks for the info of this
     * device, so startOTA sees whatever device was connected when the screen opened.
     */
    public BluetoothDevice mTargetDevice;
    /**
     * One instance for the whole screen: every callback mutates it and sets it again into
     * mOtaStateMLD, so observers always receive the same object.
     */
    public OtaState mOtaState = null;
    public static final int OTA_FLAG_NORMAL = 0;
    public static final int OTA_FLAG_FIRMWARE = 1;
    public static final int OTA_FLAG_RESOURCE = 2;
    /**
     * Only the mOtaInitMLD observer acts on this. It resets the value to NORMAL before
     * dispatching, so a pending upgrade runs at most once, and updateOtaState also resets it on
     * any stop.
     */
    public int mOtaFlag = OTA_FLAG_NORMAL;

    private boolean isDownLoadFileSuccess = false;
    /**
     * Id returned by FileDownloader's start, kept so onDestroy can pause the task.
     */
    private int downloadId;
    /**
     * Replaced in initPageView, and downLoadFirmZip rebuilds saveFileName from it and the last URL
     * segment.
     */
    private String savePath = "/sdcard/SMdownload/";
    private String saveFileName = savePath + "firmware";

    public final MutableLiveData<OtaState> mOtaStateMLD = new MutableLiveData<>();
    /**
     * Carries true only while both isInitOTAOK and isInitWatchOK are true; see checkInitValue.
     */
    public final MutableLiveData<Boolean> mOtaInitMLD = new MutableLiveData<>();

    private boolean isInitOTAOK, isInitWatchOK;

    /**
     * Path of the resource zip whose firmware part is being flashed, set in otaResource's onStop
     * and cleared when the firmware upgrade stops, is cancelled or fails.
     */
    private String mUpgradeZipPath;
    public static boolean IS_LOCAL_OTA_TEST = true; //是否本地OTA测试通道
    /**
     * Path of the last file chosen for upgrade; initPageData fills it from the app's upgrade
     * folder, and startOTA overwrites it.
     */
    private String otaFilePath = "";
    /**
     * Starts true, so back navigation stays blocked from the moment the screen opens.
     */
    private boolean isWorking = true;

    /**
     * Main-thread handler used to defer UI work, including the delayed reset after an upgrade
     * error.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Init code 0, an unfinished resource update and a mandatory-upgrade notice all mark the watch
     * side ready, so a device in those states can still be upgraded; any connection status other
     * than 1 marks it not ready.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onWatchSystemInit(int code) {
            setInitWatchOK(code == 0);
        }

        @Override
        public void onResourceUpdateUnfinished(BluetoothDevice device) {
            setInitWatchOK(true);
        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            setInitWatchOK(true);
        }

        @Override
        public void onConnectStateChange(BluetoothDevice device, int status) {
            if (status != 1) {
                setInitWatchOK(false);
            }
        }
    };
    /**
     * Status 1 marks the OTA side ready. Status 0 clears it only when no OTA is running, so a
     * disconnect reported mid-upgrade leaves the flag set; other statuses change nothing.
     */
    private final BtEventCallback mBtEventCallback = new BtEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            if (status == 1) {
                setInitOTAOK(true);
            } else if (status == 0 && !isDevOta()) {
                setInitOTAOK(false);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PStatusBarUtil.setStatusBar(this, Color.WHITE, false, true);

        setContentView(R.layout.activity_jie_start_ota_view);
        // initPageView starts the download before initPageData creates mOTAManager and registers
        // the callbacks, which startOTA, release and onDestroy all rely on.
        initPageView();
        initPageData();

        // Marks the OTA page as open in shared preferences; onDestroy clears it again.
        SPUtils.setISOTAPage(true);
    }

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityJieStartOtaViewBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public JiLiePresenter createPresenter() {
        return new JiLiePresenter();
    }



    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Pauses any running download by its id, unregisters both callbacks, then cancels and releases
     * the OTA manager before clearing the OTA-page flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileDownloader.getImpl().pause(downloadId);
        release();
        if (null != mOTAManager) {
            mOTAManager.cancelOTA();
            mOTAManager.release();
        }

        SPUtils.setISOTAPage(false);
    }

    /**
     * Sets up FileDownloader before any task is created, wires the views, attaches the two
     * LiveData observers, and finally starts the download.
     */
    public void initPageView() {
        savePath = FileUtils.createFilePath("upgrade/jl");
        FileDownloader.setup(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvFirmwareUpdating = findViewById(R.id.tvFirmwareUpdating);
        firmwareUpdateProgressBar = findViewById(R.id.updateProgressBar);
        tvFirmwareUpdatingProgress = findViewById(R.id.tvUpdatingProgress);

        // Posting through mHandler defers drawing to a later pass of the main loop rather than
        // running it inside the setValue call.
        mOtaStateMLD.observe(this, otaState -> mHandler.post(() -> updateOtaState(otaState)));
        // On a true value with mOtaFlag set, clears the flag and restarts the chosen upgrade kind
        // with otaFilePath; a missing file is only logged, and the flag is already cleared.
        mOtaInitMLD.observe(this, init -> {
            if (init) {
                int otaFlag = mOtaFlag;
                JL_Log.e(TAG, "mOtaInitMLD ===>  mOtaFlag : " + otaFlag+", otaFilePath = "+otaFilePath);
                if (otaFlag == OTA_FLAG_NORMAL) return;
                mOtaFlag = OTA_FLAG_NORMAL;
                if (!FileUtil.checkFileExist(otaFilePath)) {
                    JL_Log.w(TAG, "file not exist, enter otaPrepare");
                } else {
                    switch (otaFlag) {
                        case OTA_FLAG_FIRMWARE: otaFirmware(otaFilePath); break;
                        case OTA_FLAG_RESOURCE: otaResource(otaFilePath); break;
                        default: break;
                    }
                }
            }
        });

        // A missing firmwareFileUrl extra makes downLoadFirmZip return at once, so no download or
        // upgrade starts.
        downLoadFirmZip(getIntent().getStringExtra("firmwareFileUrl"));
    }

    /**
     * Turns the numeric state set by the callbacks into UI: 3 is set on start, 4 on progress, 5 on
     * any stop; 0, 1, 2 and 6 only change text or fill the bar.
     */
    private void updateOtaState(OtaState otaState) {
        if (null == otaState) return;
        com.jieli.jl_bt_ota.util.JL_Log.i(TAG, "-updateOtaState- otaState >>>>>> " + otaState);
        switch (otaState.getState()) {
            case 0: {
                //空闲
                if (otaState.getStopResult() == 1) {
                    tvFirmwareUpdating.setText(getString(R.string.firmwareActivationSuccessful));
                }
                tvFirmwareUpdating.setText(getString(R.string.initialization));
                break;
            }
            case 1: {
                tvFirmwareUpdating.setText(getString(R.string.ota_upgrade));
                break;
            }
            case 6: {
                //提示设备进入升级模式
                tvFirmwareUpdating.setText(getString(R.string.ota_upgrade_preparation));
                break;
            }
            case 2: {
                firmwareUpdateProgressBar.setProgress(100);
                tvFirmwareUpdatingProgress.setText("100%");
                break;
            }
            case 3: {
                //升级中
                SPUtils.setDeviceISOTA(true);
                if (getWindow() != null) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // The float progress is truncated, so 57.9 shows as 57%.
                int progress = (int) otaState.getOtaProgress();
                firmwareUpdateProgressBar.setProgress(progress);
                tvFirmwareUpdatingProgress.setText(progress + "%");
                tvFirmwareUpdating.setText(getString(R.string.ota_upgrade_verification));
                break;
            }

            case 4: {
                //升级中
                int progress = (int) otaState.getOtaProgress();
                firmwareUpdateProgressBar.setProgress(progress);
                tvFirmwareUpdatingProgress.setText(progress + "%");
                tvFirmwareUpdating.setText(getString(R.string.ota_upgrading));
                break;
            }
            case 5: {
                //升级停止
                String stateMsg = getString(R.string.ota_fail);
                // Stop results come from the callbacks: 1 from onStopOTA or a finished resource
                // update, 2 from onOtaFailed, 3 from onCancelOTA; any other value shows the
                // generic failure text.
                switch (otaState.getStopResult()) {
                    case 1: {
                        // Only a successful stop clears the upgrading flag in preferences and
                        // posts onOtaOk on the default EventBus.
                        SPUtils.setDeviceISOTA(false);
                        firmwareUpdateProgressBar.setProgress(100);
                        tvFirmwareUpdatingProgress.setText("100%");
                        stateMsg = getString(R.string.ota_success);
                        EventBus.getDefault().post(new EventManager.onOtaOk());

                        break;
                    }
                    case 2: {
                        // For result 2, onOtaFailed has always set an error, so getError is
                        // non-null here; a low-charge message also shows a dedicated toast.
                        stateMsg = otaState.getError().getMessage();

                        String msg = otaState.getError().getMessage();
                        if ("Device is in low charge.".equals(msg)) {
                            showToast(getString(R.string.low_battery_toast_jl));
                            break;
                        }

                        break;
                    }
                    case 3: {
                        stateMsg = getString(R.string.ota_cancel);
                        break;
                    }
                    default: {
                        stateMsg = getString(R.string.ota_fail);

                        break;
                    }
                }
                tvFirmwareUpdating.setText(stateMsg);

                if (getWindow() != null) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // Clearing isWorking lets onBackPressed close the screen again after any stop.
                mOtaFlag = OTA_FLAG_NORMAL;
                isWorking = false;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Registers both connection callbacks, creates the OTA manager, captures the connected device,
     * and starts mOtaState at state 0.
     */
    public void initPageData() {
        mWatchManager.registerOnWatchCallback(mOnWatchCallback);
        mOTAManager = new OTAManager(this);
        mOTAManager.registerBluetoothCallback(mBtEventCallback);
        mTargetDevice = mWatchManager.getConnectedDevice();//获取已连接设备提供给OTA操作
        mOtaState = new OtaState();
        mOtaState.setState(0);

        // Uses a .zip found in the app's upgrade folder; when none is found, falls back to the
        // firmware path stored in the OTA manager's option.
        String otaFilePath = HealthUtil.obtainUpdateFilePath(HealthUtil.createFilePath(App.getApplication(), "upgrade"), ".zip");
        if(otaFilePath == null)  otaFilePath = mOTAManager.getBluetoothOption().getFirmwareFilePath();
        this.otaFilePath = otaFilePath;
        mOtaState.setOtaFilePath(otaFilePath);
    }

    /**
     * Must run while mOTAManager is non-null, since it unregisters from it without a check.
     */
    public void release() {
        //注销反初始化调用
        mWatchManager.unregisterOnWatchCallback(mOnWatchCallback);
        mOTAManager.unregisterBluetoothCallback(mBtEventCallback);
    }

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    public DeviceInfo getDeviceInfo() {

        return mWatchManager.getDeviceInfo(mTargetDevice);
    }

    /**
     * True while the OTA manager reports an upgrade in progress; startOTA and the Bluetooth
     * callback both consult it.
     */
    public boolean isDevOta() {
        return mOTAManager.isOTA();
    }

    /**
     * 开启OTA
     *
     * @param filePath 文件路径
     */
    public void startOTA(String filePath) {
        this.otaFilePath = filePath;
        mOtaState.setOtaFilePath(otaFilePath);
        mOTAManager.getBluetoothOption().setFirmwareFilePath(otaFilePath);//存储数据到Option
        com.jieli.jl_bt_ota.util.JL_Log.e(TAG, "startOTA---:" + filePath);
        if (isDevOta()) return;
        if (null == filePath) {
            onOtaFailed(4097, "File path is null.");
            return;
        }
        DeviceInfo deviceInfo = getDeviceInfo();
        if (deviceInfo == null) {
            onOtaFailed(4114, "Device not Connected.");
            return;
        }
        boolean isFirmwareUpgrade = filePath.endsWith(".ufw") || filePath.endsWith(".buf");
        System.out.println("chong-------------deviceInfo.isMandatoryUpgrade()==" + deviceInfo.isMandatoryUpgrade() + "--" + deviceInfo.getExpandMode());
        if (deviceInfo.isMandatoryUpgrade()) { //强制升级
            if (isFirmwareUpgrade) {
                otaFirmware(filePath);
            } else {
                if (filePath.endsWith(".zip")) { //兼容可能是固件文件或固件升级文件压缩.zip的情况
                    // The zip is unpacked beside itself: for ".../upgrade/jl/fw.zip" the folder is
                    // ".../upgrade/jl", which is then searched for a .ufw file.
                    String zipDir = filePath.substring(0, filePath.lastIndexOf("/"));
                    try {
                        ZipUtil.unZipFolder(filePath, zipDir);
                        String upgradeFile = HealthUtil.obtainUpdateFilePath(zipDir, ".ufw");
                        com.jieli.jl_bt_ota.util.JL_Log.i(TAG, "unZipFolder : " + upgradeFile);
                        // A res.ori file extracted from the zip is deleted before flashing.
                        File resOriFile = new File(zipDir + "/res.ori");
                        if (resOriFile.exists()) {
                            com.jieli.jl_bt_ota.util.FileUtil.deleteFile(resOriFile);
                        }
                        if (null != upgradeFile) {
                            otaFirmware(upgradeFile);
                        } else {
                            onOtaFailed(20484, "Not found ota file.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onOtaFailed(20484, "Not found ota file.");
                    }
                } else { //未找到固件升级文件
                    onOtaFailed(20484, "Not found ota file.");
                }
            }
        } else {
            int functionMode = deviceInfo.getExpandMode();
            if (functionMode == 1) {
                if (filePath.endsWith(".zip")) {
                    otaResource(filePath);
                } else {
                    onOtaFailed(20484, "Not found resource file.");
                }
            } else { //正常模式
                if (isFirmwareUpgrade) {
                    otaFirmware(filePath);
                } else {
                    otaResource(filePath);
                }
            }
        }
    }

    /**
     * 固件升级
     *
     * @param filePath 文件路径
     */
    public void otaFirmware(String filePath) {
        mOTAManager.getBluetoothOption().setFirmwareFilePath(filePath);
        mOTAManager.startOTA(new IUpgradeCallback() {
            @Override
            public void onStartOTA() {
                com.jieli.jl_bt_ota.util.JL_Log.i(TAG, "-otaFirmware- onStart >>>>>> ");
                mOtaState.setState(3).setOtaType(1);
                mOtaStateMLD.setValue(mOtaState);
            }

            @Override
            public void onNeedReconnect(String bluetoothAddress, boolean isNeedReconnect) {

            }

            @Override
            public void onProgress(int type, float progress) {

                // Zero progress reports are dropped; a type of 0 is recorded as otaType 1, any
                // other type as 2.
                if (progress > 0.0f) {
                    mOtaState.setState(4)
                            .setOtaType(type == 0 ? 1 : 2).setOtaProgress(progress);
                    mOtaStateMLD.setValue(mOtaState);
                }

            }

            @Override
            public void onStopOTA() {
                com.jieli.jl_bt_ota.util.JL_Log.e(TAG, "-otaFirmware- :: onStopOTA");
                // The remembered resource zip is deleted only when IS_LOCAL_OTA_TEST is false; the
                // field is cleared either way.
                if (mUpgradeZipPath != null) {
                    if (!IS_LOCAL_OTA_TEST) {
                        com.jieli.jl_bt_ota.util.FileUtil.deleteFile(new File(mUpgradeZipPath));
                    }
                    mUpgradeZipPath = null;
                }
                mOtaState.setState(5)
                        .setStopResult(1).setOtaProgress(0.0f);
                mOtaStateMLD.setValue(mOtaState);
            }

            @Override
            public void onCancelOTA() {
                mOtaState.setState(5)
                        .setStopResult(3).setOtaProgress(0.0f);
                mOtaStateMLD.setValue(mOtaState);
                if (mUpgradeZipPath != null) {
                    if (!IS_LOCAL_OTA_TEST) {
                        com.jieli.jl_bt_ota.util.FileUtil.deleteFile(new File(mUpgradeZipPath));
                    }
                    mUpgradeZipPath = null;
                }
            }

            // Reports the error as a failed stop, then after one second resets the shared state to
            // idle with stop result 0, so the screen ends on the idle text.
            @Override
            public void onError(BaseError baseError) {
                com.jieli.jl_bt_ota.util.JL_Log.e(TAG, "-otaFirmware- :: onError, baseError = " + baseError);
                if (null != baseError) {
                    onOtaFailed(baseError.getSubCode(), baseError.getMessage());
                }
                if (mUpgradeZipPath != null) {
                    mUpgradeZipPath = null;
                }
                mHandler.postDelayed(() -> {
                    mOtaState.setState(0).setStopResult(0);
                    mOtaStateMLD.setValue(mOtaState);
                }, 1000);

                isWorking = false;
            }
        });
    }


    /**
     * 资源升级
     *
     * @param filePath 文件路径
     */
    public void otaResource(String filePath) {
        mWatchManager.updateWatchResource(filePath, new OnUpdateResourceCallback() {
            @Override
            public void onStart(String otaFilePath, int totalFileCount) {
                com.jieli.jl_bt_ota.util.JL_Log.i(TAG, "-otaResource- onStart >>>>>> filePath = " + otaFilePath + ", total = " + totalFileCount);
                mOtaState.setState(3).setOtaType(3).setOtaTotal(totalFileCount);
                mOtaStateMLD.setValue(mOtaState);
            }

            @Override
            public void onProgress(int index, String otaFilePath, float progress) {
                if (progress > 0.0f) {
                    // The index is stored one-based, so the first file reports 1.
                    mOtaState.setState(4)
                            .setOtaType(3).setOtaIndex(index + 1).setOtaFileInfo(HealthUtil.getFileNameByPath(otaFilePath))
                            .setOtaProgress(progress);
                    mOtaStateMLD.setValue(mOtaState);
                }
            }

            @Override
            public void onStop(String otaFilePath) {
                com.jieli.jl_bt_ota.util.JL_Log.i(TAG, "-otaResource- onStop >>>>>> otaFilePath = " + otaFilePath);
                if (null == otaFilePath) {
                    mOtaState.setState(5).setOtaType(3).setStopResult(1);
                    mOtaStateMLD.setValue(mOtaState);
                } else {
                    mUpgradeZipPath = filePath;
                    otaFirmware(otaFilePath); //升级UFW文件
                }
            }

            @Override
            public void onError(int code, String message) {
                // Two specific codes get fixed replacement messages; all others keep the library's
                // message.
                if (code == 16897) {
                    message = "升级空间不足，请删除表盘文件再继续";
                } else if (code == 8192) {
                    message = "升级设备未连接，请确保设备正常连接";
                }
                onOtaFailed(code, message);
            }
        });
    }

    /**
     * Since mOtaStateMLD holds the same mOtaState object, this reads the current shared state:
     * while it is 5 the failure is only logged, so the first stop reason stays on screen.
     */
    private void onOtaFailed(int errCode, String msg) {
        com.jieli.jl_bt_ota.util.JL_Log.e(TAG, "-onOtaFailed- code : " + errCode + ",  msg : " + msg);
        if (null != mOtaStateMLD.getValue() && mOtaStateMLD.getValue().getState() == 5) {
            return;
        }
        mOtaState.setState(5).setStopResult(2).setError(new BaseError(errCode, msg)).setOtaProgress(0.0f);
        mOtaStateMLD.setValue(mOtaState);
    }


    /**
     * Acts only on a real change, so repeated equal reports post nothing.
     */
    private void setInitOTAOK(boolean ok) {
        if (isInitOTAOK != ok) {
            isInitOTAOK = ok;
            checkInitValue();
        }
    }

    private void setInitWatchOK(boolean ok) {
        if (isInitWatchOK != ok) {
            isInitWatchOK = ok;
            checkInitValue();
        }
    }

    /**
     * postValue makes this callable from any thread; the observer receives the value on the main
     * thread.
     */
    private void checkInitValue() {
        mOtaInitMLD.postValue(isInitOTAOK && isInitWatchOK);
    }


    @Override
    public void onGetNewFirmwareVersionSuccess(BaseResult<FirmwareVersionInfo> data) {

        if (data.getResultStatus()) {

            data.getResultData();

        }
    }

    /**
     * Hides any loading indicator and shows a disconnection toast.
     */
    @Override
    public void onGetNewFirmwareVersionFail(Throwable e) {
        hideLoading();
        System.out.println("chong----------------onGetNewFirmwareVersionFail--" + e.getMessage());
        showToast(getString(R.string.app_ai_toast_disconnected));
    }


    /**
     * Names the file after the last URL segment: a URL ending in "/fw/v2.zip" saves to savePath +
     * "/v2.zip".
     */
    private void downLoadFirmZip(String firmwareUrl) {

        if (firmwareUrl == null) return;

        Log.e(TAG, "下载固件更新包---firmwareUrl:" + firmwareUrl);
        String[] arr_firmUrls = firmwareUrl.split("/");
        saveFileName = savePath + "/" + arr_firmUrls[arr_firmUrls.length - 1];
        Log.e(TAG, "下载固件更新包---saveFileName:" + saveFileName);

        File file = new File(saveFileName);
        // A regular file already at that path is deleted so the download writes a fresh copy.
        if (file.exists()) {
            if (file.isFile()) {
                boolean isDelete = file.delete();
                Log.e(TAG, "下载固件更新包---firmwareUrl----isDelete==" + isDelete);
            }
        }

        downloadId = FileDownloader.getImpl().create(firmwareUrl)
                .setPath(saveFileName)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        Log.e(TAG, "下载固件更新包");
                        isDownLoadFileSuccess = false;
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Percent is computed in float then truncated: 512 of 2048 bytes gives 25.
                        float percent = ((float) soFarBytes) / totalBytes * 100;
                        int pro = (int) percent;
                        Log.e(TAG, "下载固件更新包--下载中..--soFarBytes:" + soFarBytes + "--totalBytes:" + totalBytes + "--pro:" + pro);
                        firmwareUpdateProgressBar.setProgress(pro);
                        tvFirmwareUpdatingProgress.setText(pro + "%");
                        tvFirmwareUpdating.setText(getString(R.string.ota_downloading));
                        isDownLoadFileSuccess = false;
                    }

                    // The pause issued by onDestroy arrives here.
                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        Log.e("下载固件更新包", "暂停");
                        hideLoading();
                        isDownLoadFileSuccess = true;
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.e(TAG, "下载固件更新包---完成..");
                        firmwareUpdateProgressBar.setProgress(100);
                        tvFirmwareUpdatingProgress.setText("100%");
                        tvFirmwareUpdating.setText(getString(R.string.ota_download_complete));
                        isDownLoadFileSuccess = true;

                        // Completion is the only place that starts the upgrade from the downloaded
                        // file.
                        startOTA(saveFileName);

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e(TAG, "下载固件更新包---出错..");
                        isDownLoadFileSuccess = false;
                        tvFirmwareUpdating.setText(getString(R.string.ota_fail));
                        showToast(getString(R.string.ota_fail));
                        isWorking = false;
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.e(TAG, "下载固件更新包---警告..");
                        isDownLoadFileSuccess = false;
                        tvFirmwareUpdating.setText(getString(R.string.ota_fail));
                        showToast(getString(R.string.ota_fail));
                        isWorking = false;
                    }
                })
                .start();

    }

    /**
     * Back is swallowed while isWorking is true, so the screen cannot be left during a download or
     * upgrade.
     */
    @Override
    public void onBackPressed() {
        if(!isWorking) {
            super.onBackPressed();
        }

    }

}
