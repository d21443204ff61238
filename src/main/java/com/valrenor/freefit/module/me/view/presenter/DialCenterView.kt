/*
 * Callbacks for the dial-centre list request: one gets the loaded list, the other the error.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.response.DialCentreList

interface DialCenterView : BaseView {
    fun onGetDialCentreListSuccess(dialCenterList: DialCentreList)

    fun onGetDialCentreListFail(throwable: Throwable)
}
