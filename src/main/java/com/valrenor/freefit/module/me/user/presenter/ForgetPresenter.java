/*
 * Drives the forgotten-password flow for ForgetView: requesting an SMS code, resetting the
 * password with that code, logging in by phone, and storing the user locally. Each network method
 * follows the same chain. It makes a repository call, applies the RxSchedulers thread helper and
 * then the view's lifecycle binding. A subscription then forwards the result or the error to a
 * matching view callback and is registered with addDisposable. saveUserInfo instead returns its
 * Disposable to the caller and reports nothing back to the view.
 */
package com.valrenor.freefit.module.me.user.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.me.user.view.ForgetView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.ForgetPasswordResponse;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;
import com.valrenor.freefit.utils.RxSchedulers;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ForgetPresenter extends BasePresenter<ForgetView> {

    /**
     * Any server result, successful or not, goes to onForgetPasswordSuccess; only a thrown error
     * reaches onForgetPasswordFail.
     */
    public void forgetPassword(String phoneNumber, String smsCode, String newPassword, String areaNumber) {
        addDisposable(App.getInstance().getRepository()
                .forgetPassword(phoneNumber, smsCode, newPassword, areaNumber)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<ForgetPasswordResponse>>() {
                    @Override
                    public void accept(BaseResult<ForgetPasswordResponse> result) throws Exception {
                        mView.onForgetPasswordSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onForgetPasswordFail(throwable);
                    }
                }));
    }

    public void loginByPhone(String phoneNumber, String password, String accountAreaNumber, String guid, String loginType) {
        // Unlike the other login presenters, this one takes the login type from the caller. The
        // App project id is converted to a string before it is sent.
        addDisposable(App.getInstance().getRepository()
                .loginByPhone(phoneNumber, password, accountAreaNumber, guid, loginType, "" + App.getInstance().getProjectId())
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<LoginResponseBean>>() {
                    @Override
                    public void accept(BaseResult<LoginResponseBean> result) throws Exception {
                        mView.onLoginByPassword(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoginByPasswordFail(throwable);
                    }
                }));
    }

    /**
     * 保存用戶信息
     */
    public Disposable saveUserInfo(FreeFitUserInfo user) {
        // The chain starts from the stored USER_ID, or 1L when Hawk has none. The user is written
        // with insertOrReplace inside flatMap, so the database write runs when that value is
        // emitted through the scheduler helper, not when saveUserInfo is entered.
        return Flowable.just(Hawk.get("USER_ID", 1l))
                .flatMap(userId ->
                        Flowable.just(DBManager.INSTANCE.getMFreeFitUserInfoManager().insertOrReplace(user)))
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe();
    }


    /**
     * The area number, phone number and functionName are passed to the repository unchanged. The
     * result goes to onGetCodeSuccess and an error to onGetCodeFail.
     */
    public void getCode(String accountAreaNumber, String phoneNumber, String functionName) {
        addDisposable(App.getInstance().getRepository()
                .getCode(accountAreaNumber, phoneNumber, functionName)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Exception {
                        mView.onGetCodeSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onGetCodeFail(throwable);
                    }
                }));
    }
}
