/*
 * Loads the locally stored user profile for the sport map screen and hands it to SportMapView. The
 * query runs inside flatMap and picks the row with the highest Id. The caller keeps the returned
 * Disposable.
 */
package com.valrenor.freefit.module.sport.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.sport.view.SportMapView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

public class SportMapPresenter extends BasePresenter<SportMapView> {

    /**
     * 获取当前用户个人信息
     *
     * @return Disposable
     */
    public Disposable getUserInfo() {
        return Flowable.just((long) Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitUserInfo>>() {
                    @Override
                    public Publisher<FreeFitUserInfo> apply(Long aLong) throws Exception {
                        // Rows are sorted by Id descending, so element 0 below is the profile with
                        // the highest id.
                        List<FreeFitUserInfo> freeFitUserInfos = DBManager.INSTANCE.getMFreeFitUserInfoManager().getQueryBuilder().orderDesc(FreeFitUserInfoDao.Properties.Id).list();
                        if (freeFitUserInfos.size() == 0) {
                            // An empty table yields a blank FreeFitUserInfo instead of an error,
                            // so onUserInfoSuccess still fires and the view must handle unset
                            // fields. onUserInfoFail only sees exceptions thrown by the query or
                            // by later stages.
                            return Flowable.just(new FreeFitUserInfo());
                        } else {
                            return Flowable.just(freeFitUserInfos.get(0));
                        }
                    }
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitUserInfo>() {
                    @Override
                    public void accept(FreeFitUserInfo bindDevice) throws Exception {
                        mView.onUserInfoSuccess(bindDevice);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onUserInfoFail(throwable);
                    }
                });
    }

}
