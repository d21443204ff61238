/*
 * Presenter for the bracelet-settings view with no members of its own; it only inherits
 * BasePresenter.
 */
package com.valrenor.freefit.module.me.setting.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.me.setting.view.SetBraceletView;

public class SetBraceletPresenter extends BasePresenter<SetBraceletView> {
}
