/*
 * Lets the user pick and crop a photo, then converts it and installs it on the connected watch as
 * a custom dial background, or deletes a background already installed. The crop size comes from
 * the dial type passed to newInstance. After cropping, the file is renamed and handed to
 * enableCurrentWatch5, which switches the watch to the "/WATCH5" dial and then runs
 * enableCustomBg: scale, BmpConvert conversion, addFatFile transfer, then enableWatchCustomBg.
 * mWatchInfo is the shared state: device callbacks replace it only with a WatchInfo whose watch
 * file path matches, and restoreCustomBg reads its background path. The post*Start and Progress
 * helpers show the loading indicator; the Finish, Fail and End helpers hide it.
 */
package com.valrenor.freefit.module.me.view.jl;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.valrenor.bluetoothlib.core.jl.util.HealthUtil;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.databinding.FragmentCustomWatchBgBinding;
import com.valrenor.freefit.device.jl.bean.WatchInfo;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.module.image.WeChatPresenter;
import com.valrenor.freefit.phone.PhoneHelper;
import com.valrenor.freefit.utils.AppUtils;
import com.valrenor.freefit.utils.ToastUtils;
import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.ConvertResult;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_bt_ota.util.FileUtil;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;
import com.jieli.jl_rcsp.util.JL_Log;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 自定义表盘背景Activity
 */
public class CustomWatchBgActivity extends BaseActivity {
    /**
     * Shared singleton; initView registers mOnWatchCallback on it and destroy removes it again.
     */
    protected final WatchManager mWatchManager = WatchManager.getInstance();
    private FragmentCustomWatchBgBinding viewBinding;
    /**
     * Read from the "wInfo" extra in initView and later swapped only for a WatchInfo with the same
     * watch file path (see isSameWatchInfo).
     */
    public WatchInfo mWatchInfo;
    private ImageView imageView;
    /**
     * Slot number from the "position" extra, used only in the uploaded file name, e.g. 3 gives
     * "bgp_w003.jpg".
     */
    private int sPosition = 0;

    /**
     * Parsed in base 10 from the "dialTYpe" string extra in initView; selects the crop ratio in
     * showChoosePhotoDialog.
     */
    private int dialTYpe = 2;

    private String TAG = "CustomWatchBgActivity";

    /**
     * The extra keys here must match the ones read in initView. dialTYpe goes in as a decimal
     * string because initView parses it with Integer.parseInt, e.g. "11" becomes 0x0b.
     */
    public static void newInstance(Activity activity, WatchInfo WatchInfo, int position, String dialTYpe) {
        Intent intent = new Intent(activity, CustomWatchBgActivity.class);
        intent.putExtra("wInfo", WatchInfo);
        intent.putExtra("position", position);
        intent.putExtra("dialTYpe", dialTYpe);
        activity.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = FragmentCustomWatchBgBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public void initData() {

    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter; all device work goes straight through mWatchManager.
        return null;
    }


    @Override
    public void initView() {
        // Lets the device's current-dial reports update mWatchInfo while this screen is open.
        mWatchManager.registerOnWatchCallback(mOnWatchCallback);
        findViewById(R.id.cl_custom_watch_bg_topbar).setOnClickListener(v -> finish());
        findViewById(R.id.tv_custom_watch_bg_choose).setOnClickListener(view -> {
            showChoosePhotoDialog();
        });
        findViewById(R.id.tv_custom_watch_bg_restore).setOnClickListener(view -> {
            restoreCustomBg();
        });

        imageView = findViewById(R.id.iv_custom_watch_bg_img);
        Intent intent = getIntent();
        mWatchInfo = intent.getParcelableExtra("wInfo");
        sPosition = intent.getIntExtra("position", 0);
        // Integer.parseInt throws NumberFormatException when the extra is null or not a decimal
        // number.
        dialTYpe = Integer.parseInt(intent.getStringExtra("dialTYpe"));

        JL_Log.d(TAG, " initView mWatchInfo = " + mWatchInfo.toString() + "--dialTYpe:" + dialTYpe + "、、、：" + Integer.toHexString(dialTYpe));
    }

    /**
     * Makes "/WATCH5" the current dial and installs the background only once the device confirms.
     * w and h are the crop size, passed on as fallbacks when the device reports no screen size.
     * onFailed does nothing, so on failure the flow stops before any loading indicator appears.
     */
    public void enableCurrentWatch5(String path, int w, int h) {
        mWatchManager.enableCurrentWatchAndRefreshList("/WATCH5", new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile fatFile) {
                enableCustomBg(path, getWatchWidth(w), getWatchHeight(h));
            }

            @Override
            public void onFailed(BaseError error) {
            }
        });


    }

    /**
     * 选择照片
     */
    private void showChoosePhotoDialog() {
        // Clears the previous preview before a new pick.
        imageView.setImageResource(0x0000000);
        int x = 240;
        int y = 240;

        // 按表盘类型确定裁剪比例，未知类型为0
        switch (dialTYpe) {
            case 0x01:
                x = 240;
                y = 240;
                break;
            case 0x02:
                x = 240;
                y = 280;
                break;
            case 0x03:
                x = 360;
                y = 360;
                break;
            case 0x04:
                x = 450;
                y = 450;
                break;
            case 0x0b:
                x = 240;
                y = 283;
                break;
            case 0x0c:
                x = 240;
                y = 284;
                break;
            case 0x0d:
                x = 240;
                y = 286;
                break;
            case 0x0e:
                x = 240;
                y = 296;
                break;
            case 0x0f:
                x = 320;
                y = 390;
                break;
            case 0x10:
                x = 320;
                y = 358;
                break;
            default:
                x = 0;
                y = 0;
                break;
        }
        // The listener needs effectively final copies. Example: dial type 0x02 crops at 240:280
        // and passes 240 and 280 on as fallback width and height. An unknown type passes 0 and 0,
        // so if the device also reports no screen size, enableCustomBg rejects the image with code
        // 4097.
        int finalX = x;
        int finalY = y;
        // setMaxCount(1) limits the result to one image, which is why only items.get(0) is read.
        // GIFs are filtered out and the crop is not saved to DCIM.
        ImagePicker.withMulti(new WeChatPresenter()) //指定presenter
                .setCropRatio(x, y)
                .setMaxCount(1) //设置选择的最大数
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF) //自定义过滤类型
                .cropSaveInDCIM(false)
                .cropStyle(1)
                .cropGapBackgroundColor(Color.TRANSPARENT)
                .showCamera(true) //展示相机入口
                .setPreview(true) //是否可以预览
                .setPreviewVideo(false) //是否可以预览视频
                .setVideoSinglePick(true) //视频只能单选
                .setSinglePickImageOrVideoType(true) //视频图片单独选
                .setSinglePickWithAutoComplete(false)
                .setOriginal(false)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setMaxVideoDuration(20 * 60 * 1000) //视频可选长度,单位ms
                .setMinVideoDuration(60 * 1000) //视频可选长度,单位ms
                .crop(this, new OnImagePickCompleteListener() { //设置回调
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Three guards run in order before anything is shown or sent. A battery
                        // reading below 20 shows a toast, AppUtils.checked returning false returns
                        // without a toast, and the Alipay-page flag shows a toast.
                        if (SPUtils.getBattery() < 20) {
                            ToastUtils.showToast(getString(R.string.low_battery_toast));
                            return;
                        }
                        if (!AppUtils.checked(CustomWatchBgActivity.this)) {
                            return;
                        }
                        if (SPUtils.getOnAlipayPage()) {
                            ToastUtils.showToast(getString(R.string.not_allowed_alipay));
                            return;
                        }
                        //处理选择完成后的数据
                        String path = items.get(0).getCropUrl();
                        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
                        // Example: sPosition 3 and a crop file "/d/c.jpg" give
                        // "/d/bgp_w003.jpg.jpg", because chageFileName keeps the original
                        // extension after the new name.
                        String name = "bgp_w00" + sPosition + ".jpg";
                        String pathNew = chageFileName(path, name);
                        enableCurrentWatch5(pathNew, finalX, finalY);
                    }
                });

    }


    /**
     * 修改文件名
     *
     * @param path     原文件路径
     * @param fileName 新文件名
     * @return 新文件路径
     */

    public String chageFileName(String path, String fileName) {
        File file = new File(path);//文件路径（路径+文件名）
        // Joins the directory of path (up to and including the last "/"), fileName, and the
        // original extension from the last ".". For example, "/a/x.png" with "n.jpg" becomes
        // "/a/n.jpg.png". A path without "." makes substring throw
        // StringIndexOutOfBoundsException.
        String newPath = path.substring(0, path.lastIndexOf("/") + 1) + fileName + path.substring(path.lastIndexOf("."), path.length());
        File newFile = new File(newPath);
        // The caller gets newPath regardless of the boolean renameTo returns.
        file.renameTo(newFile);//执行重命名
        file.getPath();
        return newPath;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy();
    }

    @Override
    public void destroy() {
        mWatchManager.unregisterOnWatchCallback(mOnWatchCallback);
        // Releases the single converter this screen owns; enableCustomBg must not run after this.
        mBmpConvert.release();
    }

    private final BmpConvert mBmpConvert = new BmpConvert();
    /**
     * Keeps mWatchInfo current when the device reports a change of dial, but only when the
     * reported dial has the same file path as the one on this screen.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {

        @Override
        public void onCurrentWatchInfo(BluetoothDevice device, String cpath) {
            // A null lookup result fails isSameWatchInfo, so mWatchInfo is kept.
            WatchInfo watchInfo = mWatchManager.getWatchInfoByPath(cpath);
            if (isSameWatchInfo(watchInfo)) {
                mWatchInfo = watchInfo;
            }
        }

    };

    /**
     * 是否处于通话状态
     */
    public boolean isCallWorkState() {
        return PhoneHelper.getInstance(this).isCallWorking();
    }


    /**
     * 设置自定义表盘
     *
     * @param bgSrcPath :自定义背景源文件
     * @param width     :设备表盘宽度
     * @param height    :设备表盘高度
     */
    public void enableCustomBg(String bgSrcPath, int width, int height) {
        // Width or height is 0 when no device is connected (getWatchWidth and getWatchHeight
        // return 0) or when both the device and the crop fallback give 0.
        if (width == 0 || height == 0) {
            postCustomBgFail(4097, FatUtil.getFatFsErrorCodeMsg(4097));
            return;
        }
        final String path = bgSrcPath;
        // Scales the source to the screen size with quality 100; a null path is reported with code
        // 5 and stops the flow.
        String targetPath = HealthUtil.saveScaleBitmap(bgSrcPath, width, height, 100);
        if (targetPath == null) {
            postCustomBgFail(5, FatUtil.getFatFsErrorCodeMsg(5));
            return;
        }
        // Example: "/d/bg_scaled.jpg" becomes "/d/bg_scaled", which the converter receives as its
        // output path.
        String outPath = getOutPath(targetPath);
        JL_Log.i(TAG, "-enableCustomBg- targetPath = " + targetPath + ", outPath = " + outPath);

        // Checked after scaling, so a missing device info still stops the flow here with code 3
        // before any conversion.
        DeviceInfo deviceInfo = mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice());
        if (deviceInfo == null) {
            postCustomBgFail(3, "can not read device sdk type");
            return;
        }
        // SDK type 9 selects converter input format 1; any other type selects format 0.
        int inFormat = (deviceInfo.getSdkType() == 9 ? 1 : 0);
        mBmpConvert.bitmapConvert(inFormat, targetPath, outPath, new OnConvertListener() {
            @Override
            public void onStart(String inPath) {
                JL_Log.d(TAG, "bitmapConvert start path = " + inPath);
                // Opens the loading indicator that stays up through conversion and transfer.
                postCustomBgStart(inPath);
            }

            @Override
            public void onStop(boolean result, String output) {
                JL_Log.w(TAG, "bitmapConvert onStop result = " + result + ", output = " + output);
                if (result) {
                    // The converter's output path is what gets transferred, and its FAT path is
                    // used later to enable it.
                    mWatchManager.addFatFile(output, true, new OnFatFileProgressListener() {
                        @Override
                        public void onStart(String outputPath) {
                            JL_Log.w(TAG, "addFatFile onStart filePath= " + outputPath);
                        }

                        @Override
                        public void onProgress(float progress) {
                            JL_Log.w(TAG, "addFatFile onProgress progress= " + progress);
                            if (progress >= 100) {
                                progress = 99.9f; // 整个流程没有结束前进度不能为100
                            }
                            // Each progress update calls showLoading again with the same text.
                            postCustomBgProgress(progress);
                        }

                        @Override
                        public void onStop(int result) {
                            JL_Log.w(TAG, "addFatFile onStop result= " + (result == 0) + "--result: " + result);
                            if (result == 0) {
                                // Deletes the renamed crop (path, not the scaled copy) as soon as
                                // the transfer succeeds, before the dial is enabled.
                                FileUtil.deleteFile(new File(path));
                                // postCustomBgFinish is called only on this success path; transfer
                                // and enable failures go to postCustomBgFail, which also hides the
                                // loading indicator.
                                mWatchManager.enableWatchCustomBg(FatUtil.getFatFilePath(output), new OnWatchOpCallback<FatFile>() {
                                    @Override
                                    public void onSuccess(FatFile file) {
                                        postCustomBgFinish();
                                        // Refreshes the current dial after the background is
                                        // enabled. mWatchInfo is replaced only when the path still
                                        // matches; a failed query leaves it as it was.
                                        mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                                            @Override
                                            public void onSuccess(WatchInfo watchInfo) {
                                                JL_Log.d(TAG, "bitmapConvert start path = " + watchInfo.toString());
                                                if (isSameWatchInfo(watchInfo)) {
                                                    mWatchInfo = watchInfo;
                                                    JL_Log.d(TAG, "bitmapConvert start path = isSameWatchInfo");
                                                } else {
                                                    JL_Log.d(TAG, "bitmapConvert start path = isSameWatchInfo  true  ");
                                                }
                                            }

                                            @Override
                                            public void onFailed(BaseError error) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(BaseError error) {
                                        postCustomBgFail(error.getSubCode(), error.getMessage());
                                    }
                                });
                            } else {
                                // Passes a non-zero transfer result on as the error code, together
                                // with its FatUtil message.
                                postCustomBgFail(result, FatUtil.getFatFsErrorCodeMsg(result));
                            }
                        }
                    });
                } else {
                    // Conversion failure uses code 3, the same code as missing device info; only
                    // the message differs.
                    postCustomBgFail(3, "Image conversion failed.");
                }
            }


            @Override
            public void onStop(ConvertResult convertResult, String s) {

            }
        });
    }

    /**
     * 还原自定义背景
     */
    public void restoreCustomBg() {
        // Deletes at once when the known WatchInfo already names a background; otherwise it asks
        // the device for the current dial. If the refreshed dial differs from mWatchInfo or still
        // has no background, nothing is deleted and no loading indicator is shown.
        if (!mWatchInfo.hasCustomBgFatPath()) { //自定义背景路径不存在
            // 重新获取表盘信息
            mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                @Override
                public void onSuccess(WatchInfo watchInfo) {
                    if (isSameWatchInfo(watchInfo)) {
                        mWatchInfo = watchInfo;
                        if (mWatchInfo.hasCustomBgFatPath()) { //重新判断自定义背景文件
                            deleteCustomBg(mWatchInfo.getCustomBgFatPath());
                        }
                    }
                }

                @Override
                public void onFailed(BaseError error) {
                    // A failed query ends with code 12288, which only hides the loading indicator.
                    postDeleteCustomBgEnd(12288);
                }
            });
        } else {
            deleteCustomBg(mWatchInfo.getCustomBgFatPath()); //存在
        }
    }


    /**
     * 获取当前连接的设备的表盘宽度
     *
     * @param defValue 默认值
     * @return 设备表盘宽度
     */
    public int getWatchWidth(int defValue) {
        // Returns 0 rather than defValue when no device is connected, which makes enableCustomBg
        // fail with code 4097. With a device, defValue is used when the flash info is null or
        // reports a width of 0 or less: no reported width and defValue 240 gives 240.
        BluetoothDevice device = mWatchManager.getConnectedDevice();
        if (device == null) return 0;
        ExternalFlashMsgResponse res = mWatchManager.getExternalFlashMsg(device);
        return res != null && res.getScreenWidth() > 0 ? res.getScreenWidth() : defValue;
    }

    /**
     * 获取当前连接的设备的表盘高度
     *
     * @param defValue 默认值
     * @return 设备表盘高度
     */
    public int getWatchHeight(int defValue) {
        // Same rules as getWatchWidth, applied to the screen height.
        BluetoothDevice device = mWatchManager.getConnectedDevice();
        if (device == null) return 0;
        ExternalFlashMsgResponse res = mWatchManager.getExternalFlashMsg(device);
        return res != null && res.getScreenHeight() > 0 ? res.getScreenHeight() : defValue;
    }

    /**
     * 删除自定义表盘背景
     *
     * @param filePath 文件路径
     */
    private void deleteCustomBg(String filePath) {
        // On a successful delete, re-reads the watch file list so that mWatchInfo reflects the
        // removed background before the end helper hides the loading indicator.
        mWatchManager.deleteWatchFile(filePath, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                postDeleteCustomBgStart(filePath);
            }

            @Override
            public void onProgress(float progress) {
                postDeleteCustomBgProgress(progress);
            }

            @Override
            public void onStop(int result) {
                if (result == 0) {
                    mWatchManager.updateWatchFileListByDevice(new OnWatchOpCallback<ArrayList<WatchInfo>>() {
                        @Override
                        public void onSuccess(ArrayList<WatchInfo> watchInfos) {
                            // Looks the dial up again by its watch file in the refreshed list. A
                            // different or null result leaves mWatchInfo unchanged but still ends
                            // with code 0.
                            WatchInfo watchInfo = mWatchManager.getWatchInfoByFatFile(mWatchInfo.getWatchFile());
                            if (isSameWatchInfo(watchInfo)) {
                                mWatchInfo = watchInfo;
                            }
                            postDeleteCustomBgEnd(0);
                        }

                        @Override
                        public void onFailed(BaseError error) {
                            postDeleteCustomBgEnd(12288);
                        }
                    });
                } else {
                    // A non-zero delete result goes straight to postDeleteCustomBgEnd.
                    postDeleteCustomBgEnd(result);
                }
            }
        });
    }

    /**
     * Two WatchInfos match when their watch file paths are equal. A null watchInfo, a null
     * mWatchInfo or a null watch file in watchInfo gives false.
     */
    private boolean isSameWatchInfo(WatchInfo watchInfo) {
        return watchInfo != null && mWatchInfo != null
                && watchInfo.getWatchFile() != null
                            && watchInfo.getWatchFile().getPath().equals(mWatchInfo.getWatchFile().getPath());
    }

    private String formatSeq(int seq) {
        // Pads to three digits: 7 gives "007", 42 gives "042", and 100 or more stays as is.
        return (seq < 10 ? "00" + seq : (seq < 100 ? "0" + seq : String.valueOf(seq)));
    }

    private String getOutPath(String path) {
        String outPath = path;
        // A path containing ".jpg" is cut at its last ".jpg", e.g. "/d/a.jpg" gives "/d/a".
        if (path.contains(".jpg")) {
            outPath = path.substring(0, path.lastIndexOf(".jpg"));
        } else if (path.contains("\\.")) {
            outPath = path.substring(0, path.lastIndexOf("."));
        }
        return outPath;
    }

    private void postCustomBgStart(String filePath) {
        // Shows or refreshes the loading dialog; the Finish and Fail helpers hide it.
        showLoading(this.getString(R.string.sync_data_wait_a_moment));
        CustomBgStatus status = new CustomBgStatus();
        status.setStatus(CustomBgStatus.STATUS_START);
        status.setFilePath(FatUtil.getFatFilePath(filePath));

    }

    private void postCustomBgProgress(float progress) {
        showLoading(this.getString(R.string.sync_data_wait_a_moment));
        CustomBgStatus status = new CustomBgStatus();
        status.setStatus(CustomBgStatus.STATUS_PROGRESS);
        status.setProgress(progress);
    }

    private void postCustomBgFinish() {
        hideLoading();
        CustomBgStatus status = new CustomBgStatus();
        status.setStatus(CustomBgStatus.STATUS_END);
        status.setResult(true);
    }

    private void postCustomBgFail(int code, String message) {
        // Hides the loading indicator, then records the failure code and message in a
        // CustomBgStatus.
        hideLoading();
        CustomBgStatus status = new CustomBgStatus();
        status.setStatus(CustomBgStatus.STATUS_END);
        status.setResult(false);
        status.setCode(code);
        status.setMessage(message);

    }

    private void postDeleteCustomBgStart(String filePath) {
        showLoading(this.getString(R.string.sync_data_wait_a_moment));
    }

    /**
     * A delete shows no progress beyond the loading indicator opened by postDeleteCustomBgStart.
     */
    private void postDeleteCustomBgProgress(float progress){

    }

    private void postDeleteCustomBgEnd(int code){
        // Every end code, 0 or an error, just hides the loading indicator.
        hideLoading();
    }

    /**
     * One step of the install flow. status is STATUS_START, STATUS_PROGRESS or STATUS_END; at
     * STATUS_END, result tells whether it succeeded, and code and message describe a failure.
     */
    public static class CustomBgStatus {
        public static final int STATUS_START = 1;
        public static final int STATUS_PROGRESS = 2;
        /**
         * STATUS_END is 0, the int default, so a newly created instance already reads as ended.
         */
        public static final int STATUS_END = 0;
        private int status;
        private float progress;
        private boolean result;
        private int code;
        private String message;
        private String filePath;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public float getProgress() {
            return progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public String toString() {
            // Single-line dump of every field, for logging.
            return "CustomBgStatus{" +
                    "status=" + status +
                    ", progress=" + progress +
                    ", result=" + result +
                    ", code=" + code +
                    ", message='" + message + '\'' +
                    ", filePath='" + filePath + '\'' +
                    '}';
        }
    }

}
