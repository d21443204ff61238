/*
 * Base presenter that holds its view between attachView and detachView, with a set of
 * subscriptions owned by that attachment. observe wraps a request to run on an I/O thread, deliver
 * results on the main thread, optionally show and hide the view's loading dialog, and end with the
 * view's lifecycle. loginOut clears the stored login state and opens a login screen chosen by
 * language.
 */
package com.valrenor.freefit.base.mvp;

import android.app.Activity;

import com.valrenor.freefit.base.constant.ApiService;
import com.valrenor.freefit.module.login.view.activity.LoginActivity;
import com.valrenor.freefit.module.login.view.activity.LoginEmailCodeActivity;
import com.valrenor.freefit.utils.LanguageUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresenter<V extends BaseView> {
    protected V mView;
    private CompositeDisposable compositeDisposable;
    private ApiService apiService;
    public void attachView(V view) {
        mView = view;
        // A new set is made on each attach, because the previous one was disposed in detachView
        // and would reject new entries.
        compositeDisposable = new CompositeDisposable();
    }

    public void detachView() {
        mView = null;
        removeDisposable();
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getmView() {
        return mView;
    }

    /**
     * Runs without a loading dialog; the empty text is unused when showDialog is false.
     */
    public <T> Observable<T> observe(Observable<T> observable) {
        return observe(observable, false, "");
    }

    public <T> Observable<T> observe(Observable<T> observable, boolean showDialog) {
        return observe(observable, showDialog, "");
    }

    /**
     * mView must be attached when this is called, because bindToLifecycle reads it here. doFinally
     * sits after observeOn, so hideLoading runs on the main thread.
     */
    public <T> Observable<T> observe(Observable<T> observable, boolean showDialog, String content) {
        return observable
                .subscribeOn(Schedulers.io())//进行网络请求切换到io线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposables) throws Exception {
                        if (showDialog) {
                            mView.showLoading(content);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (showDialog) {
                            mView.hideLoading();
                        }
                    }
                })
                .compose(mView.bindToLifecycle());
    }

    /**
     * attachView must have run first; before that the set is null and this throws.
     */
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    public void removeDisposable() {
        if (compositeDisposable!= null) {
            compositeDisposable.dispose();
        }
    }
    public void loginOut(Activity activity) {
        // The stored flag is cleared before navigating, so the login screen starts with no token.
        Hawk.put("HAS_TOKEN", false);
        Hawk.put("accessToken", "");
        if (LanguageUtil.getInstance().isChinese())
            LoginActivity.newInstance(activity);
        else {
            LoginEmailCodeActivity.newInstance(activity);
        }
    }
}
