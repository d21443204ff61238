/*
 * Reads and configures a watch's health settings through the JL RCSP library's HealthOpImpl, built
 * on the shared WatchManager. Each instance registers an RCSP event listener in its constructor.
 * Whenever the connected device reports changed health settings, that listener hands the new
 * HealthSettingInfo to the callback set with setOnUpdateWatchHealth, if there is one.
 * readHealthData asks the device for settings, either with an attribute mask or with -1.
 * setHealthData pushes new settings and, on success, re-reads only the attribute it changed. The
 * operation callbacks here ignore both outcome values.
 */
package com.valrenor.freefit.device.jl.health;

import android.bluetooth.BluetoothDevice;

import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.model.device.health.IHealthSettingToAttr;

public class WatchHealthUtil {
    private HealthOpImpl healthOp;
    private WatchManager watchManager;



    /**
     * Created on the first getInstance call and returned on every later call. The constructor is
     * public, though, so other instances can exist, and each registers its own listener.
     */
    private static WatchHealthUtil  watchHealthUtil;
    public static WatchHealthUtil getInstance(){
        if(watchHealthUtil == null)
            watchHealthUtil = new WatchHealthUtil();
        return  watchHealthUtil;
    }
    /**
     * Null until setOnUpdateWatchHealth is called. Setting changes that arrive before then are not
     * forwarded anywhere.
     */
    private onUpdateWatchHealth updateWatchHealth;

    public void setOnUpdateWatchHealth(onUpdateWatchHealth updateWatchHealth){
        this.updateWatchHealth = updateWatchHealth;
    }
    public interface  onUpdateWatchHealth{
         void onUpdateHealthData(HealthSettingInfo healthSettingInfo);
    }
    /**
     * healthOp is assigned here and never reassigned, so after construction it is non-null in
     * every method.
     */
    public WatchHealthUtil() {
        watchManager = WatchManager.getInstance();
        healthOp = new HealthOpImpl(watchManager);
        healthOp.getRcspOp().registerOnRcspEventListener(new OnRcspEventListener() {
            @Override
            public void onHealthSettingChange(BluetoothDevice device, HealthSettingInfo healthSettingInfo) {
                // The null check lets the listener run safely before any callback has been set.
                if(updateWatchHealth !=null)
                    updateWatchHealth.onUpdateHealthData(healthSettingInfo);
                //传感器信息
               healthSettingInfo.getSensorInfo();
                //用户信息
               healthSettingInfo.getUserInfo();
                //脱落提醒
               healthSettingInfo.getDisconnectReminder();
                //抬手检测
               healthSettingInfo.getLiftWristDetection();
                //摔倒检测
               healthSettingInfo.getFallDetection();
                //心率测量
               healthSettingInfo.getHeartRateMeasure();
                //睡眠检测
               healthSettingInfo.getSleepDetection();
                //久坐提醒
               healthSettingInfo.getSedentaryReminder();
                //运动心率提醒
                healthSettingInfo.getExerciseHeartRateReminder();
                //自动压力检测
             healthSettingInfo.getAutomaticPressureDetection();

            }
        });
    }


    /**
     * 读取健康设置
     */
    public void readHealthData(){
         // Passes -1 as the attribute mask; in two's complement that value has every bit of the
         // int set.
         if(healthOp !=null)
        healthOp.readHealthSettings(healthOp.getConnectedDevice(), -1, new OnOperationCallback<Boolean>() {
            // Success and failure are both ignored, so the caller gets no signal from this request
            // itself.
            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFailed(BaseError error) {

            }
        });
    }
    /**
     * attr is a bitmask such as the 1 << type value that setHealthData builds.
     */
    public void readHealthData(int attr){
        if(healthOp !=null)
            healthOp.readHealthSettings(healthOp.getConnectedDevice(), attr, new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFailed(BaseError error) {

            }
        });
    }
    /**
     * Returns null when the RCSP op or its device info is missing. The return inside the inner if
     * is reached only when both are present; otherwise control falls through to return null.
     */
    public HealthSettingInfo getWatchSetInfo(){
        if(healthOp !=null)
        if(healthOp.getRcspOp() !=null && healthOp.getRcspOp().getDeviceInfo() != null)
            return healthOp.getRcspOp().getDeviceInfo().getHealthSettingInfo();
         return null;
    }
    /**
     * settings is final because the success callback calls toAttr on it again to work out which
     * attribute to re-read.
     */
    public void setHealthData(final IHealthSettingToAttr settings){
        healthOp.configHealthSettings(healthOp.getConnectedDevice(), settings, new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // re-read only the attribute that was just configured
                int attr = 1 << settings.toAttr().getType();
                // Example: type 3 gives 1 << 3 = 8. Type 7 gives 128 and type 8 gives 256; the
                // mask is kept as an int so these bits are not lost.
                readHealthData(attr);
            }

            // On failure nothing is re-read, and the error is not passed on.
            @Override
            public void onFailed(BaseError error) {

            }
        });
    }


}
