/*
 * View contract for AIPresenter, adding nothing beyond what BaseView declares.
 */
package com.valrenor.freefit.module.ifly.presenter

import com.valrenor.freefit.base.mvp.BaseView

interface AIView : BaseView {

}
