/*
 * Bridges the target-setting screen to the account repository and the local user-info table, and
 * delivers every result through SetTargetView callbacks. modifyTarget and getAccountInfo call the
 * repository and keep their subscriptions through addDisposable. getUserInfo and updateUserInfo
 * read or write local FreeFitUserInfo rows and hand their Disposable back to the caller. Each
 * chain passes through the RxSchedulers helper and the view's bindToLifecycle transformer before
 * subscribing, so mView must be attached before any method is called.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.me.setting.view.SetTargetView;
import com.valrenor.freefit.net.bean.request.ModifyAccountRequest;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SetTargetPresenter extends BasePresenter<SetTargetView> {

    /**
     * Sends the request to the repository and routes success and failure to the view's modify
     * callbacks; the subscription is tracked by addDisposable rather than returned.
     */
    public void modifyTarget(ModifyAccountRequest request) {
        addDisposable(App.getInstance().getRepository().modifyAccountInfo(request)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(
                        accountInfoBaseResult -> mView.onModifyAccountInfoSuccess(accountInfoBaseResult),
                        throwable -> mView.onModifyAccountInfoFail(throwable)
                )
        );
    }

    public Disposable getUserInfo() {
        // Starts from the stored USER_ID, which defaults to 1, and returns the Disposable, so
        // disposing it is up to the caller.
        return Flowable.just(Long.valueOf(Hawk.get("USER_ID", Long.valueOf(1))))
                .flatMap(userId -> {
                    // Sorts all stored rows by Id in descending order so that index 0 holds the
                    // highest Id; for example, ids 3, 7 and 5 yield the row with id 7.
                    List<FreeFitUserInfo> list = DBManager.INSTANCE.getMFreeFitUserInfoManager()
                            .getQueryBuilder()
                            .orderDesc(FreeFitUserInfoDao.Properties.Id)
                            .list();
                    // An empty table yields a blank FreeFitUserInfo instead of an error, so
                    // onUserInfoSuccess still fires.
                    if (list.size() ==0){
                        return Flowable.just(new FreeFitUserInfo());
                    }
                    return Flowable.just(list.get(0));
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitUserInfo -> mView.onUserInfoSuccess(freeFitUserInfo),
                        throwable -> mView.onUserInfoFail(throwable));
    }

    public Disposable updateUserInfo(FreeFitUserInfo freeFitUserInfo) {
        // The update runs inside flatMap, so it happens only once the chain is subscribed; its
        // Boolean result reaches onUpdateUserInfoSuccess and any thrown exception reaches
        // onUpdateUserInfoFail.
        return Flowable.just(Long.valueOf(Hawk.get("USER_ID", Long.valueOf(1))))
                .flatMap(userId -> Flowable.just(DBManager.INSTANCE.getMFreeFitUserInfoManager().update(freeFitUserInfo)))
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(res -> mView.onUpdateUserInfoSuccess(res),
                        throwable -> mView.onUpdateUserInfoFail(throwable));
    }

    public void getAccountInfo() {
        addDisposable(App.getInstance().getRepository().getAccountInfo()
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(
                        accountInfoBaseResult -> mView.onAccountInfoSuccess(accountInfoBaseResult),
                        throwable -> mView.onAccountInfoFail(throwable)
                )
        );
    }

}
