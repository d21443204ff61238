/*
 * Presenter for LoginPassView that logs in with the login type EMAIL, saves the returned user to
 * the local database, and fetches account info. The login call shows a loading indicator before
 * the request and hides it in both the success handler and the error handler. getAccountInfo shows
 * no indicator. Network calls run through RxSchedulers, are bound to the view's lifecycle, and are
 * registered with addDisposable. saveUserInfo returns its Disposable to the caller and reports the
 * stored flag or the error to the view.
 */
package com.valrenor.freefit.module.me.user.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.login.view.LoginPassView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.utils.RxSchedulers;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class LoginPassPresenter extends BasePresenter<LoginPassView> {

    public void loginByPhone(String phoneNumber, String password, String accountAreaNumber, String guid) {
        // Shown synchronously before the request is subscribed, and hidden again in whichever of
        // the two handlers runs.
        mView.showLoading("");
        addDisposable(App.getInstance().getRepository()
                .loginByPhone(phoneNumber, password, accountAreaNumber, guid, "EMAIL", ""+App.getInstance().getProjectId())
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<LoginResponseBean>>() {
                    @Override
                    public void accept(BaseResult<LoginResponseBean> result) throws Exception {
                        mView.hideLoading();
                        mView.onLoginByPassword(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.onLoginByPasswordFail(throwable);
                    }
                }));
    }

    /**
     * 保存用戶信息
     */
    public Disposable saveUserInfo(FreeFitUserInfo user) {
        // Hawk supplies the stored USER_ID, or 1L if none is stored. The write runs inside flatMap
        // when that value is emitted, and the Boolean from insertOrReplace is what
        // onSaveUserInfoSuccess receives.
        return Flowable.just(Hawk.get("USER_ID", 1l))
                .flatMap(new Function<Long, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Long userId) throws Exception {
                        return Flowable.just(DBManager.INSTANCE.getMFreeFitUserInfoManager().insertOrReplace(user));
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSave) throws Exception {
                        mView.onSaveUserInfoSuccess(isSave);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onSaveUserInfoFail(throwable);
                    }
                });
    }

    /**
     * A result of either status goes to onAccountInfoSuccess, and only thrown errors reach
     * onAccountInfoFail.
     */
    public void getAccountInfo() {
        addDisposable(App.getInstance().getRepository()
                .getAccountInfo()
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
