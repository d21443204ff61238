/*
 * Drives the code-request and login steps for InputCodeView. Each network call takes an observable
 * from the repository, applies the shared scheduler transformer and the view's lifecycle binding,
 * then passes success or error to a matching view callback. The login-style calls wrap this in
 * showLoading and hideLoading. saveUserInfo writes the user to the local database and returns its
 * subscription to the caller instead of passing it to addDisposable.
 */
package com.valrenor.freefit.module.login.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.login.view.InputCodeView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.request.LoginThirdBindingRequest;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.freefit.utils.Utils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class InputCodePresenter extends BasePresenter<InputCodeView> {


    /**
     * The channel comes from the account text: an address that Utils.isEmail accepts is sent as
     * EMAIL and anything else as PHONE, while type is passed through unchanged.
     */
    public void getCode(String account, String type) {
        addDisposable(App.getInstance().getRepository()
                .getCode(account, Utils.isEmail(account) ? "EMAIL" : "PHONE", type)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Exception {
                        mView.onGetCodeSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onGetCodeFail(e);
                    }
                }));
    }

    /**
     * showLoading runs before the request, and hideLoading runs in both the success and the error
     * consumer, so the indicator is cleared however the call ends.
     */
    public void loginByPhone(String account, String areaCode, String code, String inviteCode, String type) {
        mView.showLoading("");
        // The numeric project id is sent as text along with the login fields.
        addDisposable(App.getInstance().getRepository()
                .loginByPhone(account, areaCode, code, inviteCode, type, App.getInstance().getProjectId() + "")
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<LoginResponseBean>>() {
                    @Override
                    public void accept(BaseResult<LoginResponseBean> result) throws Exception {
                        mView.hideLoading();
                        mView.onLoginByCode(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        mView.onLoginByCodeFail(e);
                    }
                }));
    }

    /**
     * Builds a LoginThirdBindingRequest from the third-party profile and reports through the same
     * onLoginByCode and onLoginByCodeFail callbacks as loginByPhone, so the view handles both
     * kinds of login on one path.
     */
    public void thirdBinding(String openId, String nickName, String avatarUrl, String thirdChannel) {
        mView.showLoading("");
        addDisposable(App.getInstance().getRepository()
                .thirdBinding(new LoginThirdBindingRequest(openId, nickName, avatarUrl, thirdChannel, App.getInstance().getProjectId() + ""))
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<LoginResponseBean>>() {
                    @Override
                    public void accept(BaseResult<LoginResponseBean> result) throws Exception {
                        mView.hideLoading();
                        mView.onLoginByCode(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        mView.onLoginByCodeFail(e);
                    }
                }));
    }

    /**
     * Hawk.get is read when this method is called, but the database insert happens inside flatMap,
     * so it runs only once the stream is subscribed, on the thread the flowable scheduler
     * transformer assigns. The caller owns the returned Disposable, because it is not passed to
     * addDisposable.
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
                    // Receives the Boolean that insertOrReplace returned.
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
}
