package com.valrenor.freefit.module.sport.view;

import com.valrenor.freefit.base.mvp.BaseView;

/**
 * 运动倒计时View
 */
public interface SportCountView extends BaseView {
}
