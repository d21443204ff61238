/*
 * Sends an account change to the repository and reports the outcome to ConfigView. The request
 * runs through the shared scheduler transformer and is bound to the view's lifecycle. Its
 * subscription is handed to addDisposable.
 */
package com.valrenor.freefit.module.login.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.login.view.ConfigView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.request.ModifyAccountRequest;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public class ConfigPresenter extends BasePresenter<ConfigView> {

    public void modifyAccountInfo(ModifyAccountRequest request) {
        addDisposable(App.getInstance().getRepository().modifyAccountInfo(request)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<UserBaseInfo>>() {
                    // The whole BaseResult is delivered, so the view must check the server's
                    // answer itself; errors raised by the stream go to onModifyAccountInfoFail
                    // instead.
                    @Override
                    public void accept(BaseResult<UserBaseInfo> result) throws Exception {
                        mView.onModifyAccountInfoSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onModifyAccountInfoFail(e);
                    }
                }));
    }
}
