/*
 * Presenter for the order details screen; it declares no requests.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.base.mvp.BasePresenter

class WatchFaceOrderDetailsPresenter : BasePresenter<WatchFaceOrderDetailsView>()
