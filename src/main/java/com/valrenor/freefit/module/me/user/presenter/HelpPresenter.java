/*
 * Binds the base presenter type to HelpView and adds no members of its own.
 */
package com.valrenor.freefit.module.me.user.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.me.user.view.HelpView;

public class HelpPresenter extends BasePresenter<HelpView> {
}
