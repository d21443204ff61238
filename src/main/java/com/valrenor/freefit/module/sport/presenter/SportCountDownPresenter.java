package com.valrenor.freefit.module.sport.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.sport.view.SportCountView;

/**
 * 运动倒计时界面
 */
public class SportCountDownPresenter extends BasePresenter<SportCountView> {

}
