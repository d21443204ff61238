/*
 * Reads and saves the device settings record kept in the local database and reports each outcome
 * to the notice-setting view. Both methods run their database work inside a flatMap, apply the
 * RxSchedulers Flowable helper and the view's lifecycle binding, and then call a success or
 * failure view callback. They return their Disposable rather than registering it, so the caller
 * owns disposal.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.module.me.setting.view.NoticeSettingView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

public class NoticeSettingPresenter extends BasePresenter<NoticeSettingView> {
    /**
     * Whatever boolean insertOrReplace reports becomes the argument of onUpdateSettingSuccess.
     * Only a thrown exception is routed to onUpdateSettingFail.
     */
    public Disposable insertOrReplaceSetting(FreeFitDeviceSettings deviceSettings){
        return Flowable.just(Hawk.get("USER_ID", (long)1))
                .flatMap(new Function<Long, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Long aLong) throws Exception {
                        // The settings object is saved as given; its id is not set here.
                        boolean result = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager()
                                .insertOrReplace(deviceSettings);
                        return Flowable.just(result);
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        mView.onUpdateSettingSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onUpdateSettingFail(throwable);
                    }
                });
    }

    /**
     * Falls back to a new, empty FreeFitDeviceSettings when no row exists, so the view gets an
     * object on the success path even on first use.
     */
    public Disposable getSetting(){
        return Flowable.just(Hawk.get("USER_ID", (long)1))
                .flatMap(new Function<Long, Publisher<FreeFitDeviceSettings>>() {
                    @Override
                    public Publisher<FreeFitDeviceSettings> apply(Long aLong) throws Exception {
                        List<FreeFitDeviceSettings> settings = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager()
                                .getQueryBuilder().list();
                        // With several rows, only the first one returned by the unordered query is
                        // used.
                        if(settings.size()==0){
                            return Flowable.just(new FreeFitDeviceSettings());
                        }
                        return Flowable.just(settings.get(0));
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitDeviceSettings>() {
                    @Override
                    public void accept(FreeFitDeviceSettings settings) throws Exception {
                        mView.onGetSettingSuccess(settings);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onGetSettingFail(throwable);
                    }
                });
    }
}
