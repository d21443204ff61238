/*
 * Presenter for LoginView covering phone login, third-party login, the WeChat OAuth code exchange,
 * account-info retrieval and local saving of the user. getWXAccessToken turns a WeChat
 * authorization code into an openid and gives it to the view. getLoginThird logs in with an openid
 * and a third-party type, then passes both back with the result. Phone login shows and hides the
 * loading indicator in its own handlers. The other network calls show the indicator in
 * doOnSubscribe and hide it in doFinally, so it is cleared after success, after error, or when the
 * lifecycle binding disposes the request. Every network subscription is registered with
 * addDisposable; saveUserInfo instead returns its Disposable.
 */
package com.valrenor.freefit.module.me.user.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.constant.AppConstants;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.device.bean.WxTokenBean;
import com.valrenor.freefit.module.login.view.LoginView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.request.LoginThirdRequest;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.utils.RxSchedulers;
import com.elvishew.xlog.XLog;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

import org.reactivestreams.Publisher;

public class LoginPresenter extends BasePresenter<LoginView> {


    /**
     * 手机号登录，登录类型为 PHONE
     */
    public void loginByPhone(String phoneNumber, String password, String accountAreaNumber, String guid) {
        // Shown before subscribing and hidden in both handlers, since this chain has no doFinally.
        mView.showLoading("");
        addDisposable(App.getInstance().getRepository()
                .loginByPhone(phoneNumber, password, accountAreaNumber, guid, "PHONE", "" + App.getInstance().getProjectId())
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<LoginResponseBean>>() {
                    @Override
                    public void accept(BaseResult<LoginResponseBean> result) throws Exception {
                        mView.hideLoading();
                        // Empty strings fill the openId and third-party type slots of the shared
                        // callback, which getLoginThird fills with real values.
                        mView.onLoginByPassword(result, "", "");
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

        // The stored USER_ID, or 1L when Hawk has none, starts the chain. The user row is written
        // by insertOrReplace only when that value reaches flatMap, and its Boolean result goes to
        // onSaveUserInfoSuccess.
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
     * 获取账号信息
     */
    public void getAccountInfo() {
        addDisposable(App.getInstance().getRepository()
                .getAccountInfo()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("");
                    }
                })
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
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


    public void getLoginThird(String openId,String thirdType) {
        addDisposable(App.getInstance().getRepository()
                .thirdLogin(new LoginThirdRequest(openId,thirdType,""+App.getInstance().getProjectId()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("");
                    }
                })
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<LoginResponseBean>>() {
                    @Override
                    public void accept(BaseResult<LoginResponseBean> result) throws Exception {
                        // The openId and thirdType are passed back with the result so the view
                        // knows which third-party account the login used. Phone login passes empty
                        // strings in these slots.
                        mView.onLoginByPassword(result,openId,thirdType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoginByPasswordFail(throwable);
                    }
                }));

    }

    /**
     * 通过微信登录
     */
    public void getWXAccessToken(String code) {
        // Builds the query for WeChat's OAuth access-token exchange. It holds the app id and
        // secret from AppConstants, the authorization code given by the caller, and the grant type
        // authorization_code.
        HashMap<String, String> openMap = new HashMap<>();
        openMap.put("appid", AppConstants.getWxAppId());
        openMap.put("secret", AppConstants.getWxAppSecret());
        openMap.put("code", code);
        openMap.put("grant_type", "authorization_code");
        addDisposable(App.getInstance().getRepository()
                .getWXAccessToken(openMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("");
                    }
                })
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<WxTokenBean>() {
                    @Override
                    public void accept(WxTokenBean wxTokenBean) throws Exception {
                        XLog.e("");
                        // Only the openid from the token response goes on to the view; the access
                        // token in the same response is not kept here.
                        mView.onWXOpenIdSuccess(wxTokenBean.getOpenid());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged with XLog before being handed to onWXOpenIdFail.
                        XLog.e("throwable:" + throwable.toString());
                        mView.onWXOpenIdFail(throwable);
                    }
                }));
    }

}
