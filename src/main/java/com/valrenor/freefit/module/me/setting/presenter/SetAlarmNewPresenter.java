/*
 * Manages alarm clocks in the local database and pushes a clock list to the connected band. Load,
 * update and remove call the clock manager directly on the caller's thread. syncClock looks up the
 * device by the address stored under "DEVICE" and sends it the list. addAlarm saves one clock
 * inside an Rx stream and only logs the outcome, so the view is not notified.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.module.me.setting.view.SetAlarmNewView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.elvishew.xlog.XLog;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

public class SetAlarmNewPresenter extends BasePresenter<SetAlarmNewView> {
    /**
     * Synchronous database read, so calling it on the main thread blocks that thread for the
     * query.
     */
    public List<FreeFitClockInfo> loadAllFreeFitClockInfo(){
        return DBManager.INSTANCE.getMFreeFitClockInfoManager().loadAll();
    }

    /**
     * Synchronous, and its result is not returned, so callers cannot learn whether the update took
     * effect.
     */
    public void updateFreeFitClockInfo(FreeFitClockInfo clockInfo){
        DBManager.INSTANCE.getMFreeFitClockInfoManager().update(clockInfo);
    }

    /**
     * Deletes only from the local database; the band keeps the clock until syncClock sends a new
     * list.
     */
    public void removeClock(FreeFitClockInfo clockInfo){
        DBManager.INSTANCE.getMFreeFitClockInfoManager().delete(clockInfo);
    }

    /**
     * Sends the whole list in one call, so pass the full current set of clocks and not only the
     * changed one.
     */
    public void syncClock(List<FreeFitClockInfo> list) {
        String address = Hawk.get("DEVICE", "");
        FreeFitDevice mFreeFitDevice = null;
        // Any exception from the lookup, or from the cast, is printed and swallowed;
        // mFreeFitDevice stays null and nothing is sent.
        try {
            mFreeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(address);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mFreeFitDevice != null) {
            mFreeFitDevice.setAlarmClock(list);
        }
    }

    /**
     * The insert's row id decides the result: an id above zero is success. Both outcomes are only
     * logged, and the caller must dispose the returned Disposable.
     */
    public Disposable addAlarm(FreeFitClockInfo clockInfo){
        return Flowable.just(Hawk.get("USER_ID", (long)1))
                .flatMap(new Function<Long, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Long aLong) throws Exception {
                        long id = DBManager.INSTANCE.getMFreeFitClockInfoManager()
                                .abstractDao().insertOrReplace(clockInfo);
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
                        XLog.e("初始化闹钟添加成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        XLog.e("初始化闹钟添加失败");
                    }
                });
    }
}
