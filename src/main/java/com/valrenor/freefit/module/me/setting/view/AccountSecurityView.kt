/*
 * MVP view callbacks reporting whether deleting the account succeeded or failed.
 */
package com.valrenor.freefit.module.me.setting.view

import com.valrenor.freefit.base.mvp.BaseView

interface AccountSecurityView: BaseView {

    fun onDeleteAccountSuccess()
    fun onDeleteAccountFail(e: Throwable)
}
