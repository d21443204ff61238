/*
 * Presenter for EnterCodeView that adds nothing to BasePresenter's own behaviour.
 */
package com.valrenor.freefit.module.login.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.login.view.EnterCodeView;

public class EnterCodePresenter extends BasePresenter<EnterCodeView> {
}
