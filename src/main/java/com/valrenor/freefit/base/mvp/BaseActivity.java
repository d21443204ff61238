/*
 * Base screen for an MVP setup. It inflates a view binding, registers the screen with
 * ActivityCollector, styles the status bar, and attaches a presenter before handing off to the
 * subclass's initView and initData. onDestroy undoes this: it unregisters the screen, disposes its
 * streams, detaches the presenter and dismisses the loading dialog. The loading and toast helpers
 * post their work to the UI thread and check isFinishing, so presenters and fragments can call
 * them from any thread. Every resource lookup is scaled to a 1080-pixel design width through
 * getResources.
 */
package com.valrenor.freefit.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.rx.RxActivity;
import com.valrenor.freefit.utils.AdaptScreenUtils;
import com.valrenor.freefit.widget.LoadingDialog;
import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.drakeet.support.toast.ToastCompat;

import retrofit2.HttpException;

public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>,B extends ViewBinding> extends RxActivity implements BaseView {
    public static List<Activity> activities = new ArrayList<>();
    /**
     * Uses the runtime class name, so each subclass logs under its own name.
     */
    protected final String TAG = this.getClass().getName();
    protected T mPresenter;
    /**
     * Created in onCreate and set to null in onDestroy; the posted lambdas below check for null so
     * they do nothing once the screen is gone.
     */
    private LoadingDialog mLoadingDialog;
    /** Streams the screen starts itself; disposed in onDestroy. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    protected ImmersionBar mImmersionBar;
    protected B binding;
    /**
     * Called once in onCreate, before setContentView, so subclasses must inflate here rather than
     * read the binding field.
     */
    public abstract B getViewBinding();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding();
        setContentView(binding.getRoot());
        // Paired with removeClass in onDestroy; ActivityCollector.lastActivity relies on both
        // calls happening.
        ActivityCollector.addClass(getClass());
        if (isImmersionBar()) {
            setImmersionBar();
        }

        // The dialog and the presenter exist before initView and initData, so both may call
        // showLoading or use mPresenter.
        mLoadingDialog = new LoadingDialog(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: a subclass must implement its own V view interface, or presenter
            // calls on mView fail at runtime.
            mPresenter.attachView((V) this);
        }

        initView();
        initData();

    }





    /**
     * 状态栏 深色图标与字体
     */
    private void setImmersionBar() {
        setDarkImmersionBar(true);
    }

    /**
     * @param darkFont true:深色字体 false:浅色字体
     */
    public void setDarkImmersionBar(boolean darkFont) {
        // Builds a new ImmersionBar each call, so a screen can switch between dark and light
        // status-bar text after onCreate.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .keyboardEnable(true)
                .titleBarMarginTop(R.id.toolbar)
                .statusBarDarkFont(darkFont)
                .init();
    }

    /**
     * Override to return false to leave the status bar unstyled.
     */
    protected boolean isImmersionBar() {
        return true;
    }

    //把状态栏高度加到bar_layout的高度上
    protected void setStatusBar() {
        final ViewGroup barLayout = (ViewGroup) findViewById(R.id.bar_layout);
        final int statusBarHeight = getStatusBarHeight();
        barLayout.post(new Runnable() {
            @Override
            public void run() {
                int barLayoutHeight = barLayout.getHeight();
                ViewGroup.LayoutParams lp = barLayout.getLayoutParams();
                lp.height = statusBarHeight + barLayoutHeight;
                barLayout.setLayoutParams(lp);
            }
        });
    }

    /**
     * Reads the platform's internal status_bar_height resource id by reflection and resolves it
     * through this class's getResources, so the result goes through adaptWidth. Any failure is
     * printed and returns 0.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object dimens = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(dimens).toString());
            return getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Disposed with the screen in onDestroy; under RxJava's CompositeDisposable rules, anything
     * added after that is disposed at once.
     */
    public void addDisposable(Disposable d) {
        mDisposables.add(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeClass(getClass());
        Log.e(TAG , "onDestroy()");
        mDisposables.dispose();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // mLoadingDialog is still non-null here because only this method clears it.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared so lambdas already posted by showLoading or hideLoading find null and skip.
        mLoadingDialog = null;
    }

    public abstract T createPresenter();

    public abstract void initView();

    public abstract void initData();



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public Resources getResources() {
        // Every resource read on this screen, including dimensions used by layouts, is scaled as
        // if the screen were 1080 px wide.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    public void showLoading(String content) {
        showLoading(content, false);
    }

    @Override
    public void showLoading(int resId) {
        String content = getResources().getString(resId);
        showLoading(content, false);
    }


    @Override
    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }



    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            // Posted to the UI thread, so a call from another thread dismisses it there.
            runOnUiThread(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            });
        }
    }



    @Override
    public void onError(Throwable e) {
        // Only a 401 HTTP error is logged; other errors are dropped unless a subclass overrides
        // this.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            XLog.e("401 了");
        }
    }

    //============================== loading dialog ==============================

    public void showLoading(String content, boolean cancelable) {
        // Checked again inside the posted lambda, because the screen may start finishing between
        // posting and running.
        if (this.isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (mLoadingDialog == null) {
                return;
            }
            Log.e("TAG","isFinishing:"+isFinishing()+", isShowing:"+mLoadingDialog.isShowing());
            // A call made while the dialog is already showing is ignored, so its text and
            // cancelable flag stay as the first call set them.
            if (!isFinishing() && !mLoadingDialog.isShowing()) {
                mLoadingDialog.setContent(content);
                mLoadingDialog.setCancelable(cancelable);
                mLoadingDialog.show();
            }
        });
    }

    public void showLoading(int resId, boolean cancelable) {
        String content = getResources().getString(resId);
        showLoading(content, cancelable);
    }

    //============================== Toast ==============================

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

    /**
     * Every toast helper ends here or in the View variant, so toasts always run on the UI thread
     * and are skipped once the screen is finishing.
     */
    public void showToast(String msg, int length) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                ToastCompat.makeText(this, msg, length).show();
            }
        });
    }

    public void showToast(View view, int length) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                Toast toast = new Toast(this);
                toast.setView(view);
                toast.setDuration(length);
                toast.show();
            }
        });
    }

    //============================== RxLifecycle ==============================


    @Override
    public <E> LifecycleTransformer<E> bindToLifecycle() {
        return super.bindToLifecycle();
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // peekDecorView does not create the window decor, so it can be null before the screen has
        // a view; in that case nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
