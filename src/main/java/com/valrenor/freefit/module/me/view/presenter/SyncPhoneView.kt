/*
 * Empty view contract that adds nothing to BaseView and types SyncPhonePresenter.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView

interface SyncPhoneView : BaseView {

}
