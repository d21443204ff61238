/*
 * Downloads a firmware file from the URL passed in the intent and sends it to the paired device
 * over BLE through the OTA library's OtaManager, showing download and update progress in the bound
 * views. initData builds the manager for the stored device. The download's completed callback then
 * either hands the file straight to startOTA or, when the stored DEVICE_MODE_DIAL value is 2,
 * strips a 32-byte header, sends that header with a checksum to the device and waits for an
 * OnIsOtaState event. Handler messages 0, 2 and 3 form a retry loop: it rebuilds the manager on
 * the MAC address with its first octet incremented, polls for that connection and starts the
 * update once connected. The static otaManager is shared by the callbacks, the handler and
 * onDestroy, which releases it.
 */
package com.valrenor.freefit.module.me.ota;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.bluetrum.fota.bluetooth.BleOtaManager;
import com.bluetrum.fota.bluetooth.OtaError;
import com.bluetrum.fota.bluetooth.OtaManager;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.util.BleDeviceUtil;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityJieStartOtaViewBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.me.view.JiLieView;
import com.valrenor.freefit.module.me.view.presenter.JiLiePresenter;
import com.valrenor.freefit.module.me.watchFace.util.FileUtils;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo;
import com.valrenor.freefit.utils.FileUtil;
import com.valrenor.freefit.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZkStartOtaActivity extends BaseActivity<JiLieView, JiLiePresenter, ViewBinding> implements JiLieView, OtaManager.EventListener {

    private static final String TAG = "ZkStartOtaActivity";
    /**
     * Replaced in initView by the app's upgrade/zk directory; downLoadFirmZip builds the target
     * path from it.
     */
    private String savePath = "/sdcard/SMdownload/";
    /**
     * Full path of the downloaded file, set in downLoadFirmZip and later read by the completed
     * callback and by handler message 0.
     */
    private String saveFileName = "/sdcard/SMdownload/firmware";
    /**
     * Static, so one manager is shared by every instance of this activity; it is created in
     * initData or initOta, recreated by handler message 2, and released and cleared in onDestroy.
     */
    private static OtaManager otaManager;
    private String firmwareFileUrl;
    /**
     * FileDownloader task id, kept so onDestroy can pause a download that is still running.
     */
    private int downloadId;
    private ActivityJieStartOtaViewBinding viewBinding;
    /**
     * Read from the isFacOTA intent extra; when true, changedFileContent skips the device
     * handshake and goes straight to the reconnect loop.
     */
    private boolean isFacOTA = false;

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityJieStartOtaViewBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public JiLiePresenter createPresenter() {
        return new JiLiePresenter();
    }

    /**
     * Registers for EventBus and marks the OTA page as open before any OnIsOtaState event can
     * arrive; onDestroy undoes both. FileDownloader is set up here, before initData's download
     * uses it.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        SPUtils.setISOTAPage(true);
        FileDownloader.setup(this);
        viewBinding.toolbar.setNavigationOnClickListener(view -> finish());
        isFacOTA = getIntent().getBooleanExtra("isFacOTA", false);
        savePath = FileUtil.createFilePath(this,"upgrade/zk");
        firmwareFileUrl = getIntent().getStringExtra("firmwareFileUrl");
        System.out.println("chong----------firmwareFileUrl==" + firmwareFileUrl + "--" + Hawk.get("DEVICE_MODE_DIAL", 0) + "--" + isFacOTA);

    }

    /**
     * When a device id is stored and DEVICE_MODE_DIAL is not 2, the manager is built on the
     * already known device; if the lookup throws or returns null, the activity closes without
     * downloading. In mode 2 no manager is made here, because changedFileContent first tells the
     * device to enter OTA. The download starts only when a URL was passed.
     */
    @Override
    public void initData() {
        String deviceId = Hawk.get("DEVICE");
        if (deviceId != null && !deviceId.isEmpty() && Hawk.get("DEVICE_MODE_DIAL", 0) != 2) {
            BluetoothLEDevice device = null;
            try {
                device = FirBluetoothManager.getInstance().getDevice(deviceId);
            } catch (Exception e) {
            }
            if (device == null) {
                finish();
                return;
            }
            otaManager = new BleOtaManager(this, device.getBluetoothDevice(), this);
            otaManager.init();
        }

        if (!TextUtils.isEmpty(firmwareFileUrl)) {
            downLoadFirmZip(firmwareFileUrl);//升级文件下载
        }
    }

    /**
     * Builds the manager on a remote device whose address is the stored MAC with its first octet
     * plus one (see getMacAddOne), not on the device object from FirBluetoothManager. Handler
     * message 2 calls it, and so does changedFileContent when the device is not connected.
     */
    private void initOta() {
        String device_mac = getMacAddOne(Hawk.get("DEVICE", ""));
        System.out.println("chong----------------device_mac==" + device_mac + "--" + this);
        BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device_mac);
        otaManager = new BleOtaManager(this, bluetoothDevice, this);
        System.out.println("chong-----------initOta==" + bluetoothDevice.getAddress());
        otaManager.init();
    }

    /**
     * Resets the progress views and hands the file bytes to the manager; the update itself starts
     * later in onOtaReady. If reading the file fails, only a log line is written and no data is
     * set.
     */
    private void startOTA(String mFirmwarePath) {
        System.out.println("chong------startOTA");
        viewBinding.updateProgressBar.setProgress(0);
        viewBinding.tvUpdatingProgress.setText("0%");
        try {
            byte[] bytes = FileUtils.readFile(mFirmwarePath);
            otaManager.setOtaData(bytes);
        } catch (IOException e) {
            System.out.println("chong----------升级文件读取出错--" + e.getMessage());
        }
        int versionNumber = 0xffff;
        otaManager.setOtaFirmwareVersion(versionNumber);
    }


    @Override
    public void onGetNewFirmwareVersionSuccess(BaseResult<FirmwareVersionInfo> result) {

    }

    @Override
    public void onGetNewFirmwareVersionFail(Throwable e) {
        hideLoading();
        System.out.println("chong----------------onGetNewFirmwareVersionFail--" + e.getMessage());
        showToast(getString(R.string.app_ai_toast_disconnected));
    }


    /**
     * Manager callback; startOTA is called only when isReadyToUpdate is true, otherwise nothing
     * starts from here.
     */
    @Override
    public void onOtaReady() {
        Log.i(TAG, "onOtaReady = ");
        viewBinding.tvFirmwareUpdating.setText(getString(R.string.ota_upgrade_preparation));
        if (otaManager.isReadyToUpdate()) {
            otaManager.startOTA();
        }
    }

    @Override
    public void onOtaStart() {
        Log.i(TAG, "onOtaStart = ");
        viewBinding.tvFirmwareUpdating.setText(getString(R.string.ota_upgrading));
    }

    /**
     * Any progress report cancels pending handler messages 0, 2 and 3, so the reconnect and retry
     * loop stops once data is flowing.
     */
    @Override
    public void onOtaProgress(int progress) {
        System.out.println("zwzn-------onOtaProgress = " + progress);
        mHandler.removeMessages(0);
        mHandler.removeMessages(2);
        mHandler.removeMessages(3);
        viewBinding.updateProgressBar.setProgress(progress);
        viewBinding.tvUpdatingProgress.setText(progress + "%");
        viewBinding.tvFirmwareUpdating.setText(getString(R.string.ota_upgrading));
    }

    /**
     * Outside mode 2 a stop is shown as failure. In mode 2 the status stays at upgrading and
     * message 2 is sent at once to rebuild the manager and retry.
     */
    @Override
    public void onOtaStop() {
        Log.i(TAG, "onOtaStop = ");
        String updateText = getString(R.string.ota_fail);

        if (Hawk.get("DEVICE_MODE_DIAL", 0) == 2) {
            updateText = getString(R.string.ota_upgrading);
            mHandler.sendEmptyMessage(2);
        }
        viewBinding.tvFirmwareUpdating.setText(updateText);
    }

    @Override
    public void onOtaOneFinish() {
        Log.i(TAG, "onOtaOneFinish = ");
        viewBinding.tvFirmwareUpdating.setText("waiting for connecting");
    }

    /**
     * Posts onOtaOk for other subscribers and clears the device OTA flag before closing; onDestroy
     * then releases the manager.
     */
    @Override
    public void onOtaAllFinish() {
        EventBus.getDefault().post(new EventManager.onOtaOk());
        SPUtils.setDeviceISOTA(false);
        showToast(getString(R.string.ota_success));
        finish();
        Log.i(TAG, "onOtaAllFinish = ");
    }

    @Override
    public void onOtaPause() {
        Log.i(TAG, "onOtaPause = ");
    }

    @Override
    public void onOtaContinue() {
        Log.i(TAG, "onOtaContinue = ");
    }

    @Override
    public void onOtaError(OtaError error) {
        Log.i(TAG, "OtaError = " + error);
        showErrorDescription(error);
    }

    @Override
    public void onTWSDisconnected() {
        Log.i(TAG, "onTWSDisconnected = ");
        viewBinding.tvFirmwareUpdating.setText(getString(R.string.ota_cancel));
    }

    @Override
    public void onReceiveVersion(int version) {
        Log.i(TAG, "onReceiveVersion = ");
        // Each of the low four nibbles becomes one dotted field, high to low: version 0x1234 gives
        // 1.2.3.4. The string is only logged.
        String versionString = "版本号：" + String.format(Locale.getDefault(), "%d.%d.%d.%d", (version >> 12) & 0xf, (version >> 8) & 0xf, (version >> 4) & 0xf, version & 0xf);
        Log.i(TAG, "versionString = " + versionString);
    }

    @Override
    public void onReceiveIsTWS(boolean isTWS) {
        Log.i(TAG, "onReceiveIsTWS = " + isTWS);
    }

    @Override
    public void onReceiveTWSConnected(boolean isTWSConnected) {
        Log.i(TAG, "onReceiveTWSConnected = " + isTWSConnected);
    }

    @Override
    public void onReceiveChannel(boolean isLeftChannel) {
        Log.i(TAG, "onReceiveChannel = " + isLeftChannel);
    }

    /**
     * Starts from the error's own description. For REPORT_FROM_DEVICE, three device codes get
     * fixed texts and any other code is appended to the description, so code 5 gives the
     * description followed by 5. The result is shown as "fail: " plus the message.
     */
    private void showErrorDescription(OtaError error) {
        String errorMessage;
        // 尝试设备报告错误
        errorMessage = error.getDescription();
        if (error == OtaError.REPORT_FROM_DEVICE) {
            byte deviceErrorCode = OtaError.REPORT_FROM_DEVICE.getDeviceErrorCode();
            switch (deviceErrorCode) {
                case 0x01:
                    errorMessage = "error";
                    break;
                case 0x02:
                    errorMessage = "Key error";
                    break;
                case 0x0b:
                    errorMessage = "CRC error";
                    break;
                default:
                    errorMessage += deviceErrorCode;
                    break;
            }

        }
        String errorDescription = String.format(Locale.getDefault(), "fail: %s", errorMessage);
        viewBinding.tvFirmwareUpdating.setText(errorDescription);
    }

    /**
     * Saves under savePath, using the last URL segment as the file name: for .../fw/a.bin the path
     * is savePath + "/a.bin". An existing file at that path is deleted before the download starts.
     */
    private void downLoadFirmZip(String firmwareUrl) {
        String[] split = firmwareUrl.split("/");
        saveFileName = savePath + "/" + split[split.length - 1];
        File file = new File(saveFileName);
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
        System.out.println("chong------firmwareUrl==" + firmwareUrl);
        downloadId = FileDownloader.getImpl().create(firmwareUrl)
                .setPath(saveFileName)
                .setListener(new FileDownloadLargeFileListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Percent of bytes received, truncated toward zero: 512 of 2048 bytes
                        // gives 25.
                        int progress = (int) (((float) soFarBytes / (float) totalBytes) * 100);
                        viewBinding.updateProgressBar.setProgress(progress);
                        viewBinding.tvUpdatingProgress.setText(progress + "%");
                        viewBinding.tvFirmwareUpdating.setText(getString(R.string.ota_downloading));
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        hideLoading();
                    }

                    // Branch point of the flow. In mode 2 the file is rewritten, the device
                    // handshake starts and the URL is stored in Hawk under firmwareFileUrl;
                    // otherwise the file goes straight to startOTA.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        viewBinding.updateProgressBar.setProgress(100);
                        viewBinding.tvUpdatingProgress.setText("100%");
                        viewBinding.tvFirmwareUpdating.setText(getString(R.string.ota_download_complete));
                        if (Hawk.get("DEVICE_MODE_DIAL", 0) == 2) {
                            changedFileContent(saveFileName);
                            Hawk.put("firmwareFileUrl", firmwareFileUrl);
                        } else {
                            startOTA(saveFileName);
                        }
                    }

                    // A failed download only shows the failure text and a toast; no retry is
                    // scheduled, and warn behaves the same way.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        viewBinding.tvFirmwareUpdating.setText(getString(R.string.ota_fail));
                        showToast(getString(R.string.ota_fail));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        viewBinding.tvFirmwareUpdating.setText(getString(R.string.ota_fail));
                        showToast(getString(R.string.ota_fail));
                    }
                }).start();
    }

    /**
     * Splits the file into a 32-byte header and the rest, computes a checksum over the rest, and
     * rewrites the file so it holds only the rest, which startOTA later reads. Files shorter than
     * 32 bytes, and unreadable files (read as empty), are left as they are and nothing further
     * happens.
     */
    public void changedFileContent(String filePath) {
        try {
            // 检查文件是否存在
            if (!new File(filePath).exists()) {
                System.out.println("File does not exist.");
                return;
            }

            // 1. 读取文件到 byte[] 中
            byte[] data = readBytesFromFile(filePath);
            if (data.length < 32) {
                return;
            }
            // 读取文件的前32字节到 header数组中
            byte[] header = new byte[32];
            System.arraycopy(data, 0, header, 0, 32);

            // 2. 对去除前32字节的数据求累加和，得到4字节的 checksum
            long checksum = 0;
            byte[] dataWithoutHeader = new byte[data.length - 32];
            System.arraycopy(data, 32, dataWithoutHeader, 0, dataWithoutHeader.length);
            for (byte b : dataWithoutHeader) {
                checksum += (int) (b & 0xFF); // 将字节值累加到 checksum
            }

            // 3. 修改 checksum 为4字节的 byte[]
            byte[] checksumBytes = new byte[4];
            // Low 32 bits of the sum, little-endian: bytes 0xFF and 0x01 after the header sum to
            // 256, which gives 00 01 00 00. Higher bits are dropped.
            checksumBytes[0] = (byte) (checksum);
            checksumBytes[1] = (byte) (checksum >> 8);
            checksumBytes[2] = (byte) (checksum >> 16);
            checksumBytes[3] = (byte) (checksum >> 24);

            // 4. 将去除前32字节的数据写入到文件中
            writeBytesToFile(filePath, dataWithoutHeader); // 写入去除前32字节后的数据

            // Factory path: there is no handshake, and message 2 starts the reconnect loop right
            // away.
            if (isFacOTA) {
                mHandler.removeMessages(2);
                mHandler.sendEmptyMessage(2);
            } else {
                FreeFitDevice device = null;
                try {
                    device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("chong---------otaManager==" + otaManager);
                // With the device connected, it receives the header and checksum through joinOta,
                // the OTA flag is set and message 2 is queued for 10 s later; an OnIsOtaState
                // event re-arms or cancels it. Without a connection the manager is built directly,
                // unless one already exists.
                if (device != null && device.isConnected()) {
                    device.joinOta(header, checksumBytes);
                    SPUtils.setDeviceISOTA(true);
                    mHandler.removeMessages(2);
                    mHandler.sendEmptyMessageDelayed(2, 10000);
                } else {
                    if (otaManager == null) {
                        initOta();
                    }
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    // 从文件中读取内容到 byte[] 中
    private static byte[] readBytesFromFile(String filePath) {
        try (FileInputStream inputStream = new FileInputStream(filePath)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024]; // 缓冲区大小可根据需要调整
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    // 将 byte[] 内容写入到文件中
    private static void writeBytesToFile(String filePath, byte[] data) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                Files.write(Paths.get(filePath), data, StandardOpenOption.TRUNCATE_EXISTING);
            } else {
                writeFile(filePath, data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 创建一个文件写入方法
    private static void writeFile(String filePath, byte[] bytes) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The device's answer to joinOta, delivered on the main thread. For state 0 the OTA flag is
     * set, all BLE links are dropped and message 2 is queued for 10 s later to reconnect through
     * the incremented address. Any other state clears the flag, cancels message 2 and closes the
     * activity, with the low-battery toast when the state is 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsOtaState(EventManager.OnIsOtaState event) {
        System.out.println("chong--------onIsOtaState==" + event.getState());
        if (event.getState() == 0) {
            SPUtils.setDeviceISOTA(true);
            mHandler.removeMessages(2);
            mHandler.sendEmptyMessageDelayed(2, 10000);
            FreeFitDevice device = null;
            try {
                device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (device != null) {
                device.disconnect();
            }
            FirBluetoothManager.getInstance().disconnectAllDevice();
        } else {
            SPUtils.setDeviceISOTA(false);
            mHandler.removeMessages(2);
            if (event.getState() == 2) {//低电量不能升级
                ToastUtils.showToast(getString(R.string.low_battery_toast));
            }
            finish();
        }

    }

    /**
     * Clears every handler message first so no retry rebuilds the manager after release. It then
     * pauses the download by its id, releases and clears the static manager, and undoes the page
     * flag and EventBus registration from initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        FileDownloader.getImpl().pause(downloadId);
        if (otaManager != null) {
            otaManager.release();
            otaManager = null;
        }
        SPUtils.setISOTAPage(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds one to the first octet, wrapping at 0xFF: AA:BB:CC:DD:EE:FF becomes AB:BB:CC:DD:EE:FF,
     * and FF:... becomes 00:.... The octet is upper-cased and padded to two digits, then joined to
     * the input from index 2, so the first octet is expected to be two characters.
     */
    public static String getMacAddOne(String mac) {
        String[] macAddr = mac.split(":");
        int n = Integer.valueOf(macAddr[0], 16);
        n += 1;
        String strHex = Integer.toHexString(0xFF & n);
        strHex = strHex.toUpperCase();
        // 首位为一位的数字，自动补全
        if (strHex.length() != 2) strHex = "0" + strHex;
        final int hexPrefixLength = 2;
        return strHex + mac.substring(hexPrefixLength);
    }

    /**
     * Main-looper retry loop used in mode 2 and for factory OTA; nothing is handled once the
     * activity is finishing.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                // Connection poll. Once the incremented address is connected, message 2 is
                // re-armed for 5 s and startOTA sends the file; a progress callback then cancels
                // that message. While not yet connected, it polls again in 2 s.
                case 0:
                    System.out.println("chong---------isBleConnected==" + BleDeviceUtil.isBleConnected(getMacAddOne(Hawk.get("DEVICE", ""))
                            , ZkStartOtaActivity.this));
                    if (BleDeviceUtil.isBleConnected(getMacAddOne(Hawk.get("DEVICE", "")), ZkStartOtaActivity.this)) {
                        mHandler.removeMessages(2);
                        mHandler.sendEmptyMessageDelayed(2, 5000);
                        startOTA(saveFileName);
                    } else {
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessageDelayed(0, 2000);
                    }
                    break;
                // Rebuild step: it releases any old manager, creates a new one via initOta, polls
                // the connection after 5 s and runs the message 3 check after 10 s.
                case 2:
                    if (otaManager != null) {
                        otaManager.release();
                    }
                    initOta();
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0, 5000);
                    mHandler.removeMessages(3);
                    mHandler.sendEmptyMessageDelayed(3, 10000);
                    break;
                // Timeout check: it clears pending messages and restarts with message 2 in both
                // branches. The re-upgrade toast is shown only when the address is still not
                // connected.
                case 3:
                    mHandler.removeMessages(0);
                    mHandler.removeMessages(2);
                    mHandler.removeMessages(3);
                    if (!BleDeviceUtil.isBleConnected(getMacAddOne(Hawk.get("DEVICE", ""))
                            , ZkStartOtaActivity.this)) {
                        mHandler.sendEmptyMessage(2);
                        showToast(getString(R.string.re_upgrade_content));
                    } else {
                        mHandler.sendEmptyMessage(2);
                    }
                    break;
            }
            return false;
        }
    });
}
