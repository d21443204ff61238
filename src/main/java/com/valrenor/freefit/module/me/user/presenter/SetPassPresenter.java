/*
 * Sends a new user's password setting and reloads account info, forwarding each BaseResult or
 * error to the matching SetPassView callback. Both calls go through the app repository, apply the
 * RxSchedulers transformer and the view's lifecycle binding, and register their subscription with
 * addDisposable. Neither returns a handle to cancel, and mView must be set before either call.
 */
package com.valrenor.freefit.module.me.user.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.me.user.view.SetPassView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.NewUserSettingBean;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public class SetPassPresenter extends BasePresenter<SetPassView> {

    /**
     * The password is passed to the repository as given, and the whole BaseResult, not only its
     * data, goes to onNewUserSettingSuccess, so the view checks the result itself.
     */
    public void newUserSetting(String pass){
        addDisposable(App.getInstance().getRepository().newUserSetting(pass)
                .compose(RxSchedulers.<BaseResult<NewUserSettingBean>>rxSchedulerObservableHelper())
                .compose(mView.<BaseResult<NewUserSettingBean>>bindToLifecycle())
                .subscribe(new Consumer<BaseResult<NewUserSettingBean>>() {
                    @Override
                    public void accept(BaseResult<NewUserSettingBean> result) throws Exception {
                        mView.onNewUserSettingSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onNewUserSettingFail(throwable);
                    }
                })
        );
    }

    /**
     * Makes the same request as MePresenter.getAccountInfo, but here a failure reaches
     * onAccountInfoFail instead of ending with no view callback.
     */
    public void getAccountInfo() {
        addDisposable(App.getInstance().getRepository().getAccountInfo()
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<UserBaseInfo>>() {
                    @Override
                    public void accept(BaseResult<UserBaseInfo> result) throws Exception {
                        mView.onAccountInfoSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onAccountInfoFail(throwable);
                    }
                }));
    }

}
