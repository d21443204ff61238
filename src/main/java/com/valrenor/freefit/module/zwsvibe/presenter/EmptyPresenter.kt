/*
 * Presenter with no logic of its own, whose view contract adds nothing to BaseView.
 */
package com.valrenor.freefit.module.zwsvibe.presenter

import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.base.mvp.BaseView

class EmptyPresenter : BasePresenter<EmptyPresenter.EmptyView>() {
    interface EmptyView : BaseView
}
