/*
 * Handles the device settings record for a reminder view. getDeviceSetting reads the stored
 * settings through the shared scheduler and lifecycle transformers and hands them to the view.
 * switchDeviceLongSit sends a settings object to the Bluetooth device selected by the DEVICE
 * string and then saves it. Reads use only the first stored row.
 */
package com.valrenor.freefit.module.health.presenter;

import android.util.Log;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.module.health.view.HealthReminderView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.reactivestreams.Publisher;

public class HealthReminderPresenter extends BasePresenter<HealthReminderView> {

    /**
     * 从数据库读取设备设置，没有时返回默认设置
     */
    public Disposable getDeviceSetting() {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitDeviceSettings>>() {
                    @Override
                    public Publisher<FreeFitDeviceSettings> apply(Long aLong) throws Exception {
                        List<FreeFitDeviceSettings> list = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().loadAll();
                       // With no stored row, a new FreeFitDeviceSettings is emitted instead of an
                       // error, so the view gets onDeviceSettingSuccess unless the load itself
                       // fails. Whatever values that object holds come from its constructor.
                       if (list.size() == 0){
                           return Flowable.just(new FreeFitDeviceSettings());
                       }
                        return Flowable.just(list.get(0));
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitDeviceSettings>() {
                    @Override
                    public void accept(FreeFitDeviceSettings freeFitDeviceSettings) throws Exception {
                        mView.onDeviceSettingSuccess(freeFitDeviceSettings,true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDeviceSettingFail(throwable);
                    }
                });
    }

    /**
     * 把FreeFitDeviceSettings设置到设备，并保存到数据库
     */
    public void switchDeviceLongSit(FreeFitDeviceSettings freeFitDeviceSettings){
        FreeFitDevice device = null;
        try {
            // The string stored under DEVICE in Hawk selects the device. Any lookup or cast
            // failure is only printed and leaves device null.
            device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice((String) Hawk.get("DEVICE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a device, nothing is sent and nothing is saved, so this method stores settings
        // only after configDeviceSettings has been called with them.
        if (device != null){
            device.configDeviceSettings(freeFitDeviceSettings);
            AbstractDao<FreeFitDeviceSettings, Long> dao  = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().abstractDao();
            // insertOrReplace overwrites the row with the same key, or adds a row when the key is
            // unset or unmatched. The loop after it only logs every stored row.
            dao.insertOrReplace(freeFitDeviceSettings);
            for (FreeFitDeviceSettings c : dao.loadAll()) {
                Log.e("freeFitDeviceSetting", c.toString());
            }
        }
    }
}
