/*
 * Adds a new alarm while keeping the stored count within a limit read from Hawk under
 * "clock_number", with a default of 3. It loads the current clocks synchronously, edits that list
 * in memory, then writes the whole list back inside an Rx stream and reports the boolean result or
 * error to the view.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.module.me.setting.view.SetAlarmTimeNewView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

public class SetAlarmTimeNewPresenter extends BasePresenter<SetAlarmTimeNewView> {
    public List<FreeFitClockInfo> loadAllFreeFitClockInfo(){
        return DBManager.INSTANCE.getMFreeFitClockInfoManager().loadAll();
    }

    /**
     * The list is read on the calling thread before the stream starts, so that read is not moved
     * by the RxSchedulers helper.
     */
    public Disposable addAlarm(FreeFitClockInfo clockInfo){
        List<FreeFitClockInfo> clockList = loadAllFreeFitClockInfo();
        // 闹钟数量已满时替换最后一个
        if(clockList.size()>=Hawk.get("clock_number", 3)){
          // At the limit, the last loaded clock is dropped and the new one appended. For example,
          // with 3 stored and a limit of 3, index 2 is removed and the new clock takes its place,
          // so the list still holds 3.
          clockList.remove(clockList.size()-1);
           clockList.add(clockInfo);
        }else{
            clockList.add(clockInfo);
        }
        return Flowable.just(Hawk.get("USER_ID", (long)1))
                .flatMap(new Function<Long, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Long aLong) throws Exception {
                        // The whole edited list is written, including unchanged clocks, and its
                        // boolean result is passed to the view as it is.
                        boolean result = DBManager.INSTANCE.getMFreeFitClockInfoManager()
                                .insertOrReplaceList(clockList);
                        if(result){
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
