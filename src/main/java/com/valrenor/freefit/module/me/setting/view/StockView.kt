/*
 * MVP view callbacks for loading stock data; both the result wrapper and its StockList may be
 * null.
 */
package com.valrenor.freefit.module.me.setting.view

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.StockList

interface StockView: BaseView {

    fun onGetDataSuccess(result: BaseResult<StockList?>?)
    fun onGetDataFail(e: Throwable)
}
