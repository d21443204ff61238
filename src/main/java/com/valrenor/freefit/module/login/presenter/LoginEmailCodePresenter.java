/*
 * Handles email-code login for LoginEmailCodeView and also stores the user locally and fetches the
 * account profile. Each call takes an observable from the repository, applies the shared scheduler
 * transformer and the view's lifecycle binding, and passes the result or error to a named view
 * callback. saveUserInfo differs from the others by returning its Disposable to the caller instead
 * of registering it with addDisposable.
 */
package com.valrenor.freefit.module.login.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.login.view.LoginEmailCodeView;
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

public class LoginEmailCodePresenter extends BasePresenter<LoginEmailCodeView> {
    /**
     * Reuses the repository's loginByPhone endpoint with the type fixed to EMAIL and reports
     * through onLoginByPassword and onLoginByPasswordFail; the loading indicator is hidden in both
     * consumers.
     */
    public void loginByEmail(String account, String areaCode, String code, String inviteCode) {
        mView.showLoading("");
        addDisposable(App.getInstance().getRepository()
                .loginByPhone(account, areaCode, code, inviteCode, "EMAIL", App.getInstance().getProjectId() + "")
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<LoginResponseBean>>() {
                    // The whole BaseResult is passed on, so the view decides whether the server
                    // accepted the login.
                    @Override
                    public void accept(BaseResult<LoginResponseBean> result) throws Exception {
                        mView.hideLoading();
                        mView.onLoginByPassword(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        mView.onLoginByPasswordFail(e);
                    }
                }));
    }


    /**
     * The USER_ID lookup in Hawk runs at call time, while insertOrReplace runs inside flatMap once
     * the stream is subscribed; the view receives the Boolean that insertOrReplace returns.
     */
    public Disposable saveUserInfo(FreeFitUserInfo userInfo) {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Long aLong) throws Exception {
                        return Flowable.just(DBManager.INSTANCE.getMFreeFitUserInfoManager().insertOrReplace(userInfo));
                    }
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        mView.onSaveUserInfoSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onSaveUserInfoFail(throwable);
                    }
                });
    }

    /**
     * Fetches the account profile without a loading indicator and passes the whole BaseResult to
     * onAccountInfoSuccess, leaving the result check to the view; stream errors go to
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
                    public void accept(Throwable e) throws Exception {
                        mView.onAccountInfoFail(e);
                    }
                }));
    }
}
