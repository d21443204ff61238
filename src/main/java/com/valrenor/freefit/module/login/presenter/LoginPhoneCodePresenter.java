/*
 * Presenter for LoginPhoneCodeView with no members of its own beyond BasePresenter.
 */
package com.valrenor.freefit.module.login.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.login.view.LoginPhoneCodeView;

public class LoginPhoneCodePresenter extends BasePresenter<LoginPhoneCodeView> {
}
