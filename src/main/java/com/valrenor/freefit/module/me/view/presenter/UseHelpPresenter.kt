/*
 * Empty presenter typed to UseHelpView; all of its behaviour comes from BasePresenter.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BasePresenter

class UseHelpPresenter : BasePresenter<UseHelpView?>() {

}
