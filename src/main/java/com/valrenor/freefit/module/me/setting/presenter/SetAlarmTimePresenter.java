/*
 * Saves one alarm clock to the local database inside an Rx stream and reports the result to the
 * set-alarm-time view. Unlike the capped variant, it never checks how many clocks exist.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.module.me.setting.view.SetAlarmTimeView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class SetAlarmTimePresenter extends BasePresenter<SetAlarmTimeView> {
    /**
     * Returns the subscription for the caller to dispose; insertOrReplace writes over a row with
     * the same key instead of adding a duplicate.
     */
    public Disposable addAlarm(FreeFitClockInfo clockInfo){
        return Flowable.just(Hawk.get("USER_ID", (long)1))
                .flatMap(new Function<Long, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Long aLong) throws Exception {
                        long id = DBManager.INSTANCE.getMFreeFitClockInfoManager()
                                .abstractDao().insertOrReplace(clockInfo);
                        // The returned row id decides success: an id greater than zero gives true.
                        // Exceptions from the insert go to onAddAlarmError.
                        if(id>0){
                            return Flowable.just(true);
                        }else{
                            return Flowable.just(false);
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        mView.onAddAlarmSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onAddAlarmError(throwable);
                    }
                });
    }
}
