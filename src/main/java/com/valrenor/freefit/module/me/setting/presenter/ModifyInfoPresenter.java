/*
 * Loads and updates the local user profile stored through greenDAO, and calls the repository to
 * upload an avatar, fetch account info and modify the account. The two local methods return their
 * Disposable, so the caller must keep and dispose it. The three network methods register theirs
 * with addDisposable. Every stream passes through the RxSchedulers helper and the view's
 * bindToLifecycle transformer, then reports to a success or failure callback on the view.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.me.setting.view.ModifyInfoView;
import com.valrenor.freefit.net.bean.request.ModifyAccountRequest;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyInfoPresenter extends BasePresenter<ModifyInfoView> {
    /**
     * Returns the subscription to the caller, which owns disposing it; it is not added to the
     * presenter's disposables.
     */
    public Disposable getUserInfo() {
         return Flowable.just(Hawk.get("USER_ID", (long)1))
                .flatMap(aLong -> {
                    // Sorting by Id descending makes element 0 the most recently inserted profile
                    // row.
                    List<FreeFitUserInfo> userInfos = DBManager.INSTANCE.getMFreeFitUserInfoManager().getQueryBuilder()
                            .orderDesc(FreeFitUserInfoDao.Properties.Id)
                            .list();
                    // An empty table yields a fresh FreeFitUserInfo instead of an error, so the
                    // view always receives an object on the success path.
                    return userInfos.size() == 0 ? Flowable.just(new FreeFitUserInfo()) : Flowable.just(userInfos.get(0));
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitUserInfo -> {
                    // 设置默认值
                    if(freeFitUserInfo.getStepWidth() == 0){
                        // Zero is treated as unset and filled in before the view sees it. For
                        // example, a new empty profile comes out with step width 70, weight 70 and
                        // height 170. These values are only on the in-memory object and are not
                        // written back to the database here.
                        freeFitUserInfo.setStepWidth(70f);
                    }
                    if(freeFitUserInfo.getWeight() == 0){
                        freeFitUserInfo.setWeight(70f);
                    }
                    if(freeFitUserInfo.getHeight() == 0){
                        freeFitUserInfo.setHeight(170f);
                    }
                    mView.onUserInfoSuccess(freeFitUserInfo);
                }, e -> {
                    mView.onUserInfoFail(e);
                });
    }

    /**
     * The boolean returned by the manager's update goes straight to onUpdateUserInfoSuccess. An
     * exception thrown by the update goes to onUpdateUserInfoFail instead.
     */
    public Disposable updateUserInfo(FreeFitUserInfo info){
        return Flowable.just(Hawk.get("USER_ID", (long)1))
                .flatMap(aLong -> {
                    boolean result = DBManager.INSTANCE.getMFreeFitUserInfoManager().update(info);
                    return Flowable.just(result);
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(result -> {
                   mView.onUpdateUserInfoSuccess(result);
                }, e -> {
                    mView.onUpdateUserInfoFail(e);
                });
    }

    /**
     * Wraps the file as multipart form field "file", keeping the file's own name. On success, only
     * getResultData of the response reaches the view.
     */
    public void uploadAvatar(File file) {
        // 1、创建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"),
                file);

        // 2、创建MultipartBody.Part
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        addDisposable(App.getInstance().getRepository()
                .postAvatarFile(filePart)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(result -> {
                    // 请求成功
                    mView.onUploadAvatarSuccess(result.getResultData());
                }, throwable -> {
                    // 请求失败
                    mView.onUploadAvatarFail(throwable);
                }));
    }

    /**
     * Passes the whole response object to the view, not only its data.
     */
    public void getAccountInfo() {
        addDisposable(App.getInstance().getRepository()
                .getAccountInfo()
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(result -> {
                    // 请求成功
                    mView.onAccountInfoSuccess(result);
                }, throwable -> {
                    // 请求失败
                    mView.onAccountInfoFail(throwable);
                }));
    }

    /**
     * Like getAccountInfo, the full result goes to the view unchecked; only stream errors reach
     * onModifyAccountInfoFail.
     */
    public void modifyUserInfo(ModifyAccountRequest requestBody) {
        addDisposable(App.getInstance().getRepository()
                .modifyAccountInfo(requestBody)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(result -> {
                    // 请求成功
                    mView.onModifyAccountInfoSuccess(result);
                }, throwable -> {
                    // 请求失败
                    mView.onModifyAccountInfoFail(throwable);
                }));
    }
}
