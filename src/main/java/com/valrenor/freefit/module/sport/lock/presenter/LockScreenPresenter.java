package com.valrenor.freefit.module.sport.lock.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.sport.lock.view.LockScreenView;

/**
 * 锁屏
 */
public class LockScreenPresenter extends BasePresenter<LockScreenView> {

}
