/*
 * Scales a picture to the watch screen, converts it with BmpConvert, copies the result into the
 * watch's FAT file system and sets it as the custom background. Control runs through nested
 * callbacks: conversion finishes, then the file add, then enabling the background, then a fresh
 * read of the current watch info. The caller hears the outcome only through TestSendOk. The cached
 * mWatchInfo is shared by enableCustomBg and restoreCustomBg, and either one replaces it only
 * through isSameWatchInfo.
 */
package com.valrenor.freefit.module.me.view.jl;

import com.valrenor.bluetoothlib.core.jl.util.HealthUtil;
import com.valrenor.freefit.device.jl.bean.WatchInfo;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.ConvertResult;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;
import com.jieli.jl_rcsp.util.JL_Log;

public class JiWatchSendUtil  {

    private  static String TAG="JiWatchSendUtil";

    private WatchManager mWatchManager;
    private WatchInfo mWatchInfo;

    private final BmpConvert mBmpConvert = new BmpConvert();

    /**
     * Holds the listener from the latest enableCustomBg call; the callbacks themselves use the
     * final parameter, not this field.
     */
    private TestSendOk testSendOk;
    public JiWatchSendUtil(){
        this.mWatchManager = WatchManager.getInstance();
    }

    /**
     * 生成设置自定义背景图
     */
    public void enableCustomBg(String path,int screenWidth,int screenHeight,final TestSendOk testSendOk) {

          this.testSendOk=testSendOk;

        // Zero sizes come from getWatchWidth/getWatchHeight when no device is connected; this
        // return, and the two below, end the call without firing onSendOk or onFail.
        if (screenWidth == 0 || screenHeight == 0) {
            return;
        }
//1、调整图片大小并保存为处理好的图片（路径）
        String targetPath = HealthUtil.saveScaleBitmap(path, screenWidth, screenHeight, 100);
        if (targetPath == null) {
            return;
        }
//2、转换格式后保存
        String outPath = getOutPath(targetPath);
        JL_Log.i(TAG, "-enableCustomBg- targetPath = " + targetPath + ", outPath = " + outPath);

        // The anonymous listeners below read this local copy of the manager.
        WatchManager mWatchManager = this.mWatchManager;
        DeviceInfo deviceInfo = mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice());
        if (deviceInfo == null) return;
        //根据设备SDK类型选择图片转换格式
        int format = (deviceInfo.getSdkType() == 9)
                ? 1
                : 0;
        mBmpConvert.bitmapConvert(format, targetPath, outPath, new OnConvertListener() {
            //图片处理开始
            @Override
            public void onStart(String path) {
                JL_Log.d(TAG, "bitmapConvert start path = " + path);
            }

            // This overload is left empty; the boolean overload below carries the result handling.
            @Override
            public void onStop(ConvertResult result, String outputPath) {
            }

            //图片处理完成
            @Override
            public void onStop(boolean result, String output) {
                JL_Log.w(TAG, "bitmapConvert onStop result = " + result + ", output = " + output);
                if (result) {
//3.1 添加文件到文件系统
                    mWatchManager.addFatFile(output, true, new OnFatFileProgressListener() {
                        @Override
                        public void onStart(String path) {
                        }

                        @Override
                        public void onProgress(float progress) {

                        }

                        @Override
                        public void onStop(int code) {
                            // Code 0 reports success before the background is enabled, so a later
                            // failure in enableWatchCustomBg still leaves the caller told
                            // onSendOk.
                            if (code == 0) {
                                if (testSendOk!=null){
                                    testSendOk.onSendOk();
                                }
//3.2文件添加成功，设置文件启用
                                mWatchManager.enableWatchCustomBg(FatUtil.getFatFilePath(output), new OnWatchOpCallback<FatFile>() {
                                    @Override
                                    public void onSuccess(FatFile result) {
                                        mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                                            @Override
                                            public void onSuccess(WatchInfo watchInfo) {
                                                // Refreshes the cache only when a watch info is
                                                // already held and both point to the same watch file
                                                // path.
                                                if(isSameWatchInfo(watchInfo)){
                                                    mWatchInfo = watchInfo;
                                                }
                                            }

                                            @Override
                                            public void onFailed(BaseError error) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(BaseError error) {
                                    }
                                });
                            } else {
                                if (testSendOk!=null){
                                    testSendOk.onFail();
                                }
                            }
                        }
                    });
                } else {
                    // A failed conversion ends the chain here, and nothing is added to the watch.
                    if (testSendOk!=null){
                        testSendOk.onFail();
                    }

                }
            }
        });
    }


    public void restoreCustomBg() {
        // Reads the current watch info only when nothing is cached or the cached info has no
        // custom background path.
        if (mWatchInfo == null || !mWatchInfo.hasCustomBgFatPath()) {
            mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                @Override
                public void onSuccess(WatchInfo watchInfo) {
                    if(isSameWatchInfo(watchInfo)){
                        mWatchInfo = watchInfo;
                        mWatchInfo.hasCustomBgFatPath();
                    }
                }

                @Override
                public void onFailed(BaseError error) {

                }
            });
        }
    }

    /**
     * Returns 0 with no connected device and 240 when the flash response is missing or reports a
     * non-positive width. For example, a response width of 0 yields 240.
     */
    public int getWatchWidth(){
        if(null == mWatchManager.getConnectedDevice())return 0;
        ExternalFlashMsgResponse response = mWatchManager.getExternalFlashMsg(mWatchManager.getConnectedDevice());
        if (response != null && response.getScreenWidth() > 0) {
            return response.getScreenWidth();
        }
        return 240;//默认处理
    }

    /**
     * Mirrors getWatchWidth: 0 with no device, the reported height when it is positive, and
     * otherwise 280.
     */
    public int getWatchHeight(){
    if(null == mWatchManager.getConnectedDevice())return 0;
    ExternalFlashMsgResponse response = mWatchManager.getExternalFlashMsg(mWatchManager.getConnectedDevice());
        if (response != null && response.getScreenHeight() > 0) {
            return response.getScreenHeight();
        }
        return 280;
    }

    /**
     * Releases the converter that this instance holds for its whole lifetime.
     */
    public void destroy(){
        mBmpConvert.release();
    }

    /**
     * A null argument, a null cache or an argument with no watch file all give false.
     */
    private boolean isSameWatchInfo(WatchInfo watchInfo){
        return (watchInfo != null && mWatchInfo != null
                && watchInfo.getWatchFile() != null
                && watchInfo.getWatchFile().getPath().equals(mWatchInfo.getWatchFile().getPath()));
    }

    private String formatSeq(int seq) {
        if (seq < 10) {
            return "00" + seq;
        } else if (seq < 100) {
            return "0" + seq;
        } else {
            return String.valueOf(seq);
        }
    }

    /**
     * Strips from the last ".jpg" onward, so "/sd/bg.jpg" becomes "/sd/bg". The converter writes
     * its output to that extensionless path.
     */
    private String getOutPath(String filePath){
        String optPath;
        if(filePath.contains(".jpg")){
            optPath = filePath.substring(0, filePath.lastIndexOf(".jpg"));
        }else if(filePath.contains("\\.")){
            optPath = filePath.substring(0, filePath.lastIndexOf("."));
        }else{
            optPath = filePath;
        }
        return optPath;
    }

    /**
     * onSendOk fires once the converted file is added with code 0, and onFail fires on a failed
     * conversion or a non-zero add code.
     */
    public interface TestSendOk{
        void onSendOk();
         void onFail();
    }
}
