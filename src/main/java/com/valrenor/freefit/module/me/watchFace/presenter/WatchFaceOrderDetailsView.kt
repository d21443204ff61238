/*
 * View contract for the order details screen; it adds nothing to BaseView.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.base.mvp.BaseView

interface WatchFaceOrderDetailsView : BaseView
