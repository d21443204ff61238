/*
 * Sends a change-password request with the old and new password strings through the app
 * repository. It hands the result or the error back to ChangePassView. The request runs on the
 * schedulers chosen by RxSchedulers and is tied to the view's lifecycle. Its subscription is
 * registered with addDisposable.
 */
package com.valrenor.freefit.module.me.user.presenter;

import android.util.Log;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.me.user.view.ChangePassView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.ChangePasswordBean;
import com.valrenor.freefit.utils.RxSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ChangePassPresenter extends BasePresenter<ChangePassView> {

    public void changePassword(String oldPass, String newPass) {

        addDisposable(App.getInstance().getRepository().changePassword(oldPass, newPass)
                .map(new Function<BaseResult<ChangePasswordBean>, BaseResult<ChangePasswordBean>>() {
                    @Override
                    public BaseResult<ChangePasswordBean> apply(BaseResult<ChangePasswordBean> result) throws Exception {

                        return result;
                    }
                })
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<ChangePasswordBean>>() {
                    @Override
                    public void accept(BaseResult<ChangePasswordBean> result) throws Exception {
                        // Every emitted result lands here whatever its status, so the view has to
                        // check it.
                        mView.onChangePasswordSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("accept", "请求错误");
                        // Errors are logged under the tag accept before being passed to the view's
                        // generic onError.
                        mView.onError(throwable);
                    }
                }));
    }
}
