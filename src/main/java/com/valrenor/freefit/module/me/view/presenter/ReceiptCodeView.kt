/*
 * View contract for a receipt code screen with no members beyond BaseView.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView

interface ReceiptCodeView: BaseView {
}
