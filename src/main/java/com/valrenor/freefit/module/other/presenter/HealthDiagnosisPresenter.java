/*
 * Presenter for the health-diagnosis screen. getUserInfo loads a stored user profile from the
 * local database off the main thread and hands it to the view. uploadMacInfo sends a request
 * through the app repository. Both chains pass through RxSchedulers and mView.bindToLifecycle(),
 * so a view must be attached before either is called.
 */
package com.valrenor.freefit.module.other.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.other.view.HealthDiagnosisView;
import com.valrenor.freefit.net.bean.request.UploadMacRequest;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class HealthDiagnosisPresenter extends BasePresenter<HealthDiagnosisView> {

    /**
     * The caller owns the returned Disposable, because unlike uploadMacInfo this chain is not
     * registered with addDisposable.
     */
    public Disposable getUserInfo(){
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Flowable<FreeFitUserInfo>>) aLong -> {
                    // Sorting by Id descending makes index 0 the row with the highest id.
                    List<FreeFitUserInfo> freeFitUserInfoList = DBManager.INSTANCE.getMFreeFitUserInfoManager()
                            .getQueryBuilder()
                            .orderDesc(FreeFitUserInfoDao.Properties.Id)
                            .list();
                    // An empty table yields a default-constructed FreeFitUserInfo, so the view
                    // receives onUserInfoSuccess, not onUserInfoFail.
                    if (freeFitUserInfoList.size() == 0) {
                        return Flowable.just(new FreeFitUserInfo());
                    } else {
                        return Flowable.just(freeFitUserInfoList.get(0));
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitUserInfo ->{
                    mView.onUserInfoSuccess(freeFitUserInfo);
                },throwable -> {
                    mView.onUserInfoFail(throwable);
                });
    }

    public void uploadMacInfo(UploadMacRequest uploadMacRequest){
        // Both subscriber lambdas are empty, so the server result and any error are dropped once
        // the request finishes.
        addDisposable(App.getInstance().getRepository().uploadMacInfo(uploadMacRequest)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(baseResult -> {

                },throwable -> {

                }));
    }

}
