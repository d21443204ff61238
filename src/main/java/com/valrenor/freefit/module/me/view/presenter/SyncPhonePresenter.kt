/*
 * Empty presenter typed to SyncPhoneView; all of its behaviour comes from BasePresenter.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BasePresenter

class SyncPhonePresenter : BasePresenter<SyncPhoneView?>() {

}
