/*
 * Runs three stock requests for StockView: a page of favorites, a favorite toggle and a search by
 * code. Each one goes through RxSchedulers, lifecycle binding and addDisposable. Every request
 * reports success through onGetDataSuccess and failure through onGetDataFail, so the view has to
 * tell the results apart itself.
 */
package com.valrenor.freefit.module.me.setting.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.module.me.setting.view.StockView
import com.valrenor.freefit.utils.RxSchedulers

class StockPresenter : BasePresenter<StockView>() {

    fun getStockFavoriteData(pageNo: Int, pageSize: Int) {
        val observable = App.getInstance().repository.getStockFavoriteList(pageNo, pageSize)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView?.bindToLifecycle())
        addDisposable(observable.subscribe({
            mView?.onGetDataSuccess(it)
        }, {
            mView?.onGetDataFail(it)
        }))
    }

    fun addOrCancelFavoriteStock(stockCode: String, selected: String) {
        val observable = App.getInstance().repository.addOrCancelFavoriteStock(stockCode, selected)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView?.bindToLifecycle())
        addDisposable(observable.subscribe({
            // A finished toggle reports null instead of data, so the view must treat a null result
            // as a successful toggle, for example by reloading the favorites.
            mView?.onGetDataSuccess(null)
        }, {
            mView?.onGetDataFail(it)
        }))
    }

    fun searchStock(searchCode: String) {
        val observable = App.getInstance().repository.searchStock(searchCode)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView?.bindToLifecycle())
        addDisposable(observable.subscribe({
            mView?.onGetDataSuccess(it)
        }, {
            mView?.onGetDataFail(it)
        }))
    }
}
