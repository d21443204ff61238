/*
 * Asks the app repository for the newest firmware matching the given hardware and software
 * versions and hands the result, or the error, to the view.
 */
package com.valrenor.freefit.module.me.view.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.me.view.JiLieView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo;
import com.valrenor.freefit.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public class JiLiePresenter extends BasePresenter<JiLieView>{

    public void getNewFirmwareVersion(String currHardVersion,String currSoftVersion){
        // The request is scheduled through the shared RxSchedulers helper and bound to the view's
        // lifecycle. Its disposable is registered with the presenter so it can be cleared.
        addDisposable(App.getInstance().getRepository().getNewFirmwareVersion(currHardVersion,currSoftVersion)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<FirmwareVersionInfo>>() {
                               @Override
                               public void accept(BaseResult<FirmwareVersionInfo> result) throws Exception {
                                   // Only the success path hides the loading indicator, so the
                                   // view's failure handler must hide it if needed.
                                   mView.hideLoading();
                                   mView.onGetNewFirmwareVersionSuccess(result);

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.onGetNewFirmwareVersionFail(throwable);
                               }
                           }
                ));
    }


}
