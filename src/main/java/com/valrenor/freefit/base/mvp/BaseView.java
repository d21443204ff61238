/*
 * View contract that presenters call for loading, toasts, errors and lifecycle binding.
 */
package com.valrenor.freefit.base.mvp;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseView {

    void showLoading(String content);

    void showLoading(int resId);

    void showToast(String msg);

    void onError(Throwable e);

    void hideLoading();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
