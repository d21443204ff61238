package com.valrenor.freefit.module.sport.lock.view;

import com.valrenor.freefit.base.mvp.BaseView;

/**
 * 锁屏view
 */
public interface LockScreenView extends BaseView {

}
