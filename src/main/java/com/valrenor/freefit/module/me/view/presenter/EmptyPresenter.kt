/*
 * Presenter for an EmptyView that adds nothing to BasePresenter.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BasePresenter

class EmptyPresenter : BasePresenter<EmptyView>() {
}
