/*
 * Presenter for the blood pressure screen, adding nothing to BasePresenter.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BasePresenter

class BloodPressurePresenter : BasePresenter<BloodPressureView>() {}
