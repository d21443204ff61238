/*
 * Sends the user's feedback request to the app repository and reports the outcome to the view
 * through one callback, onFeedbackRes. An empty string means success; otherwise the text is the
 * server or exception message. The subscription is registered with addDisposable, so BasePresenter
 * holds it.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.me.setting.view.FeedbackView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.request.FeedBackSaveRequest;
import com.valrenor.freefit.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public void feedbackSave(FeedBackSaveRequest requestBody) {
        addDisposable(App.getInstance().getRepository()
                .feedbackSave(requestBody)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Exception {
                        // Both branches call the same view method, so the view tells success from
                        // failure only by whether the string is empty.
                        if (result.getResultStatus()) {
                            // 请求成功
                            mView.onFeedbackRes("");
                        } else {
                            // The server's error text is passed on as it is; if it is empty, the
                            // view cannot tell this failure from success.
                            mView.onFeedbackRes(result.getErrorMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 请求失败
                        mView.onFeedbackRes(throwable.getMessage());
                    }
                }));
    }
}
