/*
 * Base fragment for the same MVP setup. It keeps one content view for the fragment's lifetime and
 * attaches the presenter when the view is created. It detaches both when the view is destroyed, so
 * a fragment brought back from the back stack reuses its view but gets a new presenter. All
 * loading and toast calls go to the host activity, which must be a BaseActivity, and each call is
 * skipped when the host is gone or finishing.
 */
package com.valrenor.freefit.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.rx.LazyLoadFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>, B extends ViewBinding> extends LazyLoadFragment implements BaseView, SimpleImmersionOwner {
    protected T mPresenter;

    /**
     * Outlives onDestroyView, so the same view and its state are returned on each later
     * onCreateView.
     */
    protected View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only when no view is cached; a reused view is first detached from any
        // old parent, since a view can belong to only one parent.
        mContentViewRemoveView();
        if (mContentView == null) {
            mContentView = getViewBinding(inflater, container).getRoot();
        }

        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeView(mContentView);
        }

        // onDestroyView sets the presenter to null, so each view creation gets a fresh presenter
        // attached to this fragment.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
        }

        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached view is reused, so initView must
        // be safe to repeat on an already set-up view.
        initView(view);
        processLogic(savedInstanceState);
    }

    protected abstract T createPresenter();
    public abstract ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container);
    protected abstract void initView(View view);
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void showLoading(String content) {
        // requireActivity throws when the fragment has no host, and the cast fails if the host is
        // not a BaseActivity; isViewAttached guards the first case.
        if (isViewAttached() && isAdded()) {
            ((BaseActivity) requireActivity()).showLoading(content);
        }
    }

    @Override
    public void showLoading(int resId) {
        if (isViewAttached()) {
            String content = getResources().getString(resId);
            ((BaseActivity) requireActivity()).showLoading(content, false);
        }
    }

    public void showLoading(String content, boolean cancelable) {
        if (isViewAttached()) {
            ((BaseActivity) requireActivity()).showLoading(content, cancelable);
        }
    }

    public void showLoading(int resId, boolean cancelable) {
        if (isViewAttached()) {
            String content = getResources().getString(resId);
            ((BaseActivity) requireActivity()).showLoading(content, cancelable);
        }
    }

    @Override
    public void hideLoading() {
        if (isViewAttached()) {
            ((BaseActivity) requireActivity()).hideLoading();
        }
    }

    public void showToast(int resId) {
        String msg = getString(resId);
        showToast(msg);
    }

    public void showLongToast(int resId) {
        String msg = getString(resId);
        showToast(msg, Toast.LENGTH_LONG);
    }

    public void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    private void showToast(String msg, int length) {
        if (isViewAttached()) {
            ((BaseActivity) requireActivity()).showToast(msg, length);
        }
    }

    public void showToast(View view, int length) {
        if (isViewAttached()) {
            ((BaseActivity) requireActivity()).showToast(view, length);
        }
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLifecycle() {
        return super.bindToLifecycle();
    }

    /**
     * Empty by default, so errors reported to a fragment are dropped unless a subclass overrides
     * this.
     */
    @Override
    public void onError(Throwable e) {

    }

    /** Screens keep the bar as initImmersionBar sets it. */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.toolbar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    public boolean isViewAttached() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the view is released, so its streams are disposed and
        // mView is null before the fragment loses its view.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        mContentViewRemoveView();
    }

    private void mContentViewRemoveView() {
        if (mContentView != null) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
    }
}
