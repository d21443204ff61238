/*
 * Callbacks DialKindsPresenter uses to deliver either the fetched list or the error.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.response.DialKindsList

interface DialKindsView:BaseView {

    fun onGetDialKindsListSuccess(dialKindsList: DialKindsList)

    fun onGetDialKindsListFail(throwable: Throwable)

}
