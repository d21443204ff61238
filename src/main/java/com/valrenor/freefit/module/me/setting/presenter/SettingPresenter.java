/*
 * Presenter for SettingView that adds nothing to what BasePresenter provides.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.me.setting.view.SettingView;

public class SettingPresenter extends BasePresenter<SettingView> {

}
