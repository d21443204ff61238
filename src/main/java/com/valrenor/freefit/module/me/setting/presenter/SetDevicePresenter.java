/*
 * Reads and writes the single device-settings record in the local database and posts device
 * settings to the server through the repository. getDeviceSetting and updateDeviceSetting both end
 * in the same view callbacks, onDeviceSetting and onDeviceSettingFail, so the view handles a fresh
 * load and a save the same way. Those two return their Disposable to the caller, while facility
 * registers its Disposable with addDisposable. The local methods run inside a flatMap under the
 * RxSchedulers helper and the view's lifecycle binding.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.module.me.setting.view.SetDeviceView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.request.FacilityRequestBean;
import com.valrenor.freefit.utils.RxSchedulers;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

public class SetDevicePresenter extends BasePresenter<SetDeviceView> {
    /**
     * Returns the first stored row, or a new empty FreeFitDeviceSettings when the table is empty,
     * so first use still reaches onDeviceSetting.
     */
    public Disposable getDeviceSetting(){
        return Flowable.just(Hawk.get("USER_ID", (long)1))
                .flatMap(new Function<Long, Publisher<FreeFitDeviceSettings>>() {
                    @Override
                    public Publisher<FreeFitDeviceSettings> apply(Long aLong) throws Exception {
                        // loadAll with no ordering; with more than one row, only element 0 is
                        // used.
                        List<FreeFitDeviceSettings> list = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().loadAll();
                        if(list.size()==0){
                            return Flowable.just(new FreeFitDeviceSettings());
                        }else{
                            return Flowable.just(list.get(0));
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitDeviceSettings>() {
                    @Override
                    public void accept(FreeFitDeviceSettings result) throws Exception {
                        mView.onDeviceSetting(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDeviceSettingFail(throwable);
                    }
                });
    }

    /**
     * Saves the settings and then echoes the same object back to the view, so the screen shows
     * what was written rather than a fresh read.
     */
    public Disposable updateDeviceSetting(FreeFitDeviceSettings deviceSettings){
        return Flowable.just(Hawk.get("USER_ID", (long)1))
                .flatMap(new Function<Long, Publisher<FreeFitDeviceSettings>>() {
                    @Override
                    public Publisher<FreeFitDeviceSettings> apply(Long aLong) throws Exception {
                        // Fixing the id at 1 makes every save overwrite one row, which keeps
                        // getDeviceSetting's element 0 equal to the latest save.
                        deviceSettings.setId(1L);
                        DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().insertOrReplace(deviceSettings);
                        // This is the caller's own instance, now carrying id 1, not a copy read
                        // back from the database.
                        return Flowable.just(deviceSettings);
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitDeviceSettings>() {
                    @Override
                    public void accept(FreeFitDeviceSettings result) throws Exception {
                        mView.onDeviceSetting(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDeviceSettingFail(throwable);
                    }
                });
    }

    /**
     * 设备设置
     */
    public void facility(FacilityRequestBean requestBody) {
        // onFacility takes no arguments, so any emitted response counts as completion; only stream
        // errors reach onFacilityFail.
        addDisposable(App.getInstance().getRepository()
                .facility(requestBody)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Exception {
                        // 请求成功
                        mView.onFacility();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 请求失败
                        mView.onFacilityFail(throwable);
                    }
                }));
    }
}
